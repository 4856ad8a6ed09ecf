package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Small helpers of the middle version's service screens.
 */
public class CommonUtils {
    /** The time of text read with the given pattern, 0 when it does not parse. */
    public static long getTimeMillis(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
