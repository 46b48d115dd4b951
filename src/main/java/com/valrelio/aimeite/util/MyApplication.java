/*
 * Holds the screen width and height in static fields that StartActivity fills and reads; they stay
 * 0 until the setters run, and reset if the process restarts.
 */
package com.valrelio.aimeite.util;

import android.app.Application;
import android.widget.RelativeLayout;

public class MyApplication extends Application {

	public static int screemW;
	public static int screemH;
	/**
	 * 屏幕尺寸适配专用
	 */
	public static float screenMatixX;
	public static float screenMatixY;
	public static RelativeLayout.LayoutParams iconSizeParams;

	@Override
	public void onCreate() {

		super.onCreate();
	}

	public static int getScreemW() {
		return screemW;
	}

	public static void setScreemW(int screemW) {
		MyApplication.screemW = screemW;
	}

	public static int getScreemH() {
		return screemH;
	}

	public static void setScreemH(int screemH) {
		MyApplication.screemH = screemH;
	}

}
