/*
 * Holds an access token and a refresh token in memory for the whole process and mirrors them to a
 * private SharedPreferences file. init must run first: it keeps the application context, without
 * which getPrefs returns null and every read or write here returns empty or does nothing, and it
 * loads saved tokens on a new thread. setTokens updates memory at once and saves on another
 * thread, while the remaining methods read or write one stored string directly.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

public class PreferenceStore {
    public static final PreferenceStore instance = new PreferenceStore();
    /**
     * AtomicReference lets the token getters read without taking the lock that load and save hold.
     */
    public final AtomicReference<String> accessToken = new AtomicReference<>();
    public final AtomicReference<String> refreshToken = new AtomicReference<>();
    /**
     * volatile so a context stored by init is seen by other threads that call getPrefs.
     */
    public volatile Context appContext = null;

    public static PreferenceStore getInstance() {
        return instance;
    }


    public final synchronized void loadFromPrefs() {
        try {
            SharedPreferences prefs = this.getPrefs();
            if (prefs == null) {
                return;
            }
            // A missing key yields null, which leaves hasAccessToken false.
            accessToken.set(prefs.getString(StringDecoder.decode(""), null));
            refreshToken.set(prefs.getString(StringDecoder.decode(""), null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final synchronized void saveToPrefs() {
        try {
            SharedPreferences prefs = this.getPrefs();
            if (prefs == null) {
                return;
            }
            // Both tokens go into one edit, so apply commits them together and writes to disk in
            // the background.
            prefs.edit().putString(
                    StringDecoder.decode(""), accessToken.get()
            ).putString(
                    StringDecoder.decode(""), refreshToken.get()
            ).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void init(Context context) {
        if (context == null) {
            LogUtils.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
        // 保存应用程序级别的Context
        appContext = context.getApplicationContext();

        try {
            // Loading runs off the calling thread; until it finishes, the getters return empty
            // strings for tokens not yet set.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 从Preferences中读取已保存的token
                        PreferenceStore.this.reloadFromPrefs();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception ignored) {
        }
    }

    public final void reloadFromPrefs() {
        LogUtils.info(StringDecoder.decode(""),
                StringDecoder.decode(""));
        this.loadFromPrefs();
    }

    public final SharedPreferences getPrefs() {
        SharedPreferences prefs = null;
        try {
            if (appContext == null) {
                LogUtils.warn(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return null;
            }
            prefs = appContext.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            return prefs;
        } catch (Exception ignore) {
        }
        return prefs;
    }

    public boolean hasAccessToken() {
        return this.accessToken.get() != null;
    }

    public String getAccessToken() {
        String token = this.accessToken.get();
        // A missing token comes back as an empty string rather than null; hasAccessToken tells
        // absence apart.
        if (token == null) {
            token = "";
        }
        return token.toString();
    }

    public String getRefreshToken() {
        return this.refreshToken.get() != null ? this.refreshToken.get().toString() : "";
    }

    public void setTokens(final String accessToken, final String refreshToken) {
        try {
            this.accessToken.set(accessToken);
            this.refreshToken.set(refreshToken);

            // Memory is updated before the thread starts, so the getters see the new tokens even
            // before the save runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PreferenceStore.this.saveToPrefs();
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String readStoredValue() {
        try {
            SharedPreferences prefs = getPrefs();
            if (prefs == null) {
                return "";
            }
            String value = prefs.getString(StringDecoder.decode(""), null);
            // A missing key and missing prefs both come back empty, so callers cannot tell either
            // from a stored empty value.
            return value != null ? value : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized void storeValue(String val) {
        SharedPreferences prefs = this.getPrefs();
        if (prefs == null) {
            return;
        }
        try {
            prefs.edit()
                    .putString(
                            StringDecoder.decode(""), val
                    ).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void storeValueSynced(String val) {
        try {
            SharedPreferences prefs = this.getPrefs();
            if (prefs == null) {
                return;
            }
            // Uses apply like storeValue, so the write to disk still finishes in the background.
            prefs.edit().putString(
                    StringDecoder.decode(""), val
            ).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized String readStoredString() {
        try {
            SharedPreferences prefs = this.getPrefs();
            if (prefs == null) {
                return "";
            }
            String rtn = prefs.getString(
                    StringDecoder.decode(""), null
            );
            if (rtn == null) {
                rtn = "";
            }

            return rtn.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
