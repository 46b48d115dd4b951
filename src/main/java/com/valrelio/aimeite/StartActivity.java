/*
 * Entry screen that measures the display, stores its size in MyApplication, configures the shared
 * ComAir5Wrapper, then sizes and places six buttons from that size. onCreate fixes the order:
 * screemSize must run before w and h are read, and init after them, or every button gets zero
 * sizes. The handlers open AmtActivity or a web page.
 */
package com.valrelio.aimeite;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import com.valrelio.aimeite.util.MyApplication;
import com.valrelio.aimeite.util.PreferenceUtil;
import com.valrelio.aimeite.util.ScreemSize;

import generalplus.com.GPLib.ComAir5Wrapper;

public class StartActivity extends BaseActivity {

	/**
	 * Static, so one wrapper is shared by the whole process and reconfigured on each onCreate.
	 */
	public static ComAir5Wrapper m_ComAir5 = new ComAir5Wrapper();
	int w, h;
	/**
	 * Index i here matches index i in every array of init, so those arrays must keep this same
	 * length.
	 */
	int[] btnIds = new int[] { R.id.start_bt_a, R.id.start_bt_f,
			R.id.start_bt_fan, R.id.start_bt_nuan, R.id.start_bt_qing,
			R.id.start_bt_deng };
	Button[] btns = new Button[btnIds.length];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		PreferenceUtil.init(this);
		screemSize();
		setComairParms();
		w = MyApplication.getScreemW();
		h = MyApplication.getScreemH();
		init();
	}

	public void init() {
		// w / 12 is integer division before widening, so w=1080 and w=1085 both give 90.0; the
		// first two buttons also use w for height, making them square.
		float ws[] = new float[] { w / 12, w / 12, w / 2.6f, w / 2.6f,
				w / 2.6f, w / 2.6f };
		float hs[] = new float[] { w / 12, w / 12, h / 14, h / 14, h / 14,
				h / 14 };
		// The second button sits a margin plus its width in from the right: for w=1080, 1080 - (54
		// + 90) * 2 = 792.
		float ls[] = new float[] { w / 20,
				w - (w / 20 + w / 12) * 2, 0, 0, 0, 0 };
		float ts[] = new float[] { h / 40, h / 40, 0, h / 50, h / 50, h / 50 };
		for (int i = 0; i < btnIds.length; i++) {
			btns[i] = (Button) findViewById(btnIds[i]);
			setLly(btns[i], ws[i], hs[i], ls[i], ts[i], 0);
		}
	}

	public void screemSize() {
		ScreemSize screemSize = new ScreemSize();
		DisplayMetrics dm = new DisplayMetrics();
		MyApplication.setScreemW(screemSize.screemSize(this, dm).get("SWIDTH"));
		MyApplication.setScreemH(screemSize.screemSize(this, dm).get("SHIGH"));
	}

	private void setComairParms() {
		// Decode and encode targets get the same central frequency value here, and the same
		// iDfValue below, each property addressed by enum ordinal.
		m_ComAir5
				.SetComAir5Property(
						ComAir5Wrapper.eComAir5PropertyTarget.eComAir5PropertyTarget_Decode
								.ordinal(),
						ComAir5Wrapper.eComAir5Property.eComAir5Property_CentralFreq
								.ordinal(),
						14000);
		m_ComAir5
				.SetComAir5Property(
						ComAir5Wrapper.eComAir5PropertyTarget.eComAir5PropertyTarget_Encode
								.ordinal(),
						ComAir5Wrapper.eComAir5Property.eComAir5Property_CentralFreq
								.ordinal(),
						14000);
		m_ComAir5.SetComAir5Property(
				ComAir5Wrapper.eComAir5PropertyTarget.eComAir5PropertyTarget_Decode.ordinal(),
				ComAir5Wrapper.eComAir5Property.eComAir5Property_iDfValue.ordinal(), 50);
		m_ComAir5.SetComAir5Property(
				ComAir5Wrapper.eComAir5PropertyTarget.eComAir5PropertyTarget_Encode.ordinal(),
				ComAir5Wrapper.eComAir5Property.eComAir5Property_iDfValue.ordinal(), 50);
	}

	public void start_fan(View v) {
		// Reuses the mIntent field from BaseActivity instead of building a new Intent.
		mIntent.setClass(StartActivity.this, AmtActivity.class);
		startActivity(mIntent);
	}

	public void start_a(View v) {
		Uri uri = Uri.parse("http://www.fanmaker.example/index.php");
		// startActivity throws ActivityNotFoundException if no installed app can view the address.
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	public void start_f(View v) {
		Uri uri = Uri.parse("https://www.facebook.com/fanmaker/");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

}
