/*
 * Parses, formats and compares date strings and millisecond times, taking the locale from
 * LocaleStorage and output patterns from string resources. Most parse failures are swallowed: the
 * comparison and UTC methods return 0, and the OrOriginal methods return their input unchanged.
 * daysSince builds on utcToLocalTime, the OrOriginal methods combine parseMillis with formatDate
 * or formatDateTime, and getDateRange sizes its array with daysBetween.
 */
package unnamed;

import android.text.format.DateFormat;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * General Date utility
 */
public class DateUtils {

    /**
     * 把给定的字符串时间与当前时间比较
     * @return date1<date2 return -1
     *         date1=date2 return 0
     *         date1>data2 return 1
     *         解析失败 return 0
     */
    public static int compareWithNow(String confirm_date) {
        // The pattern is the locale's best form of a year-month-day-hour-minute skeleton, with
        // slashes turned into dashes and commas dropped, so the input must be written in that
        // adjusted form; the parser itself uses the default locale.
        String pattern = DateFormat.getBestDateTimePattern((LocaleStorage.getLanguageLocale()), "yyyy-MM-dd HH:mm");
        pattern = pattern.replaceAll("/", "-");
        if (pattern.contains(",")) pattern = pattern.replaceAll(",", "");
        
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        java.util.Date date1;
        try {
            date1 = sdf.parse(confirm_date);
        } catch (ParseException e1) {
            e1.printStackTrace();
            // A parse failure returns 0, the same result as an equal time.
            return 0;
        }
        java.util.Date date2 = new java.util.Date();
        return date1.compareTo(date2);
    }

    /**
     * 计算两个日期间隔多少天
     * 
     * @return 实际日期间隔有几天
     */
    public static int daysBetween(java.util.Date date1, java.util.Date date2) {
        long time1 = date1.getTime();
        long time2 = date2.getTime();
        // Integer division truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return (int) between_days;
    }

    public static String todayString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", LocaleStorage.getLanguageLocale());
        return sdf.format(new Date());
    }

    /**
     * 算出指定日期中间的 Calendar 数组列表
     */
    public static Calendar[] getDateRange(java.util.Date startDate, java.util.Date endDate) {
        Calendar startCal = Calendar.getInstance(), endCal = Calendar.getInstance();
        startCal.setTime(startDate);
        endCal.setTime(endDate);
        // Adding the end zone offset and subtracting the start one keeps a daylight-saving change
        // between the dates from cutting the day count short by an hour.
        int days2 = daysBetween(startDate, new Date(endDate.getTime()
                + endCal.getTimeZone().getOffset(endDate.getTime())
                - startCal.getTimeZone().getOffset(startDate.getTime())));
        // There is one slot per calendar step, with both ends included: day 1 at 10:00 to day 3 at
        // 10:00 gives 2 days and three entries. With an end of day 3 at 09:00, the count truncates
        // to 1 and the loop stops after two entries.
        Calendar[] plans = new Calendar[days2 + 1];
        int i = 0;
        while (!startCal.after(endCal)) {
            plans[i] = (Calendar) startCal.clone();
            startCal.add(Calendar.DATE, 1);
            i += 1;
        }
        return plans;
    }

    public static String formatDate(long dateTime) {
        String format = HelpApp.getInstance().getString(R.string.date_format_yyyyMMdd);
        return new SimpleDateFormat(format, LocaleStorage.getLanguageLocale()).format(new java.util.Date(dateTime));
    }

    public static String formatDateTime(long dateTime) {
        String format = HelpApp.getInstance().getString(R.string.date_format_yyyyMMddHHmmss);
        return new SimpleDateFormat(format, LocaleStorage.getLanguageLocale()).format(new java.util.Date(dateTime));
    }

    public static boolean isProductSaveDateToday() {
        String saveDateString = HelpPreferences.getString2("all_product_save_date");
        return saveDateString.equalsIgnoreCase(todayString());
    }

    public static boolean isValidDate(String dateStr) {
        // Non-lenient parsing rejects out-of-range fields such as month 13, though text after a
        // valid leading date is not checked.
        java.text.DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            format.parse(dateStr);
        } catch (ParseException e) {
            return false;
        }
        return true;
    }

    public static long parseMillis(String dateTimeStr) {
        return new DateTimeValue(dateTimeStr).getMillis();
    }

    /**
     * utc time parse to locale time
     */
    public static long utcToLocalTime(String utcTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        SimpleDateFormat formatText = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date tempDate = format.parse(utcTime);
            if(tempDate!=null){
                long utcDateTime = tempDate.getTime();
                Logger.log("utcDateTime:"+utcDateTime);
                // Formatting the instant as a date in the device zone and parsing it back yields
                // local midnight of that day, so the time of day is dropped. For example, 23:30
                // UTC in a zone two hours ahead becomes midnight of the next local day.
                formatText.setTimeZone(TimeZone.getDefault());
                String formatStr = formatText.format(utcDateTime);
                Logger.log("UTC Convert:" + utcTime + "->" + formatStr);
                Date localDate = formatText.parse(formatStr);
                if(localDate!=null){
                    long localTime =  localDate.getTime();
                    Logger.log("localDateTime:"+localTime);
                    return localTime;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(e);

        }
        return 0;
    }

    /**
     * utc time parse to millis
     */
    public static long parseUtcMillis(String utcTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date tempDate = format.parse(utcTime);
            if(tempDate!=null){
                // Unlike utcToLocalTime, this keeps the time of day.
                return tempDate.getTime();
            }

        } catch (Exception e) {
            e.printStackTrace();


        }
        return 0;
    }
    public static int daysSince(String dateString){
        // A string that fails to parse gives 0 here, so the count becomes days since the epoch.
        long sinceTime =  utcToLocalTime(dateString);
        long cost = Calendar.getInstance().getTimeInMillis() - sinceTime;
        int days;
        // Partial days round away from zero: 30 hours gives 2 and minus 30 hours gives -2, while
        // exactly 0 stays 0.
        if(cost>0){
            days = (int) Math.ceil(cost*1.0/(24*3600*1000));
        }else{
            days = (int) Math.floor(cost*1.0/(24*3600*1000));
        }
        Logger.log("days:"+days);
        return days;
    }

    public static String formatDateTimeOrOriginal(String original) {
        String converted = original;
        try {
            // If parsing or formatting throws, the input string is returned unchanged.
            long time = DateUtils.parseMillis(original);
            converted = DateUtils.formatDateTime(time);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return converted;
    }

    public static String formatDateOrOriginal(String original) {
        String converted = original;
        try {
            long time = DateUtils.parseMillis(original);
            converted = DateUtils.formatDate(time);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return converted;
    }
}
