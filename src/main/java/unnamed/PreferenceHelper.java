package unnamed;

import android.util.Base64;

import com.lenovo.serviceit.HelpApp;

import java.util.Locale;

/**
 * The middle version's name for HelpPreferences, with the other names its screens call. A user's
 * own values live in a preferences file named by getUserKey(key) (the stored value of key, e.g. the
 * signed-in e-mail address).
 */
public class PreferenceHelper extends HelpPreferences {

    public static String get(String key) {
        return getString(key);
    }

    public static String getValue(String key) {
        return getString(key);
    }

    public static String getPrefs(String key) {
        return getString(key);
    }

    public static String getUserKey(String key) {
        return getString(key);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static int getInt(String key) {
        return getInt2(key);
    }

    public static String getString(String file, String key) {
        return getStringInFile(file, key);
    }

    public static String getValue(String file, String key) {
        return getStringInFile(file, key);
    }

    public static String getUserString(String file, String key) {
        return getStringInFile(file, key);
    }

    public static void putString(String file, String key, String value) {
        putStringInFile(file, key, value);
    }

    public static void putUserString(String file, String key, String value) {
        putStringInFile(file, key, value);
    }

    /** The content list that saveContentJson stored for a product (type 0: solutions, else videos). */
    public static SolutionListResponse getProductSolutions(String productId, int type) {
        try {
            SecurePreferences sp = new SecurePreferences(HelpApp.getContext(), "base6411.1.2.0323");
            String key = productId + (type == 0 ? "_solution_" : "_video_") + Locale.getDefault().getLanguage();
            String value = sp.getString(key, "");
            if (value == null || value.isEmpty()) {
                return null;
            }
            String json = new String(Base64.decode(value, Base64.DEFAULT));
            return JsonUtils.getGson().fromJson(json, SolutionListResponse.class);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
            return null;
        }
    }

    public static SolutionListResponse getProductContent(String productId, int type) {
        return getProductSolutions(productId, type);
    }
}
