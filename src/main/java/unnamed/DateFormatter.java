package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a server date for display: epoch milliseconds, or an ISO date-time ("2020-01-31T10:20:30")
 * shown as "2020-01-31 10:20". Other text is shown as it is.
 */
public class DateFormatter {
    public static String format(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String value = time.trim();
        if (value.matches("\\d{10,13}")) {
            long millis = Long.parseLong(value);
            if (value.length() == 10) {
                millis *= 1000;
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
        }
        if (value.matches("\\d{4}-\\d{2}-\\d{2}[T ]\\d{2}:\\d{2}.*")) {
            return value.substring(0, 10) + " " + value.substring(11, 16);
        }
        return value;
    }
}
