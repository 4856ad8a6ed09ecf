/*
 * Keeps cookies in a two-level map (host, then "name@domain", then cookie), mirrored in a
 * preferences file. In that file each key is "host|name@domain" and each value is Base64 text of a
 * serialized SerializableCookie. The constructor rebuilds the map from the file. add, get and
 * removeAll are synchronized on the instance and change the map and the file together.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The HTTP cookies of the app by host, kept in memory and in a preferences file (each cookie as a
 * serialized SerializableCookie), so that sessions survive a restart. Expired cookies are dropped.
 */
public class PersistentCookieStore {
    static final String PREFS_NAME = "http_cookies";
    public final SharedPreferences prefs;
    public final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    /**
     * An entry is skipped if its value cannot be decoded or its key has no "|" after at least one
     * character; such entries stay in the file.
     */
    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            String key = entry.getKey();
            int split = key.indexOf('|');
            if (cookie != null && split > 0) {
                String host = key.substring(0, split);
                Map<String, Cookie> map = cookies.get(host);
                if (map == null) {
                    map = new HashMap<>();
                    cookies.put(host, map);
                }
                map.put(key.substring(split + 1), cookie);
            }
        }
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        String host = url.host();
        // The map key joins name and domain, so two cookies with the same name but different
        // domains are kept apart.
        String name = cookie.name() + "@" + cookie.domain();
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new HashMap<>();
            cookies.put(host, map);
        }
        // A cookie that has already expired deletes any stored cookie with the same name and
        // domain instead of being stored itself.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            map.remove(name);
            prefs.edit().remove(host + "|" + name).apply();
        } else {
            map.put(name, cookie);
            prefs.edit().putString(host + "|" + name, encode(cookie)).apply();
        }
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> map = cookies.get(url.host());
        if (map != null) {
            long now = System.currentTimeMillis();
            for (Cookie cookie : map.values()) {
                // Expired cookies are left out of the result but stay in the map and the file
                // until they are replaced or cleared.
                if (cookie.expiresAt() >= now && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    public synchronized void removeAll() {
        cookies.clear();
        prefs.edit().clear().apply();
    }

    static String encode(Cookie cookie) {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new SerializableCookie(cookie));
            out.flush();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.error(e);
            return "";
        }
    }

    static Cookie decode(String text) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return ((SerializableCookie) in.readObject()).getCookies();
        } catch (Exception e) {
            // Any failure to decode gives null, and the constructor then skips that entry.
            return null;
        }
    }
}
