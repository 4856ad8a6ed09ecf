package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.util.Locale;

/**
 * What the account SDK sends along with its requests: the calling source, the language and the
 * device id.
 */
public final class SourceTracker {
    private static volatile String source;

    private SourceTracker() {
    }

    /** Remembers the source handed to the login screen; null keeps the earlier one. */
    public static void record(String value) {
        if (value != null) {
            source = value;
        }
    }

    /** The recorded source, else the app's package name. */
    public static String getSource(Context context) {
        String s = source;
        return s != null ? s : context.getPackageName();
    }

    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
