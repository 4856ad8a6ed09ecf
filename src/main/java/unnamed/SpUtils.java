/*
 * Reads and writes boolean and string values in the private "help" SharedPreferences file, opening
 * it through prefs on each call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's "help" preferences file.
 */
public final class SpUtils {

    private SpUtils() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("help", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void put(Context context, String key, boolean value) {
        // apply updates memory at once and disk in the background, so a following get sees the new
        // value while the write to disk may not have finished yet.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
