/*
 * Copies session cookies from a shared cookie store into the WebView CookieManager. saveCookies
 * stores a login response. syncCookies writes every cookie the store builds to each listed domain
 * and then flushes. setCookieFromHeader writes one warranty cookie the same way. Secure cookies go
 * only to the https domain list and the others only to the plain list. There is one instance per
 * process, reached through getInstance, and its constructor turns on cookie acceptance. Each
 * setCookie outcome is logged through an asynchronous callback.
 */
package unnamed;

import android.webkit.CookieManager;

import java.util.List;

public class TokenStore {
    /**
     * Each secure cookie is written once for every entry here.
     */
    public static final String[] secureDomains = {"https://.vendor.example",
            "https://.vendor-uat.example"};

    // The web pages of the base URL (the setting that points at the web API) get the cookies too.
    public static final String[] domains = {".vendor.example", ".vendor-uat.example", AppConfig.getBaseUrl()};

    public final CookieStore store;

    /**
     * The holder class creates the instance on first use, and the JVM initializes it only once.
     */
    public static class SingletonHolder {
        public static final TokenStore instance = new TokenStore();

        public static TokenStore get() {
            return instance;
        }
    }

    public TokenStore() {
        this.store = new CookieStore();
        CookieManager.getInstance().setAcceptCookie(true);
    }

    public void clearAllCookies() {
        // Removal is asynchronous; the callback only logs the boolean the CookieManager reports.
        CookieManager.getInstance().removeAllCookies((v) -> logClearAllCookies(v));
    }

    public static void logClearAllCookies(Boolean value) {
        Logger.log("Cookie-->clearAllCookies:" + value);
    }

    public static TokenStore getInstance() {
        return SingletonHolder.get();
    }

    public String getCookieName() {
        return this.store.getOnlineToken();
    }

    public String getCookieValue() {
        return this.store.getUserId();
    }

    public void saveCookies(LoginSessionResponse apiResponse) {
        this.store.saveCookieData(apiResponse);
    }

    public void syncCookies() {
        // The list is rebuilt from the store on every call, so it reflects whatever saveCookies
        // stored last.
        List<BrowserCookie> cookies = this.store.buildCookieList();
        for (BrowserCookie cookie : cookies) {
            String name = cookie.getName();
            if (cookie.isSecure()) {
                for (String domain : secureDomains) {
                    CookieManager.getInstance().setCookie(domain, cookie.toNetscapeString(), (v) -> logSetSecureCookie(name, domain, v));
                }
            } else {
                for (String domain : domains) {
                    CookieManager.getInstance().setCookie(domain, cookie.toNetscapeString(), (v) -> logSetCookie(name, domain, v));
                }
            }
        }
        // flush writes the in-memory cookies to persistent storage so that they survive a process
        // restart.
        CookieManager.getInstance().flush();
    }

    public static void logSetSecureCookie(String name, String domain, Boolean value) {
        Logger.log("Cookie-->" + name + "(domain:" + domain + "):" + value);
    }

    public static void logSetCookie(String name, String domain, Boolean value) {
        Logger.log("Cookie-->" + name + "(domain:" + domain + "):" + value);
    }

    public static void logSetSecureHeaderCookie(BrowserCookie cookie, String domain, Boolean value) {
        Logger.log("Cookie-->" + cookie.getName() + "(domain:" + domain + "):" + value);
    }

    public static void logSetHeaderCookie(BrowserCookie cookie, String domain, Boolean value) {
        Logger.log("Cookie-->" + cookie.getName() + "(domain:" + domain + "):" + value);
    }

    public void setCookieFromHeader(WarrantyData warrantyData) {
        BrowserCookie cookie = this.store.buildWarrantyCookie(warrantyData);
        // The same domain split applies here, using the header string form of the single warranty
        // cookie.
        if (cookie.isSecure()) {
            for (String domain : secureDomains) {
                CookieManager.getInstance().setCookie(domain, cookie.toNetscapeHeaderString(), (v) -> logSetSecureHeaderCookie(cookie, domain, v));
            }
        } else {
            for (String domain : domains) {
                Logger.log("Cookie-->" +cookie.getName() + "(domain:" + domain + ")");
                CookieManager.getInstance().setCookie(domain, cookie.toNetscapeHeaderString(), (v) -> logSetHeaderCookie(cookie, domain, v));
            }
        }
    }
}
