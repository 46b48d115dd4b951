/*
 * Robolectric tests of the start screen. @Before builds it to the resumed state, and click presses
 * a button and returns the intent that press started. The tests check the window flags, the screen
 * size the start screen saves in MyApplication, the button layout derived from that size, the
 * sound-link settings (read back from the "ComAir5" log), and where each button leads.
 */
package com.valrelio.aimeite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import com.valrelio.aimeite.util.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	StartActivity start;

	@Before
	public void startApp() {
		BaseActivity.comair1 = true;
		// setup drives the activity through create, start and resume, so views and static screen
		// sizes are ready in every test.
		start = Robolectric.buildActivity(StartActivity.class).setup().get();
	}

	private Intent click(int id) {
		start.findViewById(id).performClick();
		// Returns the intent the click started, or null if the click started nothing.
		return shadowOf(start).getNextStartedActivity();
	}

	@Test
	public void startIsFullScreenMeasuredAndSetsTheSoundLink() {
		assertTrue(start.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((start.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// Robolectric's default device is 320×470 at medium density, so the saved pixel sizes
		// equal those numbers.
		assertEquals(320, MyApplication.screemW);
		assertEquals(470, MyApplication.screemH);
		// The fan button width is the screen width divided by 2.6: 320 / 2.6 ≈ 123.
		assertEquals((int) (320 / 2.6f), start.findViewById(R.id.start_bt_fan).getLayoutParams().width);
		// 320 − (16 + 26) · 2 = 236 pixels of left margin.
		assertEquals(320 - (16 + 26) * 2, ((android.widget.LinearLayout.LayoutParams) start.findViewById(R.id.start_bt_f).getLayoutParams()).leftMargin);
		BaseActivity.playComair(1);
		// The first logged command shows the encode settings the start screen applied: a central
		// frequency of 14000 Hz and a step of 50 Hz.
		assertTrue(ShadowLog.getLogsForTag("ComAir5").get(0).msg.endsWith("around 14000 Hz, step 50 Hz"));
	}

	@Test
	public void fanButtonOpensTheFanScreen() {
		assertEquals(AmtActivity.class.getName(), click(R.id.start_bt_fan).getComponent().getClassName());
	}

	@Test
	public void webButtonOpensTheWebSite() {
		Intent web = click(R.id.start_bt_a);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.fanmaker.example/index.php", web.getDataString());
	}

	@Test
	public void facebookButtonOpensTheFacebookPage() {
		Intent facebook = click(R.id.start_bt_f);
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals("https://www.facebook.com/fanmaker/", facebook.getDataString());
	}
}
