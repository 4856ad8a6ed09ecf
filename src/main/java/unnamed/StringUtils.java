package unnamed;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * The string helpers of com.lenovo.serviceit.utils.StringUtils, under the unnamed package, with
 * the checks that the main version adds.
 */
public class StringUtils extends com.lenovo.serviceit.utils.StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** Rejects a missing required value. */
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }
    }

    /** True for an empty serial or one with characters other than letters, digits and '-'. */
    public static boolean isInvalidInput(String input) {
        return input == null || input.trim().isEmpty() || !input.trim().matches("[A-Za-z0-9\\-]+");
    }

    /** e.g. 1536 gives "1.5K" and 3 * 1024 * 1024 gives "3M". */
    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("#.#");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "K";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "M";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "G";
    }
}
