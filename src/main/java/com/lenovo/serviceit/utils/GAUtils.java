/*
 * Holds the event-name strings for Google Analytics and sends events through a tracker fetched on
 * every call. Callers pass one constant each as action, category and label; several constants in
 * different groups share the same text.
 */
package com.lenovo.serviceit.utils;

import android.content.Context;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import unnamed.DiagnoseHardware;

public class GAUtils {
	/**
	 * Category strings, passed as sendGAEvent's category argument.
	 */
	public final static String GA_EVENT_CATEGORY_PROFILE = "Profile";
	public final static String GA_EVENT_CATEGORY_SYSTEM_UPDATE = "System Update";
	public final static String GA_EVENT_CATEGORY_HARDWARE = "Hardware Diagnostics";
	public final static String GA_EVENT_CATEGORY_SOFTWARE = "Software Diagnostics";
	public final static String GA_EVENT_CATEGORY_WARRANTY_CHECK = "Warranty Check";
	public final static String GA_EVENT_CATEGORY_WARRANTY_POLICY = "Warranty Policy";
	public final static String GA_EVENT_CATEGORY_SOLUTION = "Solution";
	public final static String GA_EVENT_CATEGORY_VIDEO = "Video";
	public final static String GA_EVENT_CATEGORY_LENOVO_ID = "Lenovo ID";
	public final static String GA_EVENT_CATEGORY_ACCOUNT = "Account";
	public final static String GA_EVENT_CATEGORY_PRODUCT = "Product";
	public final static String GA_EVENT_CATEGORY_APP_UPDATE = "App Update";
	public final static String GA_EVENT_CATEGORY_CREATE_ACCOUNT = "Create Account";
	public final static String GA_EVENT_CATEGORY_RESET_PASSWORD = "Reset Password";
	public final static String GA_EVENT_CATEGORY_LOGIN = "Login";
	public final static String GA_EVENT_CATEGORY_LOGIN_OUT = "Login Out";
	public final static String GA_EVENT_CATEGORY_LOGOUT = "Logout";
	public final static String GA_EVENT_CATEGORY_SETTINGS = "Settings";
	
	/**
	 * Request names; AppUpdater passes GA_EVENT_ACTION_API_APP_UPDATE as the label, with
	 * GA_EVENT_ACTIVITY_HTTPREQUEST as the action.
	 */
	public final static String GA_EVENT_ACTION_API_LOGIN = "Login";
	public final static String GA_EVENT_ACTION_API_LOGIN_OUT = "Login Out";
	public final static String GA_EVENT_ACTION_API_RESET_PASSWORD = "Reset Password";
	public final static String GA_EVENT_ACTION_API_GET_PROFILE = "Get Profile";
	public final static String GA_EVENT_ACTION_API_UPDATE_PROFILE = "Update Profile";
	public final static String GA_EVENT_ACTION_API_GET_PRODUCT = "Get Product";
	public final static String GA_EVENT_ACTION_API_UPDATE_PRODUCT = "Update Product";
	public final static String GA_EVENT_ACTION_API_ADD_PRODUCT = "Add Product";
	public final static String GA_EVENT_ACTION_API_DELETE_PRODUCT = "Delete Product";
	public final static String GA_EVENT_ACTION_API_GET_WARRANTY_CHECK = "Get Warranty";
	public final static String GA_EVENT_ACTION_API_GET_WARRANTY_POLICY = "Warranty Policy List";
	public final static String GA_EVENT_ACTION_API_SOLUTION_LIST = "Solution List";
	public final static String GA_EVENT_ACTION_API_SOLUTION_DETAIL = "Solution Detail";
	public final static String GA_EVENT_ACTION_API_VIDEO_LIST = "Video List";
	/**
	 * Holds the same text as GA_EVENT_CATEGORY_VIDEO.
	 */
	public final static String GA_EVENT_GET_SERIES_PRODUCT ="Video";
	/**
	 * Labels recorded for the Yes and No buttons of the new-version dialog.
	 */
	public final static String GA_EVENT_LABLE_NO = "No";
	public final static String GA_EVENT_LABLE_YES = "Yes";
	public final static String GA_EVENT_ACTION_API_APP_UPDATE	= "App Update";		
	public final static String GA_EVENT_ACTION_API_REGISTER = "Create Account";
	public final static String GA_EVENT_ACTION_API_GET_SERIES_PRODUCT = "Get Series";	
	
	/**
	 * User and request activity names, passed as the action argument in the calls shown here.
	 */
	public final static String GA_EVENT_ACTIVITY_HTTPREQUEST = "Http Request";
	public final static String GA_EVENT_ACTIVITY_CLICK = "Click";
	public final static String GA_EVENT_ACTIVITY_EXIT = "Exit";
	public final static String GA_EVENT_ACTIVITY_READ = "Read";
	public final static String GA_EVENT_ACTIVITY_PRODUCT_DETAIL = "Product Detail";
	public final static String GA_EVENT_ACTIVITY_EDIT = "Edit";
	public final static String GA_EVENT_ACTIVITY_SAVE = "Save";
	public final static String GA_EVENT_ACTIVITY_GOTO = "Goto";
	public final static String GA_EVENT_ACTIVITY_FAIL = "Fail";
	public final static String GA_EVENT_ACTIVITY_POPUP="Popup";
	public final static String GA_EVENT_ACTIVITY_SUCCESS="Success";
	public final static String GA_EVENT_ACTIVITY_ENABLE="Enable";
	public final static String GA_EVENT_ACTIVITY_REMOVE_PRODUCT="Remove Product";
	public final static String GA_EVENT_ACTIVITY_ADD_PRODUCT="Add Product";
	public final static String GA_EVENT_ACTIVITY_FILTER = "Filter";
	public final static String GA_EVENT_ACTIVITY_REFRESH = "Refresh";
	public final static String GA_EVENT_ACTIVITY_SUBSCRIBE = "Subscribe";
	public final static String GA_EVENT_ACTIVITY_SUBSCRIBE_UPDATED = "Subscribe Updated";
	public final static String GA_EVENT_ACTIVITY_FIND_SOLUTION = "Find solution";
	public final static String GA_EVENT_ACTIVITY_COPY = "Copy";
	public final static String GA_EVENT_ACTIVITY_EDIT_PRODUCT_SN="Edit Product Sn";
	public final static String GA_EVENT_ACTIVITY_ADD_PRODUCT_SN="Add Product Sn";
	public final static String GA_EVENT_ACTIVITY_ADD_PRODUCT_SUCCESS = "Add Product Success";
	public final static String GA_EVENT_ACTIVITY_EDIT_PRODUCT_SUCCESS = "Edit Product Success";
	public final static String GA_EVENT_ACTIVITY_CHECK_AGAIN="Check again";
	public final static String GA_EVENT_ACTIVITY_ADD_PRODUCT_CATEGORY="Add Product Category";
	public final static String GA_EVENT_ACTIVITY_VERIFY_ACCOUNT = "Verify Account";
	public final static String GA_EVENT_ACTIVITY_RESET_PASSWORD = "Reset Password";
	public final static String GA_EVENT_ACTIVITY_LOGIN = "Login";
	public final static String GA_EVENT_ACTIVITY_REVIEW = "Review";
	public final static String GA_EVENT_ACTIVITY_STAY_SIGNED_IN = "Stay Signedin";
	public final static String GA_EVENT_ACTIVITY_BEGIN_TEST = "Begin Test";
	public final static String GA_EVENT_ACTIVITY_LOGOUT_SUCCESS = "Logout Success";
	public final static String GA_EVENT_ACTIVITY_RESET_PASSWORD_SUCCESS="Reset Password Success";
	public final static String GA_EVENT_ACTIVITY_SEARCH="Search";
	public final static String GA_EVENT_ACTIVITY_SWITCH= "Switch";
	public final static String GA_EVENT_ACTIVITY_CREATE_ACCOUNT = "Create Account";
	public final static String GA_EVENT_ACTIVITY_CREATE_ACCOUNT_SUCCESS = "Create Account Success";
	public final static String GA_EVENT_ACTIVITY_LOGIN_SUCCESS = "Login Success";	

	private final static String TAG = GAUtils.class.getSimpleName();

	/**
	 * The parameters run action, category, label, while MapBuilder.createEvent takes category
	 * first, so the method reorders them. The tracker is looked up by name and property id on the
	 * GoogleAnalytics instance for each event. All calls shown pass a null value.
	 */
	public static void sendGAEvent(Context context, String action, String category, String label, Long value) {
		Tracker t = GoogleAnalytics.getInstance(context).getTracker("EventTest", "UA-XXXXXXXX-X");
		t.send(MapBuilder.createEvent(category, action, label, value).build());

		// Only the action, category and label are logged; the value is not.
		Logger.d(TAG, "send GAEvent, action: " + action);
		Logger.d(TAG, "send GAEvent, category: " + category);
		Logger.d(TAG, "send GAEvent, label: " + label);
	}

	/**
	 * The label joins the item's string form with "/Begin Test"; an item printing as ITEM gives
	 * "ITEM/Begin Test".
	 */
	public static void sendHardwareCheckBeginEvent(Context context, DiagnoseHardware.DiagnoseItem type) {
		sendGAEvent(context, GA_EVENT_ACTIVITY_BEGIN_TEST, GAUtils.GA_EVENT_CATEGORY_HARDWARE, type + "/" + GA_EVENT_ACTIVITY_BEGIN_TEST, null);
	}
}
