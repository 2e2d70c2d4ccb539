/*
 * Stores the app's Application object in a static field during onCreate, and getContextUtils
 * returns null before that.
 */
package com.app.mxyx.utils;

import android.app.Application;

public class ContextUtils extends Application{
	private static ContextUtils iContextUtils;
	
	public static ContextUtils getContextUtils(){
		return iContextUtils;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		iContextUtils = this;
	}
}
