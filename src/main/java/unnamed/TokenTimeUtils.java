/*
 * Records when a token was saved as a GMT+8 timestamp string in preferences and judges its age.
 * The token counts as valid while the user is logged in and it is under 30 days old, and a refresh
 * is due once it is over 3 days old. A missing, empty or unparsable value makes both checks return
 * false.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TokenTimeUtils {
    /**
     * Only saveTokenTime uses this shared formatter, and that method is synchronized because
     * SimpleDateFormat must not be shared across threads unguarded. The readers build their own
     * formatter.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    static {
        // A fixed zone makes the saved string and the later parse agree whatever the device's zone
        // is; precision is whole seconds.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }

    public static boolean isTokenValid() {
        String savedTimeStr = HelpPreferences.getString2("token_valid_time");

        if (savedTimeStr != null && !savedTimeStr.isEmpty()) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                fmt.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                Date savedTime = fmt.parse(savedTimeStr);

                long now = new Date().getTime();
                // For a token saved 5 days ago, diff is about 432,000,000 ms. That is below 30
                // days (2,592,000,000 ms), so the token is valid, and above 3 days (259,200,000
                // ms), so a refresh is due.
                long diff = now - savedTime.getTime();

                String diffStr = "Time diff: " + diff;

                // A saved time in the future gives a negative diff, which still counts as under 30
                // days.
                return AccountUtils.isLoggedIn() && (diff < TimeUnit.DAYS.toMillis(30));

            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }

    public static boolean isTokenRefreshDue() {
        String savedTimeStr = HelpPreferences.getString2("token_valid_time");

        if (savedTimeStr != null && !savedTimeStr.isEmpty()) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                fmt.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                Date savedTime = fmt.parse(savedTimeStr);

                long now = new Date().getTime();
                long diff = now - savedTime.getTime();

                String diffStr = "Time diff: " + diff;

                // Strictly greater: a diff of exactly 3 days is not yet due.
                return diff > TimeUnit.DAYS.toMillis(3);


            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }


    public synchronized static void saveTokenTime() {
        String curTimeStr = DATE_FORMAT.format(new Date());
        HelpPreferences.putString2("token_valid_time", curTimeStr);
    }
}
