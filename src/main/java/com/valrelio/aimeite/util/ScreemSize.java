/*
 * Fills the given DisplayMetrics from the activity's default display and returns its pixel width
 * and height under keys SWIDTH and SHIGH.
 */
package com.valrelio.aimeite.util;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

public class ScreemSize {
	public Map<String, Integer> screemSize(Activity activity, DisplayMetrics dm) {
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		Map<String, Integer> screemmap = new HashMap<String, Integer>();
		screemmap.put("SWIDTH", dm.widthPixels);
		screemmap.put("SHIGH", dm.heightPixels);
		return screemmap;
	}
}
