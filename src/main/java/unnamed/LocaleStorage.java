/*
 * Reads and writes the app's chosen country and language, and related data, in shared preferences
 * through SharedPrefs. Locale changes are staged: saveLocale and the saveTmp methods write
 * temporary keys, and commitTmpLocale copies them into the live keys that the getters read.
 * Country info and support info objects are stored as Gson JSON encoded in Base64 and read back by
 * the reverse steps.
 */
package unnamed;

import com.lenovo.serviceit.common.cipher.Base64;

import java.util.Locale;

public class LocaleStorage {

    public static String getSavedCountry() {
        return SharedPrefs.getString2("key_country");
    }

    public static String getCountryName() {
        // With no stored country info, falls back to the country name of the system locale.
        BannerInfo info = getCurrentCountryInfo();
        if (info == null) {
            return LocaleContextUtils.getSystemLocale().getDisplayCountry();
        }
        return info.getName();
    }

    public static String getCountryNameEn() {
        // Renders the name in US English whatever the device language is.
        return LocaleContextUtils.findLocaleByCountry(getSavedCountry())
                .getDisplayCountry(Locale.US);
    }

    public static String getSavedLanguage() {
        return SharedPrefs.getString2("key_language");
    }

    public static String getLanguageNameEn() {
        return LocaleContextUtils.findLocaleByLanguage(getSavedLanguage())
                .getDisplayLanguage(Locale.US);
    }

    public static Locale getLocale() {
        // Built straight from the saved codes, whereas getLanguageLocale passes only the language
        // through resolveLocale.
        return new Locale(getSavedLanguage(), getSavedCountry());
    }

    public static String getLocaleKey() {
        String language = SharedPrefs.getString2("key_language");
        String country = SharedPrefs.getString2("key_country");
        // Joins the raw stored values with "&"; for example, language "en" and country "US" give
        // "en&US".
        return language + "&" + country;
    }

    public static Locale getLanguageLocale() {
        return LocaleContextUtils.resolveLocale(getSavedLanguage());
    }

    public static BannerInfo getCurrentCountryInfo() {
        String result = SharedPrefs.getString2("KEY_APP_CUR_COUNTRY_INFO");
        // Returns null when nothing is stored. Otherwise it decodes the Base64 and parses the JSON
        // with Gson, the reverse of saveCountryInfo; both sides use the platform default charset.
        if (StringUtils.isEmpty(result)) {
            return null;
        }
        return JsonUtils.getGson().fromJson(new String(Base64.decodeBase64(result)),
                BannerInfo.class);
    }

    public static String getLocalePath() {
        // With a saved country, the path is country/language in lower case; for example, "US" and
        // "EN" give "us/en". Otherwise it uses the default locale's codes in the same form.
        return (!StringUtils.isEmpty(getSavedCountry()))
                ? getSavedCountry().toLowerCase() + "/" + getSavedLanguage().toLowerCase()
                : Locale.getDefault().getCountry().toLowerCase()
                + "/"
                + Locale.getDefault().getLanguage().toLowerCase();
    }

    public static ShopAvailability getSupportInfo() {
        String s = SharedPrefs.getString2("KEY_TORE_SUPPORT_INFO");
        if (StringUtils.isEmpty(s)) {
            return null;
        }
        return JsonUtils.getGson().fromJson(new String(Base64.decodeBase64(s)),
                ShopAvailability.class);
    }

    public static String getTmpCountry() {
        return SharedPrefs.getString2("TMP_key_country");
    }

    public static String getTmpLanguage() {
        return SharedPrefs.getString2("TMP_key_language");
    }

    public static boolean isSupportTipShown() {
        return SharedPrefs.getBoolean2("KEY_TORE_SUPPORT_INFO_TIP");
    }

    public static boolean isSameLocale(String country, String language) {
        // Compares case-insensitively, and returns false whenever either argument is null or
        // empty.
        if (!StringUtils.isEmpty(country) && !StringUtils.isEmpty(language)) {
            return country.equalsIgnoreCase(getSavedCountry())
                    && language.equalsIgnoreCase(getSavedLanguage());
        } else {
            return false;
        }
    }

    public static boolean isLocalStored() {
        return SharedPrefs.getBoolean2("local_store_country_lang");
    }

    public static void saveCountryInfo(BannerInfo info) {
        // A null info is ignored, leaving any stored value in place.
        if (info != null) {
            SharedPrefs.putString2("KEY_APP_CUR_COUNTRY_INFO",
                    Base64.encodeBase64String(JsonUtils.getGson()
                            .toJson(info)
                            .getBytes()));
        }
    }

    public static void saveSupportInfo(ShopAvailability shopAvailability) {
        if (shopAvailability != null) {
            SharedPrefs.putString2("KEY_TORE_SUPPORT_INFO",
                    Base64.encodeBase64String(JsonUtils.getGson()
                            .toJson(shopAvailability)
                            .getBytes()));
        }
    }

    public static void saveLocale(Locale locale) {
        // Writes only the temporary keys; the live values change when commitTmpLocale runs.
        if (locale == null) {
            return;
        }
        saveTmpCountry(locale.getCountry());
        saveTmpLanguage(locale.getLanguage());
    }

    public static void setSupportTipShown(boolean flag) {
        SharedPrefs.putBoolean("KEY_TORE_SUPPORT_INFO_TIP", flag);
    }

    public static void saveTmpCountry(String country) {
        SharedPrefs.putString2("TMP_key_country", country);
    }

    public static void saveTmpLanguage(String language) {
        SharedPrefs.putString2("TMP_key_language", language);
    }

    public static void commitTmpLocale() {
        // Copies the staged language and country into the live keys read by getSavedLanguage and
        // getSavedCountry.
        SharedPrefs.putString2("key_language", getTmpLanguage());
        SharedPrefs.putString2("key_country", getTmpCountry());
    }

    public static void setLocalStored(boolean flag) {
        SharedPrefs.putBoolean("local_store_country_lang", flag);
    }
}
