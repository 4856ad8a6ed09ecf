/*
 * Static text helpers with no shared state beyond the log tag: styled link text from a color
 * resource, the last segment of a URL path, unescaping of a server reply sent as a quoted escaped
 * string, a coarse age label for a hyphenated release date, a locale-dependent current-time
 * string, file sizes with resource unit labels, and a lowercase language-country tag.
 */
package com.lenovo.serviceit.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.lenovo.serviceit.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {
	private static final String TAG = StringUtils.class.getSimpleName();

	public static SpannableString getLinkStr(CharSequence str, Context context) {
		return getLinkStr(str, context, R.color.bar_text);
	}

	/**
	 * The color is a resource id resolved through the context, and both spans cover the whole
	 * text. Null or empty input gives an empty SpannableString with no spans.
	 */
	public static SpannableString getLinkStr(CharSequence str, Context context, int color) {
		SpannableString ss;
		if (TextUtils.isEmpty(str))
			ss = new SpannableString("");
		else {
			ss = new SpannableString(str);
			ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, str.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new UnderlineSpan(), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}

	public static String getNameByUrl(String url) {
		// split drops trailing empty parts, so "a/b/f.pdf" gives "f.pdf" and "a/b/" gives "b".
		String[] temps = url.split("/");
		String filename = temps[temps.length - 1];
		return filename;
	}

	public static String formatServerResponse(String result) {
		String slash = "\\\\\\\"";
		String doubleS = "\\\\\\\\";
		// The patterns match literal escape text, not control characters: backslash-n, backslash-t
		// and backslash-r are removed, backslash-quote becomes a quote, and a doubled backslash
		// becomes one.
		String s = result.replaceAll("\\\\n", "").replaceAll("\\\\t", "").replaceAll("\\\\r", "")
				.replaceAll(slash, "\"").replaceAll(doubleS, "\\\\");
		// When the reply was wrapped in quotes, the first and last characters are dropped.
		if (s.length() > 1 && s.startsWith("\"")) {
			return s.substring(1, s.length() - 1);
		}
		return s;
	}

	/**
	 * Only the largest field that differs is reported, as a plain field difference. With the same
	 * year and month, days 10 apart give 1W and days 3 apart give 3D. Fewer than three parts give
	 * N/A.
	 */
	public static String getReleaseDateInterval(String releaseDate) {
		String[] rd = releaseDate.split("-");
		String interval;
		if (rd.length < 3) {
			interval = "N/A";
		} else {
			Date today = new Date();
			int y = today.getYear() + 1900;
			if (y != parseInt(rd[0])) {
				interval = y - parseInt(rd[0]) + "Y";
			} else if ((today.getMonth() + 1) != parseInt(rd[1])) {
				interval = (today.getMonth() + 1 - parseInt(rd[1])) + "M";
			} else if (today.getDate() != parseInt(rd[2])) {
				int d = today.getDate() - parseInt(rd[2]);
				if (d >= 7) {
					interval = (d / 7) + "W";
				} else {
					interval = d + "D";
				}
			} else {
				interval = "Today";
			}
		}
		return interval;
	}

	/**
	 * Returns -1 for null or non-numeric text after logging it, so a failure looks the same as a
	 * parsed "-1".
	 */
	public static int parseInt(String integer) {
		int result = -1;
		try {
			result = Integer.parseInt(integer);
		} catch (Exception e) {
			Logger.e(TAG, "parseInt", e);
		}
		return result;
	}

	public static String getCurrentTimeString() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		String currentTime = sdf.format(date);
		if ("TH".equalsIgnoreCase(Locale.getDefault().getCountry())) {
			// Thai format: day, Thai month abbreviation, Buddhist era year, time
			String[] currentTimes = currentTime.split(" ");
			String[] ymdStr = currentTimes[0].split("-");
			// Shifts the year to the Buddhist era by adding 543, while the time part keeps its
			// HH:mm form.
			int year = Integer.valueOf(ymdStr[0]) + 543;

			currentTime = ymdStr[2] + " " + getThMonth(ymdStr[1]) + " " + year + " " + currentTimes[1] + "น.";
		}
		// This is checked after the Thai branch, so for the language code uk this time-first
		// format wins.
		if ("UK".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
			SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm dd-MM-yyyy", Locale.getDefault());
			currentTime = sdf1.format(date);
		}
		return currentTime;
	}

	private static String getThMonth(String month) {

		String thMonth = "";

		switch (month) {
		case "01":
			thMonth = "ม.ค.";
			break;
		case "02":
			thMonth = "ก.พ.";
			break;
		case "03":
			thMonth = "มี.ค.";
			break;
		case "04":
			thMonth = "เม.ย.";
			break;
		case "05":
			thMonth = "พ.ค.";
			break;
		case "06":
			thMonth = "มิ.ย.";
			break;
		case "07":
			thMonth = "ก.ค.";
			break;
		case "08":
			thMonth = "ส.ค.";
			break;
		case "09":
			thMonth = "ก.ย.";
			break;
		case "10":
			thMonth = "ต.ค.";
			break;
		case "11":
			thMonth = "พ.ย.";
			break;
		case "12":
			thMonth = "ธ.ค.";
			break;
		default:
			break;
		}
		return thMonth;
	}

	/**
	 * Thresholds are powers of 1024 and the pattern keeps two decimals: 1536 gives "1.50" plus
	 * k_text and 512 gives "512.00" plus b_text. Zero returns "0" without a unit.
	 */
	public static String formetFileSize(long fileS, Context context) {// 转换文件大小 
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (fileS == 0) {
			fileSizeString = "0";
		} else if (fileS < 1024) {
			fileSizeString = df.format((double) fileS) + context.getString(R.string.b_text);
		} else if (fileS < 1048576) {
			fileSizeString = df.format((double) fileS / 1024) + context.getString(R.string.k_text);
		} else if (fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + context.getString(R.string.m_text);
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + context.getString(R.string.g_text);
		}
		return fileSizeString;
	}

	public static String getLanguage() {
		Locale l = Locale.getDefault();
		 //zh-CN  and  zh-TW
		String language = updateLanguage(Locale.getDefault().getLanguage()) + "-" + Locale.getDefault().getCountry();
		// For example, en_US becomes "en-us". An empty country leaves a trailing hyphen.
		return language.toLowerCase(Locale.getDefault());
	}
	
	/**
	 * Replaces the legacy ISO 639 codes that Locale may report with their current forms. Any other
	 * code passes through lowercased.
	 */
	private static String updateLanguage(String old){
		String language = old.toLowerCase(Locale.getDefault());
		if(language.equals("iw")){
			language = "he";//Hebrew
	    }else if(language.equals("in")){
	    	language = "id";//Indonesian
	    }else if(language.equals("ji")){
	    	language = "yi";//Yiddish
	    }
		return language;
	}

}
