/*
 * Keeps one app-wide SharedPreferences file named after the package. init must run first, because
 * commitInt and getInt read the static field and would meet null before it.
 */
package com.valrelio.aimeite.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

	private static SharedPreferences preferences;

	public static void init(Context context) {
		preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static void commitInt(String key, int value) {
		// commit writes to storage before returning, so a read straight afterwards sees the value.
		preferences.edit().putInt(key, value).commit();
	}

	public static int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}
}
