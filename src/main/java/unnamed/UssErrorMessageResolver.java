package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Singleton mapping server fault codes to localized strings. It keeps the last code and message in
 * errorCode and errorMessage.
 */
public class UssErrorMessageResolver {
	public static UssErrorMessageResolver sharedInstance = null;
	
	
	public String errorCode;
	public String errorMessage;

	
	/**
	 * Synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized UssErrorMessageResolver getInstance(){
		if(sharedInstance==null){
			sharedInstance = new UssErrorMessageResolver();
		}
		
		return sharedInstance;
	}
	
	/**
	 * Synchronized so two callers cannot interleave their updates of errorCode and errorMessage.
	 */
	public synchronized String getErrorMessage(Context context,String faultCode){
		String errorMsg = "";
		Resources resources = context.getResources();
		
		// Codes compare ignoring case, and faultCode must not be null. Codes 100, 103 and 135
		// share one message. Any unlisted code gets the same text as 200.
		if (faultCode.equalsIgnoreCase("-1")) {
			errorMsg = resources.getString(UssUtils.getLsfResourceId(context,"string","psauthen_error1"));
		} else if (faultCode.equalsIgnoreCase("101")) {
			errorMsg = resources.getString(UssUtils.getLsfResourceId(context,"string","psauthen_error4"));
		} else if (faultCode.equalsIgnoreCase("100") || faultCode.equalsIgnoreCase("103") || faultCode.equalsIgnoreCase("135")) {
			errorMsg = resources.getString(UssUtils.getLsfResourceId(context,"string","psauthen_error3") );
		} else if (faultCode.equalsIgnoreCase("105")) {
			errorMsg = resources.getString(UssUtils.getLsfResourceId(context,"string","psauthen_error5"));
		} else if (faultCode.equalsIgnoreCase("111")) {
			errorMsg = resources.getString(UssUtils.getLsfResourceId(context,"string","psauthen_error6"));
		} else if (faultCode.equalsIgnoreCase("151")) {
			errorMsg = resources.getString(UssUtils.getLsfResourceId(context,"string","psauthen_error7"));
		} else if (faultCode.equalsIgnoreCase("200")) {
			errorMsg = resources.getString(UssUtils.getLsfResourceId(context,"string","psauthen_error8"));
		} else if (faultCode.equalsIgnoreCase("202")) {
			errorMsg = resources.getString(UssUtils.getLsfResourceId(context,"string","psauthen_error2"));
		} else if (faultCode.equalsIgnoreCase("204")) {
			errorMsg = resources.getString(UssUtils.getLsfResourceId(context,"string","psauthen_error10"));
		} else if (faultCode.equalsIgnoreCase("999")) {
			errorMsg = resources.getString(UssUtils.getLsfResourceId(context,"string","psauthen_text20"));
		} else if (faultCode.equalsIgnoreCase("120")) {
			errorMsg = resources.getString(UssUtils.getLsfResourceId(context,"string", "tgt_error"));
		} else if (faultCode.equalsIgnoreCase("121")) {
			errorMsg = resources.getString(UssUtils.getLsfResourceId(context,"string", "lenovouser_login_error13"));
		} else if (faultCode.equalsIgnoreCase("195")) {
			errorMsg = resources.getString(UssUtils.getLsfResourceId(context,"string", "psauthen_error9"));
		} else if(faultCode.equalsIgnoreCase("903")){
			errorMsg = resources.getString(UssUtils.getLsfResourceId(context,"string", "avatartoo_often"));
		} else if(faultCode.equalsIgnoreCase("1002")){
            errorMsg = resources.getString(UssUtils.getLsfResourceId(context,"string", "alias_used"));
        } else {
			errorMsg = resources.getString(UssUtils.getLsfResourceId(context,"string","psauthen_error8"));
		}
		// The result is also stored, replacing the previous code and message.
		errorMessage = errorMsg;
		errorCode = faultCode;
		return errorMessage;
		
	}

	/**
	 * Same mapping through a different lookup. Most names are resolved with getIdentifier under a
	 * com_lenovo_lsf_ prefix. Codes 121, 195, 903 and 1002 fall to the default here. Note the
	 * reversed argument order.
	 */
	public synchronized void loadErrorMessage(String faultCode,Context context) {
		String errorMsg = "";
		String packageName;
		Resources resources;
		// If the context cannot supply its package or resources, the method returns early and
		// leaves the previous errorCode and errorMessage unchanged.
		try{
			packageName = context.getPackageName();
			resources = context.getResources();
		}catch(Exception e){
			e.printStackTrace();
			return;
		}
		// The code is recorded before the lookup, so it is already updated if getString throws.
		this.errorCode = faultCode;
		int resId;
		if (faultCode.equalsIgnoreCase("-1")) {
			resId = resources.getIdentifier("com_lenovo_lsf_psauthen_error1",
					"string", packageName);

		} else if (faultCode.equalsIgnoreCase("101")) {
			resId = resources.getIdentifier("com_lenovo_lsf_psauthen_error4",
					"string", packageName);
		} else if (faultCode.equalsIgnoreCase("100") || faultCode.equalsIgnoreCase("103") || faultCode.equalsIgnoreCase("135")) {
			resId = resources.getIdentifier("com_lenovo_lsf_psauthen_error3",
					"string", packageName);

		} else if (faultCode.equalsIgnoreCase("105")) {
			resId = resources.getIdentifier("com_lenovo_lsf_psauthen_error5",
					"string", packageName);
		} else if (faultCode.equalsIgnoreCase("111")) {
			resId = resources.getIdentifier("com_lenovo_lsf_psauthen_error6",
					"string", packageName);
		} else if (faultCode.equalsIgnoreCase("151")) {
			resId = resources.getIdentifier("com_lenovo_lsf_psauthen_error7",
					"string", packageName);
		} else if (faultCode.equalsIgnoreCase("200")) {
			resId = resources.getIdentifier("com_lenovo_lsf_psauthen_error8",
					"string", packageName);
		} else if (faultCode.equalsIgnoreCase("202")) {
			resId = resources.getIdentifier("com_lenovo_lsf_psauthen_error2",
					"string", packageName);
		} else if (faultCode.equalsIgnoreCase("204")) {
			resId = UssUtils.getLsfResourceId(context,"string","psauthen_error10");
		} else if (faultCode.equalsIgnoreCase("999")) {
			resId = UssUtils.getLsfResourceId(context,"string","psauthen_text20");
		} else if (faultCode.equalsIgnoreCase("120")) {
			resId = UssUtils.getLsfResourceId(context,"string","tgt_error");
		} else {
			resId = resources.getIdentifier("com_lenovo_lsf_psauthen_error8",
					"string", packageName);
		}
		if (resId != -1 && resId != 0)
			errorMsg = resources.getString(resId);
		else
			errorMsg = "unknown error";
		this.errorMessage = errorMsg;
	}

}
