/*
 * Connects OkHttp's cookie handling to a PersistentCookieStore built from the given Context. Each
 * response cookie is added to the store with its URL, and the store is queried by URL before each
 * request.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar {
    
    public PersistentCookieStore cookieStore;
    
    public PersistentCookieJar(Context ctx) {
        if (cookieStore == null) {
            cookieStore = new PersistentCookieStore(ctx);
        }
    }
    
    @Override
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> cookies = cookieStore.get(url);
        // OkHttp needs a list here, so a null from the store becomes an empty list.
        return cookies == null ? new ArrayList<Cookie>() : cookies;
    }
    
    @Override
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        if (cookies.size() > 0)
            for (Cookie cookie : cookies) {
                cookieStore.add(url, cookie);
            }
    }

}
