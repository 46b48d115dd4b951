/*
 * Drives a screen with a circular progress control, four mode buttons each paired with a caption,
 * four mode labels and a centre icon. The modelChoice array holds each button's state (0, 1 or 2),
 * and modelIconSet turns that state into a background and a caption colour. The click handlers
 * rewrite that array, move and swap the icon through setIcon and setRly, set the progress control,
 * and send numbered commands through playComair. Control values live in the progress control; they
 * are loaded from preferences under keys "0" to "4" during init and written back in onStop. Every
 * layout size derives from the screen width w and height h inherited from BaseActivity.
 */
package com.valrelio.aimeite;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrelio.aimeite.util.PreferenceUtil;
import com.valrelio.aimeite.view.CircleSeekBar;

public class AmtActivity extends BaseActivity implements OnClickListener {

	/**
	 * Static reference to the most recently created instance, assigned in onCreate.
	 */
	public static Context c = null;
	CircleSeekBar circleSeekBar; //进度条
	
	Button mainBack, mainTitle, mainOpen;  //返回按钮，标题，打开
	ImageView ivIcon; //显示图标
	
	/**
	 * The button, caption and label id arrays are parallel: index i of each belongs to the same
	 * mode, and init fills the view arrays in that order.
	 */
	int[] btnModelIds = {R.id.main_bt_model_1,R.id.main_bt_model_2,R.id.main_bt_model_3,R.id.main_bt_model_4};
	Button[] btnModels = new Button[btnModelIds.length];
	int[] tvModelIds = {R.id.main_tv_model_11,R.id.main_tv_model_12,R.id.main_tv_model_13,R.id.main_tv_model_14};
	TextView[] tvModels = new TextView[tvModelIds.length];
	int[] tvModelTextIds = {R.id.main_tv_natural,R.id.main_tv_sleep,R.id.main_tv_super,R.id.main_tv_eco};
	TextView[] tvModelTexts = new TextView[tvModelTextIds.length];
	/**
	 * Backgrounds per button index for state 0; imgModels1 and imgModels2 hold states 1 and 2, and
	 * modelIconSet picks the array by modelChoice[i]. Index 2 uses the same drawable in all three.
	 */
	int[] imgModels0 = {R.drawable.main_model_hui1,R.drawable.main_model_hui2,R.drawable.iv_shake_click,R.drawable.main_model_hui4,R.drawable.main_model_hui5};
	int[] imgModels1 = {R.drawable.main_model_w1,R.drawable.main_model_w2,R.drawable.iv_shake_click,R.drawable.main_model_w4,R.drawable.main_model_w5};
	int[] imgModels2 = {R.drawable.main_model_lan1,R.drawable.main_model_lan2,R.drawable.iv_shake_click,R.drawable.main_model_lan4,R.drawable.main_model_lan5};
	/**
	 * Caption colours indexed by the same state 0, 1, 2; modelTextSet uses index 2 for the chosen
	 * label and 1 for the others.
	 */
	int[] textColors = {0x40ffffff,0xffffffff,0xff41c8ff};
	/**
	 * One state per mode button, where 2 marks the selected mode; handlers replace the whole array
	 * rather than editing entries, and modelIconSet reads only the first four.
	 */
	int[] modelChoice = new int[5];
	boolean isOpen = false;
	String[] textModel = {"自然","睡眠","超强","eco"};
	/**
	 * Shared across instances; PlayCmdSound releases the previous player before creating the next
	 * one.
	 */
	public static MediaPlayer mPlayer = null; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_amtactivity);
		c= this;
		init();
	}

	private void init() {
		circleSeekBar= (CircleSeekBar) findViewById(R.id.circle_seekbar);
		// Loads saved values before layout; PreferenceUtil was already initialised in
		// BaseActivity.onCreate, which runs first.
		getData();
		// A left margin of (w - h/2)/2 centres a width of h/2, e.g. w=1080 and
		// h=1920 give 60 px left and 96 px top.
		setRly(circleSeekBar, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,(w-(int) (h/2f))/2, h/20, 0);
		mainBack=(Button) findViewById(R.id.main_back);
		mainTitle=(Button) findViewById(R.id.main_title);
		mainOpen=(Button) findViewById(R.id.main_open1);
		ivIcon=(ImageView) findViewById(R.id.main_iv_icon);
		
		setLly(mainOpen, w/4f, h/12, w/30, 0, 0);
		setLly(mainBack, w/5.5f, h/18, w/30, 0, 0);
		// Subtracts the back button's w/30 margin and w/5.5 width from the centred offset, e.g.
		// w=1080 gives about 224 px; this centres the title only when it sits right after that
		// button in one row.
		setLly(mainTitle, w/6.5f, h/18, (w-w/6.5f)/2-w/30-w/5.5f , 0, 0);
		
		for (int i=0;i<btnModelIds.length;i++) {
			btnModels[i]=(Button) findViewById(btnModelIds[i]);
			// Square buttons of w/9, e.g. 120 px at w=1080.
			setLly(btnModels[i], w/9f, w/9,0,0,0);
			// The button and the caption at index i share a MyOnclick(i), so tapping either one
			// selects the same mode.
			btnModels[i].setOnClickListener(new MyOnclick(i));
			tvModels[i]=(TextView) findViewById(tvModelIds[i]);
			tvModels[i].setOnClickListener(new MyOnclick(i));
			setTextView(tvModels[i], w/25);
			tvModelTexts[i]=(TextView) findViewById(tvModelTextIds[i]);
			tvModelTexts[i].setOnClickListener(this);
			tvModelTexts[i].setText(this.toDBC(textModel[i]));
			// Label 3 gets w/14 px text instead of w/18, e.g. 77 versus 60 px at w=1080.
			if(i==3){
				setTextView(tvModelTexts[i], w/14f);
			}else{
				setTextView(tvModelTexts[i], w/18);
			}
		}

		
		// The screen starts in the open state, with mode 0 selected.
		open();
		
	}
	
	/**
	 * 全角转半角
	 * 
	 * @param input
	 *            String.
	 * @return 半角字符串.
	 */
	public String toDBC(String input) {
		// Maps the ideographic space U+3000 to an ASCII space and shifts characters strictly
		// between U+FF00 and U+FF5F down by 65248 to their ASCII forms, e.g. U+FF21 becomes 'A';
		// other characters, such as the Chinese labels, pass through unchanged.
		char c[] = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
	}

	public void close(){
		circleSeekBar.setRun(false);
		ivIcon.setBackgroundResource(R.drawable.main_closepoint);
		// Centres a large icon in the circle, e.g. w=1080, h=1920: about 564 by 240 px at left 257
		// and top 96+480-120 = 456.
		setRly(ivIcon, (int) (h/2f)/1.7f, h/2f/4f,(w-(int) (h/2f)/1.7f)/2, h/20+h/2f/2f-h/2f/4f/2f, 0);
		for (int i = 0; i < tvModelTexts.length; i++) {
			tvModelTexts[i].setVisibility(View.INVISIBLE);
		}
		// All four buttons drop to state 0.
		modelChoice = new int[]{0,0,0,0,1};
		modelIconSet();
	}
	
	public void open(){
		setModelVisible(View.INVISIBLE);
		circleSeekBar.setRun(true);
		circleSeekBar.setProgress(0);
		circleSeekBar.settext("", "");
		ivIcon.setVisibility(View.VISIBLE);
		ivIcon.setBackgroundResource(R.drawable.main_model_w1);
		// Puts a w/12 square right of centre, e.g. 90 px at left 540+320-98 = 762 and top
		// 96+480-45 = 531 for w=1080, h=1920.
		setRly(ivIcon, w/12f,w/12, w/2+(int) (h/2f)/1.5f/2-w/11, h/20+h/2f/2f-w/24, 0);
		modelChoice = new int[]{2,1,1,1,1};
		modelIconSet();
	}

	
	public void saveData(){
		// Each of the five values is stored under its index as key, matching the keys getData
		// reads.
		int[]	value = circleSeekBar.getModel();
		PreferenceUtil.commitInt("0", value[0]);
		PreferenceUtil.commitInt("1", value[1]);
		PreferenceUtil.commitInt("2", value[2]);
		PreferenceUtil.commitInt("3", value[3]);
		PreferenceUtil.commitInt("4", value[4]);
	}
	
	public void getData(){
		// Defaults apply when a key is absent: slot 1 defaults to 0, the others to 1.
		circleSeekBar.setModel(0, PreferenceUtil.getInt("0", 1));
		circleSeekBar.setModel(1, PreferenceUtil.getInt("1", 0));
		circleSeekBar.setModel(2, PreferenceUtil.getInt("2", 1));
		circleSeekBar.setModel(3, PreferenceUtil.getInt("3", 1));
		circleSeekBar.setModel(4, PreferenceUtil.getInt("4", 1));
	}
	
	
	// 设置模式文字是否显示
	private void setModelVisible(int visi) {
		for (int i = 0; i < tvModelTexts.length; i++) {
			tvModelTexts[i].setVisibility(visi);
		}
	}

	/**
	 * Handles taps on the mode button and caption at one index. Each case does nothing while its
	 * mode is already selected, so repeated taps neither reset the progress nor resend a command.
	 */
	class MyOnclick implements OnClickListener{
		int id;
		
		public MyOnclick(int id) {
			this.id=id;
		}
		@Override
		public void onClick(View v){
			switch (id) {
			case 0:
				if(modelChoice[0]!=2){
					modelChoice = new int[]{2,1,1,1,1};
					setModelVisible(View.INVISIBLE);
					circleSeekBar.settext("", "");
					circleSeekBar.setProgress(0);
					setIcon(2,R.drawable.main_model_w1, View.VISIBLE, true);
					modelIconSet();
					mainOpen.setBackgroundResource(R.drawable.iv_open_clivk);
				}
				break;
			case 1:
				if(modelChoice[1]!=2){
					modelChoice = new int[]{1,2,1,1,1};
					// Mode 1 is the only mode that shows the four mode labels.
					setModelVisible(View.VISIBLE);
					circleSeekBar.setProgress(3);
					circleSeekBar.settext("", "");
					setIcon(2,R.drawable.main_ziran, View.VISIBLE,true);
					modelIconSet();
					mainOpen.setBackgroundResource(R.drawable.iv_open_clivk);
				}
				break;
			case 2:
				if(modelChoice[2]!=2){
					// Mode 2 only sends command 2; the selection state and the views stay as they
					// were.
					playComair(2);
				}
				
				break;
			case 3:
				if(modelChoice[3]!=2){
				modelChoice = new int[]{1,1,1,2,1};
				setModelVisible(View.INVISIBLE);
				circleSeekBar.setProgress(1);
				circleSeekBar.settext("小時", "关");
				setIcon(2,R.drawable.main_model_w4,View.VISIBLE,true);
				modelIconSet();
				// Switches the open button to the cancel image; main_open checks modelChoice[3] to
				// act on this mode.
				mainOpen.setBackgroundResource(R.drawable.iv_cancel_click);
				}
				break;
			}
		}
	}



	/**
	 * E.g. {2,1,1,1,1} gives button 0 imgModels2[0] with textColors[2], and the others imgModels1
	 * with textColors[1].
	 */
	public void modelIconSet() {
		for (int i = 0; i < btnModels.length; i++) {
			if (modelChoice[i] == 0) {
				btnModels[i].setBackgroundResource(imgModels0[i]);
				tvModels[i].setTextColor(textColors[0]);
			} else if(modelChoice[i] == 1) {
				btnModels[i].setBackgroundResource(imgModels1[i]);
				tvModels[i].setTextColor(textColors[1]);
			}else{
				btnModels[i].setBackgroundResource(imgModels2[i]);
				tvModels[i].setTextColor(textColors[2]);
			}
		}
	}

	
	public void modelTextSet(int id) {
		for (int i = 0; i < tvModelTexts.length; i++) {
			if (id == i) {
				tvModelTexts[i].setTextColor(textColors[2]);
			} else {
				tvModelTexts[i].setTextColor(textColors[1]);
			}
		}
	}

	/**
	 * Ids 0 and 1 centre a large icon horizontally, (int)(h/2)/1.7 and (int)(h/2)/3 wide, e.g. 564
	 * and 320 px at h=1920; any other id places the w/12 square as open() does. isRun starts or
	 * stops the progress control.
	 */
	private void setIcon(int id,int img,int visi,boolean isRun) {
		
		if (id == 0) {
			setRly(ivIcon, (int)(h / 2f) / 1.7f, h / 2f / 4f,
					(w - (int)(h / 2f) / 1.7f) / 2, h / 20 + h / 2f / 2f
							- h / 2f / 4f / 2f, 0);
		} else if (id == 1) {
			setRly(ivIcon, (int)(h / 2f) / 3f, h / 2f / 4f,
					(w - (int)(h / 2f) / 3f) / 2, h / 20 + h / 2f / 2f
							- h / 2f / 4f / 2f, 0);
		} else {
			setRly(ivIcon, w / 12f,w / 12, w / 2 + (int)(h / 2f) / 1.5f / 2 - w / 11,
					h / 20 + h / 2f / 2f - w / 24, 0);
		}
		ivIcon.setBackgroundResource(img);
		ivIcon.setVisibility(visi);
		circleSeekBar.setRun(isRun);
	}
	public static void  PlayCmdSound(String commandName,Context context){
		
		if(mPlayer != null){
			mPlayer.release();
		}	
		   // The raw resource is looked up by name at run time, so commandName must match a file
		   // under res/raw.
		   mPlayer = MediaPlayer.create(context, 
				   context.getResources().getIdentifier(commandName,"raw", context.getPackageName()));
		   mPlayer.setVolume(1, 1);
		   mPlayer.start();
	}

	public void main_back(View v){
		finish();
	}
	
	
	
	public void main_open(View v){
		
		// While mode 3 is selected this sends command 72 and resets slot 1 and the progress
		// display; otherwise it sends command 1.
		if(modelChoice[3]==2){
			playComair(72);
			circleSeekBar.setModel(1, 0);
			circleSeekBar.settext("小時", "关");
			circleSeekBar.setProgress(1);
		}else{
			playComair(1);
		}
	}

	@Override
	public void onClick(View v) {
		// The first two labels keep the progress control running and set progress 3 or 4; the last
		// two stop it, centre a large icon and send command 3 or 4. Besides these, the only view
		// init registers with this listener is the fourth label.
		if(v ==tvModelTexts[0]){
			setIcon(2,R.drawable.main_ziran, View.VISIBLE, true);
			circleSeekBar.setProgress(3);
			circleSeekBar.settext("", "");
			modelTextSet(0);
		}else if(v ==tvModelTexts[1]){
			setIcon(2,R.drawable.main_sleep, View.VISIBLE, true);
			circleSeekBar.setProgress(4);
			circleSeekBar.settext("", "");
			modelTextSet(1);
		}else if(v==tvModelTexts[2]){
			setIcon(1,R.drawable.main_super, View.VISIBLE, false);
			modelTextSet(2);
			playComair(3);
		}else{
			setIcon(0,R.drawable.main_eco, View.VISIBLE, false);
			modelTextSet(3);
			playComair(4);
		}
	}
	@Override
	protected void onStop() {
		// Saves before the superclass stop, so the control values are stored each time the screen
		// stops.
		saveData();
		super.onStop();
	}
}
