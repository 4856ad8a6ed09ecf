/*
 * Reads and writes app settings through the SharedPreferences of HelpApp's context, mostly in the
 * file "help" and in a caller-named file for the InFile variants. Plain getters return "", 0 or
 * false for a missing key, and every write is committed with apply. The encrypted setters store
 * KeyStoreCipher output as a Base64 string, and the matching getters hand the stored string to
 * KeyStoreCipher.decryptRsa, blanking the entry when that throws. saveContentJson stores a
 * response as Base64-encoded Gson JSON in a SecurePreferences store, under a key built from the
 * type and the device language.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.lenovo.serviceit.HelpApp;

import java.util.Locale;

public class HelpPreferences {

    public static String getStringInFile(String spFile,String key) {
        SharedPreferences sp = HelpApp.getContext().getSharedPreferences(spFile, Context.MODE_PRIVATE);
        // A missing key yields "" rather than null.
        return sp.getString(key, "");
    }
    public static void putStringInFile(String spFile,String key, String value) {
        SharedPreferences.Editor edit = HelpApp.getContext().getSharedPreferences(spFile, Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background.
        edit.apply();
    }


    /**
     * getString, putString and getBoolean just forward to the variants ending in 2, which use the
     * file "help".
     */
    public static String getString(String key) {
        return getString2(key);
    }

    public static void putString(String key, String value) {
        // Going through putString2 means a null or empty value removes the key instead of storing
        // it.
        putString2(key, value);
    }

    public static String getString2(String key) {
        SharedPreferences sp = HelpApp.getContext().getSharedPreferences("help", Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static long getLong2(String key) {
        SharedPreferences sp = HelpApp.getContext().getSharedPreferences("help", Context.MODE_PRIVATE);
        // A missing key yields 0.
        return sp.getLong(key, 0);
    }

    public static boolean getBoolean2(String key) {
        SharedPreferences sp = HelpApp.getContext().getSharedPreferences("help", Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    public static boolean getBoolean(String key) {
        return getBoolean2(key);
    }

    public static int getInt2(String key) {
        SharedPreferences sp = HelpApp.getContext().getSharedPreferences("help", Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }


    public static void putLong(String key, long value) {
        SharedPreferences.Editor edit = HelpApp.getContext().getSharedPreferences("help", Context.MODE_PRIVATE).edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = HelpApp.getContext().getSharedPreferences("help", Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor edit = HelpApp.getContext().getSharedPreferences("help", Context.MODE_PRIVATE).edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static void putString2(String key, String value) {
        SharedPreferences.Editor edit = HelpApp.getContext().getSharedPreferences("help", Context.MODE_PRIVATE).edit();
        // TextUtils.isEmpty is true for both null and "", so the key is removed; a later
        // getString2 then returns "" through its default.
        if (TextUtils.isEmpty(value)) {
            edit.remove(key).apply();
        } else {
            edit.putString(key, value);
            edit.apply();
        }
    }

    /**
     * 保存固定格式json
     */
    public static void saveContentJson(String key, int types, SolutionListResponse content) {
        try {
            SecurePreferences sp = new SecurePreferences(HelpApp.getContext(), "base6411.1.2.0323");
            String json = JsonUtils.getGson().toJson(content);
            // getBytes uses the platform default charset, and Base64.DEFAULT inserts line breaks
            // into long output.
            byte[] encode = Base64.encode(json.getBytes(), Base64.DEFAULT);
            String jsonVal = new String(encode);
            // Example: key "faq", types 0 and language "en" give "faq_solution_en"; any nonzero
            // types gives "faq_video_en".
            String keyVal = key + (types == 0 ? "_solution_" : "_video_") + Locale.getDefault().getLanguage();
            sp.put(keyVal, jsonVal);
        } catch (Exception e) {
            // Any failure, including serialization, is only logged and nothing is stored.
            Logger.log(e.getLocalizedMessage());
        }

    }

    /**
     * SP加密保存value
     */
    public static void putEncryptedString(String key, String value) {
        try {
            SharedPreferences.Editor edit = HelpApp.getContext().getSharedPreferences("help", Context.MODE_PRIVATE).edit();
            // An empty value removes the key instead of being encrypted.
            if (StringUtils.isEmpty(value)) {
                edit.remove(key).apply();
            } else {
                byte[] bytes = KeyStoreCipher.encryptWithCertificate(value);
                // The cipher output is binary, so it is Base64-encoded to fit in a string
                // preference.
                String result = Base64.encodeToString(bytes, Base64.DEFAULT);
                edit.putString(key, result);
                edit.apply();
            }
        } catch (Throwable throwable) {
            String key1 = "加密失败，清空数据" + "->" + key + ";" + throwable.getMessage();
            Logger.log(key1);
        }
    }

    /**
     * SP解密获取value
     */
    public static String getDecryptedString(String key, String defVl) {
        String decryptInfo = "";
        SharedPreferences sp = HelpApp.getContext().getSharedPreferences("help", Context.MODE_PRIVATE);
        // defVl is returned by getString only when the key is missing, and then it too goes to
        // decryption if it is not empty.
        String s = sp.getString(key, defVl);
        if (StringUtils.isEmpty(s)) {
            // An empty stored value returns "" rather than defVl.
            return decryptInfo;
        }
        try {
            byte[] bytes = KeyStoreCipher.decryptRsa(s);
            // new String uses the platform default charset to turn the decrypted bytes back into
            // text.
            decryptInfo = new String(bytes);
        } catch (Throwable throwable) {
            // The entry is overwritten with "", so the next read returns "" at the emptiness check
            // without trying to decrypt again; this call itself also returns "".
            String key1 = "解密失败，清空数据" + "->" + key + ";" + throwable.getMessage();
            Logger.log(key1);
            // 加解密异常，清空数据
            sp.edit().putString(key, "").apply();
        }
        return decryptInfo;
    }

    /**
     * SP加密保存value
     */
    public static void putEncryptedStringInFile(String spFile,String key, String value) {
        // Same as putEncryptedString, but in the caller-named file spFile.
        SharedPreferences sp = HelpApp.getContext().getSharedPreferences(spFile, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        try {
            if (StringUtils.isEmpty(value)) {
                edit.remove(key).apply();
            } else {
                byte[] bytes = KeyStoreCipher.encryptWithCertificate(value);
                String result = Base64.encodeToString(bytes, Base64.DEFAULT);
                edit.putString(key, result);
                edit.apply();
            }
        } catch (Throwable throwable) {
            String key1 = "加密失败，清空数据" + "->spFile:"+spFile+":" + key + ";" + throwable.getMessage();
            Logger.log(key1);
        }
    }
    /**
     * SP解密获取value
     */
    public static String getDecryptedStringInFile(String spFile,String key, String defVl) {
        String decryptInfo = "";
        SharedPreferences sp = HelpApp.getContext().getSharedPreferences(spFile, Context.MODE_PRIVATE);
        String s = sp.getString(key, defVl);
        // Same flow as getDecryptedString on file spFile: empty or missing values skip decryption
        // and return "".
        if (!StringUtils.isEmpty(s)) {
            // value不为空走这里
            try {
                byte[] decryptedBytes = KeyStoreCipher.decryptRsa(s);
                decryptInfo = new String(decryptedBytes);
            } catch (Throwable throwable) {
                // Failure blanks the entry in spFile, so later reads return "" without decrypting.
                String key1 = "解密失败，清空数据" + "->spFile"+spFile+":" + key + ";" + throwable.getMessage();
                Logger.log(key1);
                // 加解密异常，清空数据
                sp.edit().putString(key, "").apply();
            }
        }
        return decryptInfo;
    }

}
