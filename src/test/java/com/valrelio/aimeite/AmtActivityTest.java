/*
 * Robolectric tests that drive the fan screen the way a user reaches it: the start screen's fan
 * button fires an intent, and that intent starts AmtActivity. Commands are read back from the
 * "ComAir5" log that the sound-link wrapper writes for each one it plays. Seek-bar gestures are
 * synthesized MotionEvents placed on the ring. Drawn texts and the thumb position come from Canvas
 * subclasses that record draw calls instead of painting. A command sent right after another is
 * dropped, so tests that send several call waitForGate between them.
 */
package com.valrelio.aimeite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valrelio.aimeite.util.MyApplication;
import com.valrelio.aimeite.util.PreferenceUtil;
import com.valrelio.aimeite.view.CircleSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AmtActivityTest {

	ActivityController<AmtActivity> controller;
	AmtActivity amt;

	@Before
	public void openGate() {
		// Sets the static flag before every test so each one starts from the same value. The tests
		// expect the first command after the screen opens to go through.
		BaseActivity.comair1 = true;
	}

	/** Starts the app and opens the fan screen from the start screen's fan button. */
	private void openFanScreen() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		start.findViewById(R.id.start_bt_fan).performClick();
		// The activity is built from the intent the start screen fired, so it receives whatever
		// that intent carries, and setup drives it to the resumed state.
		controller = Robolectric.buildActivity(AmtActivity.class, shadowOf(start).getNextStartedActivity()).setup();
		amt = controller.get();
	}

	private List<Integer> commands() {
		List<Integer> sent = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ComAir5")) {
			// Each message has the form "PlayComAirCmd 49: 9 tones ...". Splitting on space or
			// colon gives "PlayComAirCmd", "49", ..., so index 1 is the command number.
			sent.add(Integer.parseInt(item.msg.split("[ :]")[1]));
		}
		return sent;
	}

	private void waitForGate() throws InterruptedException {
		// Waits in real time, because the dropping of close commands depends on elapsed time. idle
		// then runs anything queued on the main looper in the meantime, before the next step.
		Thread.sleep(1300);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		amt.circleSeekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** The seek bar's centre, on both axes: half its size, which is half the screen's height. */
	private int centre() {
		// With a screen height of 470: 470 / 2f = 235, and 235 / 2 = 117.
		return (int) (MyApplication.screemH / 2f) / 2;
	}

	/** Presses on the ring at the given degrees past the arc's start (290°), drags there and lifts. */
	private void dragTo(float degrees) {
		int centre = centre();
		// Angles grow clockwise on screen because y points down. With centre 117 and degrees 58,
		// the angle is 348°, giving x ≈ 117 + 105.3·0.978 ≈ 220 and y ≈ 117 − 105.3·0.208 ≈ 95.
		double angle = Math.toRadians(290 + degrees);
		float x = (float) (centre + 0.9 * centre * Math.cos(angle));
		float y = (float) (centre + 0.9 * centre * Math.sin(angle));
		// All three events use the same point, so the bar sees a press, a move and a lift at one
		// spot on the ring.
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** The texts the seek bar draws. */
	private List<String> barTexts() {
		List<String> texts = new ArrayList<>();
		// The bitmap matches the 320×470 screen. Only the strings passed to drawText are
		// collected; nothing is painted.
		amt.circleSeekBar.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		return texts;
	}

	/** The angle, from -180° to 180°, at which the seek bar draws its thumb. */
	private double thumbDegrees() {
		Rect[] thumb = new Rect[1];
		amt.circleSeekBar.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
				// Every drawBitmap call overwrites the slot, so the rectangle kept is the last
				// bitmap the bar draws, taken here as the thumb.
				thumb[0] = new Rect(dst);
			}
		});
		// atan2 on the thumb centre relative to the bar centre gives −180° to 180°, so the arc
		// start of 290° reads as −70°.
		return Math.toDegrees(Math.atan2(thumb[0].exactCenterY() - centre(), thumb[0].exactCenterX() - centre()));
	}

	private int background(View v) {
		// Returns the drawable resource the view's background was loaded from, so backgrounds can
		// be compared by resource id.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	private int[] modeButtonBackgrounds() {
		int[] ids = new int[amt.btnModels.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = background(amt.btnModels[i]);
		}
		return ids;
	}

	@Test
	public void opensOnWithTheSavedSpeed() {
		PreferenceUtil.init(RuntimeEnvironment.getApplication());
		// Stores 4 under key "0" before the screen opens; the test expects progress 4 and "4" as
		// the only drawn text.
		PreferenceUtil.commitInt("0", 4);
		openFanScreen();
		assertArrayEquals(new int[] { R.drawable.main_model_lan1, R.drawable.main_model_w2, R.drawable.iv_shake_click,
				R.drawable.main_model_w4 }, modeButtonBackgrounds());
		for (TextView label : amt.tvModelTexts) {
			assertEquals(View.INVISIBLE, label.getVisibility());
		}
		assertEquals(4, amt.circleSeekBar.getProgress());
		assertEquals(Arrays.asList("4"), barTexts());
		assertEquals(R.drawable.main_model_w1, background(amt.ivIcon));
	}

	@Test
	public void speedDragSendsTheLevel() {
		openFanScreen();
		dragTo(58);
		// The drag 58° past the start gives level 3, and the command is 0x30 + 3 − 1 = 50.
		assertEquals(Arrays.asList(0x30 + 3 - 1), commands());
		assertEquals(3, amt.circleSeekBar.getModel()[0]);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void modeTwoShowsItsLabelsAndEachLabelSends() throws InterruptedException {
		PreferenceUtil.init(RuntimeEnvironment.getApplication());
		PreferenceUtil.commitInt("0", 4);
		openFanScreen();
		amt.btnModels[1].performClick();
		assertEquals(R.drawable.main_ziran, background(amt.ivIcon));
		// In this mode the thumb sits at the arc start: 290° − 360° = −70°, within 1°.
		assertEquals(290 - 360, thumbDegrees(), 1);
		String[] texts = { "自然", "睡眠", "超强", "eco" };
		for (int i = 0; i < texts.length; i++) {
			assertEquals(View.VISIBLE, amt.tvModelTexts[i].getVisibility());
			assertEquals(texts[i], amt.tvModelTexts[i].getText().toString());
		}
		// Expected commands: 0x10 + 2 = 18 after label 0 and a drag, 0x20 + 2 = 34 after label 1
		// and a drag, then 3 and 4 from labels 2 and 3. Each send is separated by waitForGate so
		// none is dropped.
		amt.tvModelTexts[0].performClick();
		dragTo(58);
		waitForGate();
		amt.tvModelTexts[1].performClick();
		dragTo(58);
		waitForGate();
		amt.tvModelTexts[2].performClick();
		waitForGate();
		amt.tvModelTexts[3].performClick();
		assertEquals(Arrays.asList(0x10 + 3 - 1, 0x20 + 3 - 1, 3, 4), commands());
		// The last label clicked is drawn in the highlight colour, and the one before it goes back
		// to white.
		assertEquals(0xff41c8ff, amt.tvModelTexts[3].getCurrentTextColor());
		assertEquals(0xffffffff, amt.tvModelTexts[2].getCurrentTextColor());
	}

	@Test
	public void modeThreeShakes() {
		openFanScreen();
		amt.btnModels[2].performClick();
		assertEquals(Arrays.asList(2), commands());
	}

	@Test
	public void timerSetsHoursAndOpenCancelsIt() throws InterruptedException {
		openFanScreen();
		amt.btnModels[3].performClick();
		// In timer mode the open button shows the cancel image. The same 58° drag gives 2 here
		// rather than 3, and sends 0x40 + 2 − 1 = 65.
		assertEquals(R.drawable.iv_cancel_click, background(amt.mainOpen));
		dragTo(58);
		assertEquals(Arrays.asList("2", "小時", "2小時後關機"), barTexts());
		waitForGate();
		amt.mainOpen.performClick();
		// Cancelling sends 72 and resets model[1], the timer value, to 0, so the bar then draws
		// only "0".
		assertEquals(Arrays.asList(0x40 + 2 - 1, 72), commands());
		assertEquals(0, amt.circleSeekBar.getModel()[1]);
		assertEquals(Arrays.asList("0"), barTexts());
	}

	@Test
	public void openButtonSendsOneAsTones() {
		List<byte[]> written = new ArrayList<>();
		// Collects each buffer written to an AudioTrack; one command should produce exactly one
		// non-empty write.
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> written.add(data));
		openFanScreen();
		amt.mainOpen.performClick();
		assertEquals(Arrays.asList(1), commands());
		assertEquals(1, written.size());
		assertTrue(written.get(0).length > 0);
	}

	@Test
	public void backClosesTheFanScreen() {
		openFanScreen();
		amt.mainBack.performClick();
		assertTrue(amt.isFinishing());
	}

	@Test
	public void levelsAreSavedOnStopAndRestored() {
		openFanScreen();
		// The default levels are {1, 0, 1, 1, 1}. pause and stop save them, and the next screen
		// reads them back with index 0 now 3.
		assertArrayEquals(new int[] { 1, 0, 1, 1, 1 }, amt.circleSeekBar.getModel());
		dragTo(58);
		controller.pause().stop();
		openFanScreen();
		assertArrayEquals(new int[] { 3, 0, 1, 1, 1 }, amt.circleSeekBar.getModel());
	}

	@Test
	public void aCommandWithinTheGateIsDropped() throws InterruptedException {
		openFanScreen();
		amt.mainOpen.performClick();
		// The second click falls inside the gate and is not logged; after waitForGate a third
		// click is.
		amt.mainOpen.performClick();
		assertEquals(Arrays.asList(1), commands());
		waitForGate();
		amt.mainOpen.performClick();
		assertEquals(Arrays.asList(1, 1), commands());
	}

	@Test
	public void closeShowsTheOffLook() {
		openFanScreen();
		amt.btnModels[1].performClick();
		amt.close();
		// After close the bar draws no text at all, the icon shows the off image, the labels hide
		// and the mode buttons turn grey.
		assertEquals(Arrays.asList(), barTexts());
		assertEquals(R.drawable.main_closepoint, background(amt.ivIcon));
		for (TextView label : amt.tvModelTexts) {
			assertEquals(View.INVISIBLE, label.getVisibility());
		}
		assertArrayEquals(new int[] { R.drawable.main_model_hui1, R.drawable.main_model_hui2, R.drawable.iv_shake_click,
				R.drawable.main_model_hui4 }, modeButtonBackgrounds());
	}

	@Test
	public void playCmdSoundPlaysTheRawSound() {
		// Gives every source a 200 ms duration and no preparation delay, so the player can start
		// at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// The name "n6" is resolved to the raw resource R.raw.n6, which is loaded into the static
		// mPlayer.
		AmtActivity.PlayCmdSound("n6", RuntimeEnvironment.getApplication());
		assertEquals(R.raw.n6, shadowOf(AmtActivity.mPlayer).getSourceResId());
		assertTrue(AmtActivity.mPlayer.isPlaying());
	}

	@Test
	public void newDialogPlacesTheView() {
		openFanScreen();
		Dialog dialog = new Dialog(amt);
		TextView view = new TextView(amt);
		// The arguments map in order to the window's x, y, width and height; the method also sets
		// the dialog window animation and attaches the view.
		amt.new_dialog(view, dialog, 10, 20, 200, 100);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		assertEquals(Arrays.asList(10, 20, 200, 100, R.style.dialogWindowAnim),
				Arrays.asList(lp.x, lp.y, lp.width, lp.height, lp.windowAnimations));
		assertTrue(view.getParent() != null);
	}

	@Test
	public void seekBarLiftsThatSendNothing() {
		openFanScreen();
		amt.circleSeekBar.setProgress(1);
		// A tap at the centre, off the ring, sets progress 0 from 1. None of the three gestures
		// here is expected to send a command.
		touch(MotionEvent.ACTION_DOWN, centre(), centre());
		touch(MotionEvent.ACTION_UP, centre(), centre());
		assertEquals(0, amt.circleSeekBar.getProgress());
		dragTo(340);
		amt.circleSeekBar.setProgress(2);
		dragTo(58);
		assertEquals(Arrays.asList(), commands());
	}

	@Test
	public void toDBCTurnsFullWidthToHalfWidth() {
		// Full-width forms U+FF01–U+FF5E shift down to ASCII, and the ideographic space U+3000
		// becomes a plain space.
		assertEquals("FAN 12", new AmtActivity().toDBC("ＦＡＮ\u3000１２"));
		// U+FF00 and U+FF5F lie just outside the shifted range and stay as they are, as do CJK
		// characters.
		assertEquals("\uFF00\uFF5F自然", new AmtActivity().toDBC("\uFF00\uFF5F自然"));
	}
}
