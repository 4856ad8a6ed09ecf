/*
 * Stores and reads plain strings in a SharedPreferences file opened in private mode under the
 * caller's name; values are kept exactly as passed, with no encoding here.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A private preferences file for values the caller has already encoded.
 */
public class SecurePreferences {
    public final SharedPreferences prefs;

    public SecurePreferences(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}
