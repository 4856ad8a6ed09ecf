/*
 * Wraps android.util.Log so that each tag becomes the current local time, then APP_TAG, then the
 * caller's tag, for example "<time>-ServiceIt-AppUpdater".
 */
package com.lenovo.serviceit.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Logger {
	/**
	 * Public and not final, so reassigning it changes the prefix of every later log line.
	 */
	public static String APP_TAG = "-ServiceIt-";

	   public static void v(String tag, String msg) {
		   Log.v(getAccurateTime() + APP_TAG + tag, msg);
		}

		public static void d(String tag, String msg) {
			Log.d(getAccurateTime() + APP_TAG + tag, msg);
		}

		public static void i(String tag, String msg) {
			Log.i(getAccurateTime() + APP_TAG + tag, msg);
		}

		public static void w(String tag, String msg) {
			Log.w(getAccurateTime() + APP_TAG + tag, msg);
		}

		public static void e(String tag, String msg, Throwable tr) {
			Log.e(getAccurateTime() + APP_TAG + tag, msg, tr);
		}
		
		/**
		 * A new formatter is built on every call, with millisecond precision and a colon before
		 * the milliseconds.
		 */
		private static String getAccurateTime()  {  
		        Date date = new Date(System.currentTimeMillis());  
		        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS",Locale.getDefault());  
		        String dateString = sdf.format(date);  
		        return dateString;  
		}  

}
