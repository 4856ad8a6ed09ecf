/*
 * Country and language come from LocaleStorage, and many getters here only delegate to another
 * getter under a second name. getBaseUrl reads the system property on each call, but
 * ApiUrls.baseUrl and ApiConstants capture it once, when those classes load. Header and parameter
 * maps are built anew on each call. Shop pages derive from getShopUrl, which prefers the site
 * LocaleStorage reports for the country.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.lenovo.serviceit.HelpApp;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * App-wide settings: the web API base URL, the common request headers and parameters, the chosen
 * country and language (kept by LocaleStorage) and the shop site's pages.
 * The base URL is the Java system property "serviceit.baseUrl" (default http://127.0.0.1:8080/).
 */
public class AppConfig {
    public static final String BASE_URL_PROPERTY = "serviceit.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * These bases all equal getBaseUrl; no endpoint group has a host of its own.
     */
    public static String getApiUrl() {
        return getBaseUrl();
    }

    public static String providerBaseUrl() {
        return getBaseUrl();
    }

    public static String serialCodeBaseUrl() {
        return getBaseUrl();
    }

    public static String subSeriesBaseUrl() {
        return getBaseUrl();
    }

    /** The headers every API request carries. */
    public static Map<String, String> getHeaders() {
        // Insertion order is kept. Country is upper-cased and language lower-cased, so stored "us"
        // and "EN" send country "US" and language "en".
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("platform", "android");
        headers.put("appVersion", getAppVersion());
        headers.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("country", getCountryCode().toUpperCase(Locale.ROOT));
        headers.put("language", getLanguage().toLowerCase(Locale.ROOT));
        return headers;
    }

    /**
     * These alias names each return a fresh copy of the same headers.
     */
    public static Map<String, String> getCommonHeaders() {
        return getHeaders();
    }

    public static Map<String, String> getInstance() {
        return getHeaders();
    }

    public static Map<String, String> getAppKey() {
        return getHeaders();
    }

    public static Map<String, String> getToken() {
        return getHeaders();
    }

    public static Map<String, String> getAppInfo() {
        return getHeaders();
    }

    /** The parameters that list requests carry: the chosen country and language. */
    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new LinkedHashMap<>();
        // Unlike the headers, both values are lower-cased here: "US" is sent as "us".
        params.put("country", getCountryCode().toLowerCase(Locale.ROOT));
        params.put("language", getLanguage().toLowerCase(Locale.ROOT));
        return params;
    }

    public static String getAppVersion() {
        try {
            PackageInfo info = HelpApp.getAppContext().getPackageManager()
                    .getPackageInfo(HelpApp.getAppContext().getPackageName(), 0);
            // A null versionName or any lookup failure yields "", so the appVersion header always
            // has a value.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCountryCode() {
        return LocaleStorage.getSavedCountry();
    }

    public static String getCountry() {
        return getCountryCode();
    }

    public static String getSavedCountry() {
        return getCountryCode();
    }

    public static String getRegion() {
        return getCountryCode();
    }

    public static String getRegionCode() {
        return getCountryCode();
    }

    public static String getLanguage() {
        return LocaleStorage.getSavedLanguage();
    }

    public static String getLanguageCode() {
        return getLanguage();
    }

    public static String getSavedLanguage() {
        return getLanguage();
    }

    public static String getCountryName() {
        return LocaleStorage.getCountryName();
    }

    public static Locale getLocale() {
        return LocaleStorage.getLocale();
    }

    /** e.g. "en-US". */
    public static String getLocaleCode() {
        // Stored values are joined without changing case, so the result depends on how they were
        // saved.
        return getLanguage() + "-" + getCountryCode();
    }

    public static BannerInfo getBannerInfo() {
        return LocaleStorage.getCurrentCountryInfo();
    }

    public static boolean isSameLocale(String country, String language) {
        return LocaleStorage.isSameLocale(country, language);
    }

    public static void setCountryCode(String country) {
        // Saved under "key_country"; setLanguageCode uses "key_language" the same way.
        SharedPrefs.putString2("key_country", country);
    }

    public static void setLanguageCode(String language) {
        SharedPrefs.putString2("key_language", language);
    }

    public static void setLanguage(String language) {
        setLanguageCode(language);
    }

    /** The shop site for the chosen country, or the base URL when none is known. */
    public static String getShopUrl() {
        ShopAvailability info = LocaleStorage.getSupportInfo();
        // A missing support record and a missing site both lead to the built address below.
        String site = info == null ? null : info.getSiteUrl();
        if (TextUtils.isEmpty(site)) {
            // The web shop of the country, as the web API stand-in serves it (web/shop/us/).
            site = getBaseUrl() + "web/shop/" + LocaleStorage.getLocalePath().split("/")[0] + "/";
        }
        // A trailing slash is ensured so page suffixes such as "cart" join without one.
        return site.endsWith("/") ? site : site + "/";
    }

    public static String getCartUrl() {
        return getShopUrl() + "cart";
    }

    public static String getCheckoutUrl() {
        return getShopUrl() + "checkout";
    }

    public static String getPurchasesUrl() {
        return getShopUrl() + "myaccount/purchases";
    }

    public static String getWalletUrl() {
        return getShopUrl() + "myaccount/wallet";
    }

    public static String getHelpUrl() {
        return getShopUrl() + "help";
    }

    public static String getSearchUrl(String keyword) {
        // The keyword is percent-encoded, so "think pad" becomes "think%20pad"; null searches for
        // the empty text.
        return getShopUrl() + "search?text=" + Uri.encode(keyword == null ? "" : keyword);
    }

    /** An absolute URL stays as is; a shop path is put under the shop site. */
    public static String buildProductUrl(String url, String itemType, String code) {
        if (TextUtils.isEmpty(url)) {
            // With no URL the product page is built from the code: code "20XW" gives shop +
            // "p/20XW", and no code gives "".
            return TextUtils.isEmpty(code) ? "" : getShopUrl() + "p/" + code;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // A leading slash is dropped because the shop URL already ends in one: "/cart" becomes
        // shop + "cart".
        return getShopUrl() + (url.startsWith("/") ? url.substring(1) : url);
    }

    static String hostOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Relative or malformed URLs have no host; "" keeps the comparisons below free of null.
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /** A web URL on a host other than the API's and the shop site's. */
    public static boolean isExternalUrl(String url) {
        // Only http and https URLs can be external; relative paths and other schemes return false.
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return false;
        }
        String host = hostOf(url);
        // Only hosts are compared, so a URL on the API host with another port or path still counts
        // as internal.
        return !host.equals(hostOf(getBaseUrl())) && !host.equals(hostOf(getShopUrl()));
    }

    public static boolean isShopPayUrl(String url) {
        // These checks match the text anywhere in the URL, including its query string.
        return url != null && (url.contains("/checkout") || url.contains("/cart"));
    }

    public static boolean isLoginPageUrl(String url) {
        return url != null && (url.contains("/login") || url.contains("/signin"));
    }

    public static boolean isAuthRequiredUrl(String url) {
        return url != null && url.contains("/myaccount");
    }

    /**
     * These alias names delegate: a redirect is a login page, and a result redirect is an
     * auth-required page.
     */
    public static boolean isRedirectUrl(String url) {
        return isLoginPageUrl(url);
    }

    public static boolean isResultRedirectUrl(String url) {
        return isAuthRequiredUrl(url);
    }
}
