/*
 * Draws a circular seek control on a 320° arc starting at 290°, sized from the stored screen
 * height rather than from the measure specs, and turns touches on a ring into integer progress
 * steps. The view keeps one saved value per slot in modelValue; setProgress picks the slot and its
 * step angle. Touches move the thumb freely. On lift the thumb snaps to its step, the value is
 * saved and, for slots 0, 1, 3 and 4, a code is sent through BaseActivity.playComair. setRun
 * switches between the interactive drawing and a plain white ring that does not react to touches.
 */
package com.valrelio.aimeite.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.valrelio.aimeite.BaseActivity;
import com.valrelio.aimeite.R;
import com.valrelio.aimeite.util.MyApplication;

public class CircleSeekBar extends View {

	/**
	 * DEBUG is a constant true, so every Log call below runs, including those made on each touch
	 * move.
	 */
	private final boolean DEBUG = true;
	private final String TAG = "CircleSeekBar";

	private Context mContext = null;
	private AttributeSet mAttrs = null;

	private Drawable mThumbDrawable = null;
	private Drawable mThumbDrawable1 = null;

	private int mThumbHeight = 0;
	private int mThumbWidth = 0;

	/**
	 * A minus sign marks a state that must be absent; these two sets are swapped onto the thumb
	 * drawable on lift and during a drag.
	 */
	private int[] mThumbNormal = null;
	private int[] mThumbPressed = null;

	private int mThumbHeight1 = 0;
	private int mThumbWidth1 = 0;

	private Paint mSeekBarBackgroundPaint = null;
	private Paint mSeekBarBackgroundPaint1 = null;

	private Paint mSeekbarProgressPaint = null;
	private RectF mArcRectF = null;

	private boolean mIsShowProgressText = false;
	private Paint mProgressTextPaint = null;
	private int mProgressTextSize = 0;

	private int mViewHeight = 0;
	private int mViewWidth = 0;

	// progress圆的大小
	private int mSeekBarSize = 0;
	// progress圆弧的半径
	private int mSeekBarRadius = 0;

	// progress圆弧的起始位置，单位为度
	// 0表示0°,90表示为90°，-90为-90°，或者270°。
	private int mSeekBarStart = 290;

	//原点位置
	private int mSeekBarCenterX = 0;
	private int mSeekBarCenterY = 0;
	//刻度线角度，或者progress为1时的角度
	private int mSeekBarOne = 45;
	private float mSeekBarOne0 = 26.5f;
	//刻度点范围
	private int mSeekBarKong = 70;
	//进度圆弧的角度
	private int mSeekBarBackgroundDegree = 320;
	//thum起点坐标
	private float mThumbLeft = 0;
	private float mThumbTop = 0;

	private float mThumbLeft1 = 0;
	private float mThumbTop1 = 0;

	/**
	 * Sweep in degrees of the progress arc, measured clockwise from mSeekBarStart; it is the raw
	 * touch angle while dragging and (progress - 1) * mSeekBarOne once snapped.
	 */
	private float mSeekBarDegree = 0;
	// 当前progress的位置
	private int mCurrentProgress = 0;

	private String texth = "";
	private String textOpen = "";
	private boolean isRun = true;

	/**
	 * Index of the active slot in modelValue; setProgress and setModel change it, and each lift
	 * writes the progress back under it.
	 */
	private int position = 0;
	/**
	 * Saved progress of five slots; slot 1 starts at 0 and the others at 1. Any index outside 0..4
	 * passed to setProgress or setModel throws.
	 */
	private int[] modelValue = new int[] { 1, 0, 1, 1, 1 };
	/**
	 * Set by the first down or move and not cleared in this class; seekTo ignores events until it
	 * is set.
	 */
	boolean isMove = false;
	/**
	 * True once a drag has landed on the arc; cleared when a lift snaps the thumb.
	 */
	boolean isDown = false;

	public CircleSeekBar(Context context) {
		super(context);

		mContext = context;
		initView();
	}

	public CircleSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;
		mAttrs = attrs;
		initView();
	}

	public CircleSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		mContext = context;
		mAttrs = attrs;
		initView();
	}

	private void initView() {

		if (DEBUG) {
			Log.d(TAG, "initView");
		}

		// Progress Thumb

		TypedArray a = mContext.obtainStyledAttributes(mAttrs,
				R.styleable.CircleSeekBar);

		// progress thumb
		mThumbDrawable = a.getDrawable(R.styleable.CircleSeekBar_android_thumb);
		// The thumb must be set in the layout, or these calls throw.
		mThumbWidth = mThumbDrawable.getIntrinsicWidth();
		mThumbHeight = mThumbDrawable.getIntrinsicHeight();

		mThumbDrawable1 = a.getDrawable(R.styleable.CircleSeekBar_android_thumb);
		// The second thumb copy is drawn at half size, for the step dots placed by
		// drawThumbBitmap5.
		mThumbWidth1 = mThumbDrawable1.getIntrinsicWidth() / 2;
		mThumbHeight1 = mThumbDrawable1.getIntrinsicHeight() / 2;

		mThumbNormal = new int[] { -android.R.attr.state_focused,
				-android.R.attr.state_pressed, -android.R.attr.state_selected,
				-android.R.attr.state_checked };
		mThumbPressed = new int[] { android.R.attr.state_focused,
				android.R.attr.state_pressed, android.R.attr.state_selected,
				android.R.attr.state_checked };

		float seekbarStrokeWidth = a.getDimension(
				R.styleable.CircleSeekBar_progress_width, 5); // seekbar
		// stroke
		// width

		mViewWidth = MyApplication.screemW;
		// Geometry comes from the static screen size kept in MyApplication, not from the size the
		// layout gives the view.
		mViewHeight = MyApplication.screemH;

		// Progress
		mSeekbarProgressPaint = new Paint();

		mSeekBarBackgroundPaint = new Paint();
		mSeekBarBackgroundPaint1 = new Paint();

		mSeekBarBackgroundPaint.setColor(0x40FFFFFF);
		mSeekBarBackgroundPaint1.setColor(0xFFFFFFFF);
		mSeekbarProgressPaint.setColor(0xFFFFFFFF);
		mSeekbarProgressPaint.setAntiAlias(true);
		mSeekBarBackgroundPaint.setAntiAlias(true);
		mSeekBarBackgroundPaint1.setAntiAlias(true);

		mSeekbarProgressPaint.setStyle(Paint.Style.STROKE);
		mSeekBarBackgroundPaint.setStyle(Paint.Style.STROKE);
		mSeekBarBackgroundPaint1.setStyle(Paint.Style.STROKE);

		mSeekbarProgressPaint.setStrokeWidth(seekbarStrokeWidth);
		mSeekBarBackgroundPaint.setStrokeWidth(seekbarStrokeWidth);
		mSeekBarBackgroundPaint1.setStrokeWidth(seekbarStrokeWidth);
		mArcRectF = new RectF();

		// ProgressText
		mIsShowProgressText = a.getBoolean(R.styleable.CircleSeekBar_show_progress_text, false);

		// progress text effect
		int strokeWidth = (int) a.getDimension(
				R.styleable.CircleSeekBar_progress_text_stroke_width, 5);

		// progress text color (read but not applied)
		a.getColor(R.styleable.CircleSeekBar_progress_text_color, Color.GREEN);

		// progress text size
		mProgressTextSize = (int) a.getDimension(R.styleable.CircleSeekBar_progress_text_size, 50);

		mProgressTextPaint = new Paint();
		mProgressTextPaint.setColor(Color.WHITE);
		mProgressTextPaint.setAntiAlias(true);
		mProgressTextPaint.setStrokeWidth(strokeWidth);
		a.recycle();

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 进行测量
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (DEBUG) {
			Log.d(TAG, "onMeasure");
		}

		// Half the screen height becomes the diameter, and the circle sits in the view's top-left
		// corner. For example, a 1920 px screen and a 60 px thumb give size 960, centre (480, 480)
		// and radius 450, so the thumb centre rides the arc.
		mSeekBarSize = (int) (mViewHeight / 2f);
		mSeekBarCenterX = mSeekBarSize / 2;
		mSeekBarCenterY = mSeekBarSize / 2;

		mSeekBarRadius = (mSeekBarSize / 2 - mThumbWidth / 2);

		int Left = mSeekBarCenterX - mSeekBarRadius;
		int Right = mSeekBarCenterX + mSeekBarRadius;
		int Top = mSeekBarCenterY - mSeekBarRadius;
		int Bottom = mSeekBarCenterY + mSeekBarRadius;

		// Arc Rect
		mArcRectF.set(Left, Top, Right, Bottom);

		// 根据progress 调整 thumb位置
		setThumbPositionStop(mCurrentProgress);

	}

	@Override
	protected void onDraw(Canvas canvas) {

		// The track paint's colour is reset on every pass because the stopped branch below turns
		// it opaque white.
		if (isRun) {
			// draw progress background
			mSeekBarBackgroundPaint.setColor(0x40FFFFFF);
			canvas.drawCircle(mSeekBarCenterX, mSeekBarCenterY, mSeekBarSize
					/ 2 / 1.5f, mSeekBarBackgroundPaint1);
			canvas.drawArc(mArcRectF, mSeekBarStart, mSeekBarBackgroundDegree,
					false, mSeekBarBackgroundPaint);

			// draw progress now
			canvas.drawArc(mArcRectF, mSeekBarStart, mSeekBarDegree, false,
					mSeekbarProgressPaint);

			// draw thumb
			drawThumbBitmap(canvas);

			// draw progress text
			drawProgressText(canvas);
		} else {
			mSeekBarBackgroundPaint.setColor(0xFFFFFFFF);
			canvas.drawCircle(mSeekBarCenterX, mSeekBarCenterY, mSeekBarSize
					/ 2 / 1.45f, mSeekBarBackgroundPaint1);
			canvas.drawArc(mArcRectF, mSeekBarStart, mSeekBarBackgroundDegree,
					false, mSeekBarBackgroundPaint);
		}
		super.onDraw(canvas);
	}

	/**
	 * draw thumb
	 * 
	 * @param canvas
	 */
	private void drawThumbBitmap(Canvas canvas) {
		// Bounds use the intrinsic size read in initView, offset so the drawable is centred on the
		// arc point.
		mThumbDrawable.setBounds((int) (mThumbLeft), (int) (mThumbTop),
				(int) (mThumbLeft + mThumbWidth),
				(int) (mThumbTop + mThumbHeight));
		mThumbDrawable.draw(canvas);
	}

	/**
	 * draw progress point
	 * 
	 * @param canvas
	 */
	private void drawThumbBitmap5(Canvas canvas) {
		// Places five half-size dots starting mSeekBarKong degrees past the arc start, one step
		// apart. With a 29° step they land at 360°, 29°, 58°, 87° and 116°; the first is not
		// wrapped because the test is strictly greater.
		for (int i = 0; i < 5; i++) {
			float degree = mSeekBarStart + mSeekBarKong + i * mSeekBarOne;
			if (degree > 360) {
				degree = degree - 360;
			}
			setThumbPosition1(Math.toRadians(degree));
			mThumbDrawable1.setBounds((int) (mThumbLeft1),
					(int) (mThumbTop1), (int) (mThumbLeft1 + mThumbWidth1),
					(int) (mThumbTop1 + mThumbHeight1));
			mThumbDrawable1.draw(canvas);
		}
	}

	/**
	 * draw progress text
	 * 
	 * @param canvas
	 */
	private void drawProgressText(Canvas canvas) {

		if (mIsShowProgressText) {
			int left = mSeekBarCenterX;
			// With a suffix label and non-zero progress, the number moves left to 95% of the
			// centre x to leave room for the label.
			if (texth.equals("") || mCurrentProgress == 0) {
			} else {
				left = (int) (mSeekBarCenterX * 9.5f / 10f);
			}
			// The number's size is a seventh of the screen height. mProgressTextSize only sets how
			// far below centre the baseline sits, not the text size.
			mProgressTextPaint.setTextSize(mViewHeight / 7f);
			float textWidth = mProgressTextPaint.measureText(mCurrentProgress + "");
			canvas.drawText(mCurrentProgress + "",
					left - textWidth / 2f, mSeekBarCenterY
							+ mProgressTextSize / 2, mProgressTextPaint);

			if (texth.equals("") || mCurrentProgress == 0) {
			} else {
				mProgressTextPaint.setTextSize(mViewHeight / 27);
				textWidth = mProgressTextPaint.measureText(texth);
				// The label starts half its own width to the right of the number's centre point
				// (left + w - w/2), on the same baseline.
				canvas.drawText(texth, left + textWidth
						- textWidth / 2f, mSeekBarCenterY
						+ mProgressTextSize / 2, mProgressTextPaint);
				// The measured string has the same characters as the one drawn, so the second line
				// is centred on the centre x, a twentieth of the screen height lower.
				textWidth = mProgressTextPaint.measureText(textOpen
						+ mCurrentProgress);
				canvas.drawText(mCurrentProgress + textOpen, mSeekBarCenterX
						- textWidth / 2f, mSeekBarCenterY + mProgressTextSize / 2
						+ mViewHeight / 20, mProgressTextPaint);
			}

		}

	}

	/**
	 * Returns true even while stopped, so the view keeps consuming touches it does not act on.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isRun) {
			float x = event.getX();
			float y = event.getY();

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				isMove = true;
				seekTo(x, y, false);
				break;
			case MotionEvent.ACTION_MOVE:
				isMove = true;
				seekTo(x, y, false);
				break;
			case MotionEvent.ACTION_UP:
				seekTo(x, y, true);
				// The active slot's progress is saved on every lift, whether or not seekTo snapped
				// the thumb or sent anything.
				modelValue[position] = mCurrentProgress;
				break;
			}
		}
		return true;
	}

	/**
	 * seek to
	 * 
	 * @param x
	 * @param y
	 * @param isend
	 *            : the data is end
	 */
	private void seekTo(float x, float y, boolean isend) {
		if (!isMove) {

		} else {
			// A touch outside the ring accepted by isPointOnThumb leaves the thumb where it is. A
			// lift always takes this branch, wherever it lands.
			if (!isPointOnThumb(x, y) || isend) {
				if (isend) {
					mThumbDrawable.setState(mThumbNormal);
					// Nothing is snapped or sent on lift when progress is still 0 and no drag
					// along the arc has happened since the last lift.
					if (mCurrentProgress == 0 && !isDown) {

					} else {

						isDown = false;
						// Snaps the thumb and the arc to the step. For example, progress 3 with a
						// 29° step gives a 58° sweep ending at 348°, which is where
						// setThumbPositionStop puts the thumb.
						setThumbPositionStop(mCurrentProgress);
						if (mCurrentProgress == 0) {
							mSeekBarDegree = 0;
						} else {
							mSeekBarDegree = (mCurrentProgress - 1)
									* mSeekBarOne;
						}
						// Sends the slot's base plus progress - 1; slot 0 at progress 3 sends
						// 0x32, and slot 2 sends nothing.
						switch (position) {
						case 0:
							BaseActivity.playComair(0x30
									+ mCurrentProgress - 1);
							break;
						case 1:
							BaseActivity.playComair(0x40
									+ mCurrentProgress - 1);
							break;
						case 4:
							BaseActivity.playComair(0x20
									+ mCurrentProgress - 1);
							break;
						case 3:
							BaseActivity.playComair(0x10
									+ mCurrentProgress - 1);
							break;
						default:
							break;
						}
						invalidate();
					}
				}
				return;
			}
			mThumbDrawable.setState(mThumbPressed);

			// 获取当前thumb的弧度
			double radian = Math.atan2(y - mSeekBarCenterY, x - mSeekBarCenterX);

			// With y pointing down, atan2 gives clockwise angles from the positive x axis in
			// −π..π, matching drawArc; adding 2π maps them to 0..2π.
			if (radian < 0) {
				radian += 2 * Math.PI;
			}
			if (DEBUG) {
				Log.e(TAG, "seekTo radian = " + radian);
			}

			// 设置Progress描边的弧度，弧度转成360度
			mSeekBarDegree = Math.round(Math.toDegrees(radian));

			// Converts to degrees past the 290° start: an absolute 300° gives 10, and 0° gives 70.
			// An exact 290° falls to the else branch as 360 and is dropped below.
			if (mSeekBarDegree > mSeekBarStart) {
				mSeekBarDegree = mSeekBarDegree - mSeekBarStart;
			} else {
				mSeekBarDegree = 360 - mSeekBarStart + mSeekBarDegree;
			}

			// progress的最大角度为mSeekBarBackgroundDegree
			if (mSeekBarDegree > mSeekBarBackgroundDegree) {
				// Touches in the 40° gap, at absolute angles above 250° up to 290°, leave the
				// thumb and progress unchanged.
				return;
			}
			isDown = true;

			// Adding 15° before the division lets a touch round up when it is near the next step.
			// With a 29° step, 70° gives 85/29 = 2, plus 1, so progress 3. The full 320° gives 12,
			// or 8 with a 45° step, and a drag never gives less than 1.
			mCurrentProgress = (int) ((mSeekBarDegree + 15f) / mSeekBarOne) + 1;

			// While dragging, the thumb follows the exact touch angle; it only snaps to a step on
			// lift.
			setThumbPosition(radian);

			invalidate();
		}
	}

	// 判定缩略图区域
	private boolean isPointOnThumb(float x, float y) {
		boolean isOn = false;

		final double dist = Math.sqrt(Math.pow(x - mSeekBarCenterX, 2)
				+ Math.pow(y - mSeekBarCenterY, 2));
		// Accepts distances from size/2 - thumbWidth up to mSeekBarSize, the full diameter. With
		// size 960 and a 60 px thumb that is 420 < dist < 960, which reaches far outside the drawn
		// arc.
		if (dist < mSeekBarSize && dist > (mSeekBarSize / 2 - mThumbWidth)) {
			isOn = true;
		}

		return isOn;
	}

	/**
	 * set thumb position
	 */
	private void setThumbPosition(double radian) {
		if (DEBUG) {
			Log.v(TAG, "setThumbPosition radian = " + radian);
		}

		double thumbX = mSeekBarCenterX + mSeekBarRadius * Math.cos(radian);
		double thumbY = mSeekBarCenterY + mSeekBarRadius * Math.sin(radian);

		mThumbLeft = (float) (thumbX - mThumbWidth / 2);
		mThumbTop = (float) (thumbY - mThumbHeight / 2);

	}

	private void setThumbPositionStop(int progress) {
		if (DEBUG) {
			Log.v(TAG, "setThumbPosition radian = " + progress);
		}

		// Progress 0 places the thumb where progress 1 would go, at the arc start, while its sweep
		// stays 0.
		if (progress == 0) {
			progress = 1;
		}
		// For example, progress 4 with a 29° step gives 290 + 87 = 377, which wraps to 17°.
		float degree = mSeekBarStart + ((progress - 1) * mSeekBarOne);

		if (degree > 360) {
			degree = degree - 360;
		}

		double thumbX = mSeekBarCenterX
				+ mSeekBarRadius * Math.cos(Math.toRadians(degree));
		double thumbY = mSeekBarCenterY
				+ mSeekBarRadius * Math.sin(Math.toRadians(degree));

		mThumbLeft = (float) (thumbX - mThumbWidth / 2);
		mThumbTop = (float) (thumbY - mThumbHeight / 2);
	}

	private void setThumbPosition1(double radian) {

		if (DEBUG) {
			Log.v(TAG, "setThumbPosition radian = " + radian);
		}

		double thumbX = mSeekBarCenterX + mSeekBarRadius * Math.cos(radian);
		double thumbY = mSeekBarCenterY + mSeekBarRadius * Math.sin(radian);

		mThumbLeft1 = (float) (thumbX - mThumbWidth1 / 2);
		mThumbTop1 = (float) (thumbY - mThumbHeight1 / 2);

	}

	/**
	 * 设置当前进度
	 */
	public void setProgress(int progress) {
		// The argument picks a slot, not a progress value: it loads that slot's saved progress.
		// Slot 1 uses 45° steps and the other slots use 29°.
		position = progress;
		mCurrentProgress = modelValue[position];
		if (position == 1) {
			mSeekBarOne = 45;
		} else {
			mSeekBarOne = 29;
		}
		if (mCurrentProgress == 0) {
			mSeekBarDegree = mCurrentProgress * mSeekBarOne;
		} else {
			mSeekBarDegree = (mCurrentProgress - 1) * mSeekBarOne;
		}
		setThumbPositionStop(mCurrentProgress);
		invalidate();
	}

	/**
	 * 获取当前进度
	 * 
	 * @return mCurrentProgress
	 */
	public int getProgress() {
		return mCurrentProgress;
	}
	
	/**
	 * Turning this off stops touch handling and draws the plain ring on the next pass.
	 */
	public void setRun(boolean isRun) {
		this.isRun = isRun;
		invalidate();
	}

	public void settext(String str, String open) {
		this.texth = str;
		// open must be non-null; only these two exact strings set a suffix, and any other clears
		// it. No redraw is requested here.
		if (open.equals("开"))
			textOpen = "小時後開機";
		else if (open.equals("关"))
			textOpen = "小時後關機";
		else
			textOpen = "";
	}

	int mSeekBarMax;

	public void setProgressMax(int Max) {
		mSeekBarMax = Max;
	}

	/**
	 * Stores a slot value and makes that slot active without updating the shown progress or
	 * redrawing; setProgress(num) shows it.
	 */
	public void setModel(int num, int model) {
		position = num;
		modelValue[num] = model;
	}

	/**
	 * Returns the live array, so writes made by the caller change the saved slots.
	 */
	public int[] getModel() {
		return modelValue;
	}

	public void setProgressThumb(int id) {

		// Only the drawable changes; mThumbWidth and mThumbHeight keep the sizes read from the
		// layout thumb, and no redraw is requested.
		mThumbDrawable = mContext.getResources().getDrawable(id);

	}

}
