package unnamed;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.lenovo.serviceit.HelpApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The "dynamic_app_icon" feature: whether alternative launcher icons are on, on which Android
 * SDK levels, and which icon (index 1 or 2, 0 the default) an app version shows in which countries.
 */
public class IconConfig implements Serializable {
    @SerializedName("support")
    public Boolean support = false;
    @SerializedName("support_sdk")
    public List supportSdks = new ArrayList();
    @SerializedName("items")
    public List<IconItem> items = new ArrayList<>();

    /**
     * The index of the first item for this app version (its version at most the installed one) and
     * the saved country (an item without countries fits all); 0 when the feature is off, this SDK
     * level is not listed (an empty list allows all) or no item fits.
     */
    public long getDynamicIconIndex() {
        if (support == null || !support) {
            return 0L;
        }
        if (supportSdks != null && !supportSdks.isEmpty() && !containsNumber(supportSdks, Build.VERSION.SDK_INT)) {
            return 0L;
        }
        long versionCode = AppUtils.getVersionCode(HelpApp.getApp());
        String country = LocaleStorage.getSavedCountry();
        for (IconItem item : items) {
            if (item == null || item.index == null || (item.version != null && item.version > versionCode)) {
                continue;
            }
            if (item.countryInfo == null || item.countryInfo.isEmpty() || containsText(item.countryInfo, country)) {
                return item.index;
            }
        }
        return 0L;
    }

    private static boolean containsNumber(List list, long value) {
        for (Object o : list) {
            if (o instanceof Number && ((Number) o).longValue() == value) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsText(List list, String value) {
        for (Object o : list) {
            if (o != null && String.valueOf(o).equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "IconConfig{support=" + support + ", supportSdks=" + supportSdks + ", items=" + items + '}';
    }

    public static class IconItem implements Serializable {
        @SerializedName("version")
        public Long version;
        @SerializedName("index")
        public Long index;
        @SerializedName("country_info")
        public List countryInfo;

        @Override
        public String toString() {
            return "IconItem{version=" + version + ", index=" + index + ", countryInfo=" + countryInfo + '}';
        }
    }
}
