/*
 * Static helpers that turn numbers, dates and strings into display text for the current language
 * settings, and that parse or test raw strings. Locale-aware formatting reads its locale from
 * LocaleStorage, and the distance formatter picks miles or kilometres from the saved language and
 * country. The parse helpers return -1 instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.lenovo.serviceit.HelpApp;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {
    public static String formatDistance(double result) {
        MeasureFormat format = MeasureFormat.getInstance(
                Locale.getDefault(),
                MeasureFormat.FormatWidth.SHORT
        );
        final MeasureUnit unit;
        final double meters;
        if (usesImperialUnits()) {
            // The input is divided by the metres in a mile or a kilometre, so 5000 becomes 5 km,
            // or about 3.11 mi where usesImperialUnits holds.
            meters = result / 1609.344;
            unit = MeasureUnit.MILE;
        } else {
            meters = result / 1000.0;
            unit = MeasureUnit.KILOMETER;
        }
        Measure measure = new Measure(meters, unit);
        return format.formatMeasures(measure);
    }

    public static String toEpochMillis(String birthday) throws ParseException {
        // No time zone is set, so the text is read in the device's default zone; text that does
        // not match the pattern throws ParseException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return String.valueOf(format.parse(birthday).getTime());
    }

    public static String formatCompactCount(String count) {
        // Unparseable input becomes -1, so the result is "-1".
        int num = TextFormatUtils.parseIntOrDefault(count);
        if (num < 1000) {
            return String.valueOf(num);
        } else if (num < 999_500) {
            return String.valueOf(Math.round(num / 1_000.0)) + "K";
        } else if (num < 1_000_000_000) {
            return String.valueOf(Math.round(num / 1_000_000.0)) + "M";
        } else {
            return String.valueOf(Math.round(num / 1_000_000_000.0)) + "B";
        }
    }

    public static String unescapeString(String raw) {
        // Literal backslash-n, backslash-t and backslash-r pairs are removed, not turned into
        // characters; then escaped quotes and doubled backslashes each collapse to one character.
        String out = raw
                .replaceAll("\\\\n", "")
                .replaceAll("\\\\t", "")
                .replaceAll("\\\\r", "")
                .replaceAll("\\\\\\\"", "\"")   // 修复转义引号
                .replaceAll("\\\\\\\\", "\\\\");    // 修复反斜杠本身
        // A leading quote marks the text as wrapped, and both the first and last characters are
        // dropped, so abc inside quotes becomes abc. The length check leaves a lone quote
        // unchanged.
        if (out.length() > 1 && out.startsWith("\"")) {
            return out.substring(1, out.length() - 1);
        }
        return out;
    }

    public static SpannableString underlineWithColor(CharSequence variable, Context context, int color) {
        // Null or empty input gives an empty span string instead of throwing.
        if (TextUtils.isEmpty(variable)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(variable);
        // color is a resource id resolved through the context, and both spans cover the whole
        // text.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0,
                variable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 0, variable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static String lastPathSegment(String url) {
        try {
            // split drops trailing empty pieces, so "a/b/c" and "a/b/c/" both give c. "/" splits
            // to nothing and null throws; both end in "" through the catch.
            String[] split = url.split("/");
            return split[split.length - 1];
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 格式化百分比
     */
    public static String formatPercent(double v) {
        // The percent format multiplies by 100, so 0.25 prints as 25% in English.
        NumberFormat percentInstance = NumberFormat.getPercentInstance(LocaleStorage.getLanguageLocale());
        return percentInstance.format(v);
    }

    /**
     * 格式化普通数据
     */
    public static String formatNumber(double v) {
        return NumberFormat.getNumberInstance(LocaleStorage.getLanguageLocale()).format(v);
    }

    public static String formatFloatString(String v) {
        // Non-numeric text throws NumberFormatException, and null throws NullPointerException.
        float val = Float.parseFloat(v);
        return NumberFormat.getNumberInstance(LocaleStorage.getLanguageLocale()).format(val);
    }


    public static boolean isEmptyValue(Object value) {
        // Only null and empty strings count as empty; a blank string such as " " or an empty
        // collection does not.
        if (value == null) return true;
        if (value instanceof String) {
            return TextUtils.isEmpty((String) value);
        }
        return false;
    }

    public static boolean anyEmpty(Object... values) {
        // With no arguments the loop never runs and the result is false.
        for (Object v : values) {
            if (isEmptyValue(v)) return true;
        }
        return false;
    }

    public static double parseDoubleOrDefault(String v) {
        // -1 is the fallback here and in the float, int and long variants, so a failed parse
        // cannot be told apart from the input "-1".
        double d = -1.0D;
        try {
            d = Double.parseDouble(v);
        } catch (Exception e) {
        }
        return d;
    }

    public static float parseFloatOrDefault(String v) {
        float f = -1.0F;
        try {
            f = Float.parseFloat(v);
        } catch (Exception e) {
        }
        return f;
    }

    public static int parseIntOrDefault(String v) {
        // Null, blank, decimal or out-of-range text all fall back to -1, so "3.5" gives -1.
        int i = -1;
        try {
            i = Integer.parseInt(v);
        } catch (Exception e) {
        }
        return i;
    }

    public static long parseLongOrDefault(String v) {
        long l = -1;
        try {
            l = Long.parseLong(v);
        } catch (Exception e) {
        }
        return l;
    }

    public static String formatDateTime(long time) {
        // Zero is treated as no time and gives an empty string.
        if (time == 0) {
            return "";
        }
        java.text.DateFormat localeFormater = java.text.DateFormat.getTimeInstance(
                java.text.DateFormat.SHORT,
                LocaleStorage.getLanguageLocale()
        );
        // A lowercase h in the locale's short time pattern marks a 12-hour clock, since 24-hour
        // patterns use H.
        boolean is12Hour = (localeFormater instanceof SimpleDateFormat) && ((SimpleDateFormat) localeFormater).toPattern().contains("h");
        String bestMatchPatten = is12Hour ? "yyyy-MM-dd hh:mm:ss a" : "yyyy-MM-dd HH:mm:ss";
        // 确保这个模式适应当前区域
        String bestPattern = android.text.format.DateFormat.getBestDateTimePattern(
                LocaleStorage.getLanguageLocale(),
                bestMatchPatten
        );
        // 使用最佳模式创建 SimpleDateFormat 实例
        SimpleDateFormat sdf = new SimpleDateFormat(
                bestPattern,
                LocaleStorage.getLanguageLocale()
        );
        return sdf.format(new Date(time));
    }


    public static String formatDateLong(Date date) {
        // Unlike formatDateTime, the 12- or 24-hour choice follows the device setting, not the
        // locale's time pattern.
        boolean is24 = android.text.format.DateFormat.is24HourFormat(HelpApp.getContext());
        String dateFormat = android.text.format.DateFormat.getBestDateTimePattern(
                LocaleStorage.getLanguageLocale(),
                is24 ? "MMMMdd,yyyyHH:mm:ss" : "MMMMdd,yyyyhh:mm:ss"
        );
        CharSequence sq = android.text.format.DateFormat.format(dateFormat, date);
        return sq.toString();
    }

    public static boolean usesImperialUnits() {
        // A null saved value becomes text such as "null-US" here, which matches none of the cases
        // below.
        String languageAndCountry = LocaleStorage.getSavedLanguage() + "-" + LocaleStorage.getSavedCountry();
        // Three cases match on the language-country pair, and the "LR" case matches on the saved
        // country alone.
        return "en-US".equals(languageAndCountry)
                || "my-MM".equals(languageAndCountry)
                || "LR".equals(LocaleStorage.getSavedCountry())
                || "es-US".equals(languageAndCountry);
    }

    public static boolean isAlphanumeric( String text) {
        // The pattern is compiled on every call. Only ASCII letters and digits pass, the + rejects
        // the empty string, and null text throws NullPointerException.
        String regex = "^[0-9a-zA-Z]+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }
}
