package unnamed;

import android.webkit.CookieManager;

/**
 * Session of the embedded shop pages. The shop keeps its cart and locale in session cookies, so a
 * new sign-in or a new country or language starts a new shop session.
 */
public class StoreManager {
    private static final StoreManager INSTANCE = new StoreManager();
    public String account;

    public static StoreManager getInstance() {
        return INSTANCE;
    }

    public void setAccount(String account) {
        this.account = account;
        refresh();
    }

    /**
     * Drops the shop's session cookies; the next shop page opens a session for the current
     * account and locale.
     */
    public void refresh() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } catch (RuntimeException e) {
            // No WebView provider on this device; there are no shop cookies either.
            Logger.error(e);
        }
    }
}
