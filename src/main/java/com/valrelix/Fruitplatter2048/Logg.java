/*
 * Wraps android.util.Log under one fixed tag. It prefixes each message with "java," and the class
 * name the caller passes, and writes only when BuildConfig.DEBUG is true.
 */
package com.valrelix.Fruitplatter2048;

import android.util.Log;

public class Logg {
	private static final String TAG = "cocos2d-x debug info";

	/**
	 * A constant, so with DEBUG false every call here logs nothing.
	 */
	private static final boolean IsDebug = BuildConfig.DEBUG;

	public static void e(String className, String msg) {
		if (IsDebug == true) {
			Log.e(TAG, "java," + className + "-->" + msg);
		}
	}

	public static void d(String className, String msg) {
		if (IsDebug == true) {
			Log.d(TAG, "java," + className + "-->" + msg);
		}
	}
	
	public static void v(String className, String msg) {
		if (IsDebug == true) {
			Log.v(TAG, "java," + className + "-->" + msg);
		}
	}

}
