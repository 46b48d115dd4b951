/*
 * Common base for the app's screens: it makes the window full-screen without a title bar,
 * initialises PreferenceUtil, and offers helpers that size text in pixels and replace a view's
 * layout parameters with pixel sizes and margins. It also throttles outgoing commands: playComair
 * clears the static comair1 flag, and comair posts a message after 1200 ms that the static handler
 * uses to set the flag again.
 */
package com.valrelio.aimeite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrelio.aimeite.util.MyApplication;
import com.valrelio.aimeite.util.PreferenceUtil;

public class BaseActivity extends Activity {

	Intent mIntent;
	/**
	 * Screen size copied from MyApplication when the activity object is built; subclasses compute
	 * their sizes from it.
	 */
	final int w = MyApplication.screemW;
	final int h = MyApplication.screemH;

	/**
	 * True while a command may be sent; playComair clears it and the handler sets it again.
	 */
	public static boolean comair1 = true;

	static Handler hand = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 1) {
				comair1 = true;
			}
			return false;
		}
	});

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before content is set, so subclasses have to call
		// super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		PreferenceUtil.init(this);
		mIntent = new Intent();
	}

	public void setButton(Button btn, float size) {
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	public void setTextView(TextView tv, float size) {
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	LinearLayout.LayoutParams lParams;

	/**
	 * Parameters w and h shadow the screen-size fields here. Values are truncated to int, and
	 * LinearLayout.LayoutParams fit only a view whose parent is a LinearLayout; setRly does the
	 * same for a RelativeLayout parent.
	 */
	public void setLly(View v, float w, float h, float l, float t, float b) {
		lParams = new LinearLayout.LayoutParams((int) w, (int) h);
		lParams.leftMargin = (int) l;
		lParams.topMargin = (int) t;
		lParams.bottomMargin = (int) b;
		v.setLayoutParams(lParams);
	}

	RelativeLayout.LayoutParams rParams;

	public void setRly(View v, float w, float h, float l, float t, float b) {
		rParams = new RelativeLayout.LayoutParams((int) w, (int) h);
		rParams.leftMargin = (int) l;
		rParams.topMargin = (int) t;
		rParams.bottomMargin = (int) b;
		v.setLayoutParams(rParams);
	}

	public void new_dialog(View v, Dialog dialog, int x, int y, int width,
			int high) {
		dialog.setContentView(v);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = x;
		lp.y = y;
		lp.width = width;
		lp.height = high;
		dialogWindow.setAttributes(lp);
		dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
	}

	/**
	 * Calls made within about 1200 ms of an accepted call are dropped, since comair1 stays false
	 * until the delayed message arrives.
	 */
	public static void playComair(int value) {
		if (comair1) {
			comair1 = false;
			comair();
			StartActivity.m_ComAir5.PlayComAirCmd(value, 1f);
		}
	}

	public static void comair() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The wait runs on a new thread so the caller is not blocked; an interruption
					// only ends it early.
					Thread.sleep(1200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Message msg = new Message();
				msg.what = 1;
				hand.sendMessage(msg);
			}
		}).start();

	}

}
