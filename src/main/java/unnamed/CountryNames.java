package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Country ISO codes and their display names in the current locale. */
public class CountryNames {

    public static String getName(String isoCode) {
        if (TextUtils.isEmpty(isoCode)) {
            return "";
        }
        return new Locale("", isoCode).getDisplayCountry();
    }

    public static String getCountryName(String isoCode) {
        return getName(isoCode);
    }

    public static String getDisplayName(String isoCode) {
        return getName(isoCode);
    }

    /** The ISO code of a display name, or the name itself when no country carries it. */
    public static String getIsoCode(String displayName) {
        if (TextUtils.isEmpty(displayName)) {
            return "";
        }
        for (String iso : Locale.getISOCountries()) {
            if (displayName.equalsIgnoreCase(getName(iso))) {
                return iso;
            }
        }
        return displayName;
    }

    /** Display names of the given ISO codes, in their order. */
    public static List<String> toList(List<String> isoCodes) {
        List<String> names = new ArrayList<>();
        if (isoCodes != null) {
            for (String iso : isoCodes) {
                names.add(getName(iso));
            }
        }
        return names;
    }
}
