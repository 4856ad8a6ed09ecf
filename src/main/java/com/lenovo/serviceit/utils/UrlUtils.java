/*
 * Builds the query URLs for the video and solution list requests. It appends the device selection,
 * the email flag and the lowercase language tag to a base address, and leaves the search,
 * category, sort and paging parameters empty.
 */
package com.lenovo.serviceit.utils;

import android.content.Context;
import android.text.TextUtils;

public class UrlUtils {

	private static String getUrl(Context context, String baseUrl,boolean issendemail) {

		// A saved selection is used as given and must already start with the query marker, since
		// the rest is joined with "&&". Otherwise the device model fills subseries.
		String p = SPUtils.getSelectParam(context);
		
		if(TextUtils.isEmpty(p)){
			p = "?subseries="+(SPUtils.getErrorcodeAlready(context) ? PhoneInfoUtils.getCompleteDeviceModel() : PhoneInfoUtils.getSimpleDeviceModel(context));
		}

		String language = StringUtils.getLanguage();
		if (TextUtils.isEmpty(language)) {
			language = "";
		}
		String realUrl = baseUrl + p + "&&issendemail=" + issendemail + "&&searchkey=" + "&&selectedcategory=" + "&&SortField=" + "&&SortOrder="
				+ "&&selectlanguage=" + language + "&&allowlanguagefallback=true" + "&&pagenum=&&pagesize=";
		return realUrl;
	}

	public static String getVideoListUrl(Context context,boolean issendemail) {
		return getUrl(context, "http://support.example/us/en/api/esupportservice/getvideolistlevel",issendemail);
	}

	public static String getSolutionListUrl(Context context,boolean issendemail) {
		return getUrl(context, "http://support.example/us/en/api/esupportservice/getsolutionlistlevel",issendemail);
	}

}
