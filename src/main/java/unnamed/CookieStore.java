/*
 * Turns a login session, stored as JSON and read through UserDataPrefetcher, into cookies, an
 * online token and a user id. Each accessor re-reads and re-parses the JSON with Gson, so nothing
 * is cached between calls. saveCookieData writes a session as an encrypted preference and then
 * starts the prefetcher's cookie task.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CookieStore {

    /**
     * Returns an empty list, never null, when there is no session.
     */
    public List<BrowserCookie> buildCookieList() {

        List<BrowserCookie> cookies = new ArrayList<>();
        HashMap<String, String> cookieMap = getCookieMap();
        if (cookieMap != null) {
            for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                String key = entry.getKey();
                BrowserCookie cookie = new BrowserCookie(key, entry.getValue());
                // "online-token" is Secure, SameSite=Lax and HttpOnly. "ckl" is Secure and Lax but
                // not HttpOnly. Every other cookie is Secure with SameSite=None.
                if ("online-token".equalsIgnoreCase(key)) {
                    cookie.secure(true).sameSite("Lax").httpOnly(true);
                } else if ("ckl".equalsIgnoreCase(key)) {
                    cookie.secure(true).sameSite("Lax");
                } else {
                    cookie.secure(true).sameSite("None");
                }
                cookies.add(cookie);
            }

        }

        return cookies;
    }

    @Nullable
    public final LoginSessionResponse getSessionData() {
        String sessionDataString = UserDataPrefetcher.getInstance().getCookie();
        if (TextUtils.isEmpty(sessionDataString)) {
            return null;
        }

        return JsonUtils.getGson().fromJson(sessionDataString, LoginSessionResponse.class);
    }

    @Nullable
    public HashMap<String, String> getCookieMap() {
        LoginSessionResponse sessionData = getSessionData();
        if (sessionData == null) {
            return null;
        }
        return sessionData.getCookies();
    }

    public String getOnlineToken() {
        // An empty string is returned only when there is no session. Otherwise HashMap.get gives
        // null when the key is absent.
        String token = "";
        LoginSessionResponse sessionData = getSessionData();
        if (sessionData == null) {
            return token;
        }
        return sessionData.getCookies().get("online-token");
    }

    public String getUserId() {
        String id = "";
        LoginSessionResponse sessionData = getSessionData();
        if (sessionData == null) {
            return id;
        }
        // A null or empty id leaves the result as "".
        if (!TextUtils.isEmpty(sessionData.getId())) {
            id = sessionData.getId();
        }
        return id;
    }

    public BrowserCookie buildWarrantyCookie(WarrantyData data) {
        // Uri.encode percent-encodes the JSON so that quotes, commas and spaces can sit in a
        // cookie value.
        BrowserCookie cookie = new BrowserCookie("Warranty_Support_Data", Uri.encode(JsonUtils.getGson().toJson(data)));
        return cookie;
    }

    public void saveCookieData(LoginSessionResponse sessionData) {

        // The session is written before the prefetcher's cookie task is started.
        HelpPreferences.putEncryptedString("SHARED_PREFERENCES_SHOP_COOKIE", JsonUtils.getGson().toJson(sessionData));
        UserDataPrefetcher.getInstance().startCookieTask();
    }
}
