package unnamed;

/**
 * HelpPreferences under the name many callers use.
 */
public class SharedPrefs extends HelpPreferences {

    public static void putString(String key, String value) {
        putString2(key, value);
    }
}
