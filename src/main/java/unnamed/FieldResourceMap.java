/*
 * Maps profile field keys to the string resources used as row titles. The map is one HashMap,
 * filled once in the singleton's constructor. Keys must match exactly, case included, and anything
 * not listed gets the fallback string.
 */
package unnamed;

import com.lenovo.serviceit.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Title string of each profile field row.
 */
public class FieldResourceMap {
    private static final FieldResourceMap INSTANCE = new FieldResourceMap();
    private final Map<String, Integer> resIds = new HashMap<>();

    private FieldResourceMap() {
        resIds.put("title", R.string.str_profile_title);
        resIds.put("firstName", R.string.str_profile_first_name);
        resIds.put("lastName", R.string.str_profile_last_name);
        resIds.put("LenovoId", R.string.str_lenovo_id);
        resIds.put("birthday", R.string.str_profile_birthday);
        resIds.put("zipcode", R.string.str_profile_zipcode);
        resIds.put("company", R.string.str_profile_company);
        resIds.put("country", R.string.str_profile_country);
        resIds.put("phoneNumber", R.string.str_phone_number);
        resIds.put("secondaryEmail", R.string.str_secondary_email);
    }

    public static FieldResourceMap getInstance() {
        return INSTANCE;
    }

    /**
     * An unknown field gets the empty-stub string.
     */
    public int getResId(String field) {
        // A null field also finds nothing here, so it gets the fallback as well.
        Integer id = resIds.get(field);
        return id != null ? id : R.string.str_profile_unknown_field;
    }
}
