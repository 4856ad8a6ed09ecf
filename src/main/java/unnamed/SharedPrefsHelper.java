/*
 * Wraps one private SharedPreferences file, either the fixed "id_default" file or a file named by
 * the caller. It offers a string getter and a string setter that writes before returning.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPrefs Helper
 */

public class SharedPrefsHelper {
    public SharedPreferences prefs;
    /**
     * One editor is kept and reused for every write made through this helper.
     */
    public SharedPreferences.Editor editor;

    public SharedPrefsHelper(Context context) {
        initEditor(context);
    }

    public SharedPrefsHelper(Context context, String fileName) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public final void initEditor(Context context) {
        prefs = context.getSharedPreferences("id_default", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        // commit writes on the calling thread before returning, unlike apply, so the value is
        // stored by the time putString ends.
        editor.commit();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}
