/*
 * Turns a configuration object into a list of address-field validation rules and, as a side
 * effect, schedules an event carrying email autofill suggestions. parseAddressFields serializes
 * the object to JSON with Gson and indexes the validation rules by field id. It then walks the
 * edit items from FeatureConfig and builds one AddressField for each item that has both a rule and
 * a string id. Email entries from the same JSON are posted through EventBus by postAutoFillEmails
 * two seconds later. A single shared instance is reached through getInstance.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lenovo.serviceit.firebase.db.FeatureConfig;
import com.lenovo.serviceit.firebase.db.pojo.AddressBookEditConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import de.greenrobot.event.EventBus;

public class AddressBookFieldLoader {
    /**
     * Returns the instance held by InstanceHolder, which the JVM creates once, when that nested
     * class is first initialized.
     */
    public static final AddressBookFieldLoader getInstance() {
        return InstanceHolder.getInstance();
    }
    public static class InstanceHolder {
        public static final AddressBookFieldLoader INSTANCE = new AddressBookFieldLoader();

        public static AddressBookFieldLoader getInstance() {
            return INSTANCE;
        }
    }

    public AddressBookFieldLoader() {
    }

    public Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns an empty list for null input. On a JSONException it returns whatever fields were
     * added before the failure, and the email event is then not scheduled.
     */
    public List<AddressField> parseAddressFields(Object configObj) {
        List<AddressField> allFields = new ArrayList<>();
        if (configObj != null) {
            try {
                // Round-tripping through Gson lets any serializable object be read with the
                // org.json optional getters below.
                String jsonString = new Gson().toJson(configObj);
                JSONObject root = new JSONObject(jsonString);
                JSONArray emailAutoJson = root.optJSONArray("emailAutoFill");
                JSONObject addressValidation = root.optJSONObject("addressValidation");
                if (addressValidation != null) {
                    JSONArray addressValidationArray = addressValidation.optJSONArray("addressTemplateDetailVOList");
                    if (addressValidationArray != null && addressValidationArray.length() > 0) {
                        Map<String, JSONObject> ruleMap = new HashMap<>();
                        for (int i = 0; i < addressValidationArray.length(); i++) {
                            JSONObject ruleObj = addressValidationArray.optJSONObject(i);
                            if (ruleObj != null) {
                                // Keyed by addressFieldId, so a later rule with the same id
                                // replaces an earlier one, and a rule without the id is stored
                                // under the empty string.
                                ruleMap.put(ruleObj.optString("addressFieldId"), ruleObj);
                            }
                        }
                        // Output order follows these edit items, not the rule array, and items
                        // without a matching rule are skipped.
                        List<AddressBookEditConfig.AddressBookEditItem> addressBookEditItems = FeatureConfig.getInstance().getAddressBookEditItems();
                        for (AddressBookEditConfig.AddressBookEditItem item : addressBookEditItems) {
                            if (ruleMap.containsKey(item.fieldId)) {
                                JSONObject ruleObj = ruleMap.get(item.fieldId);
                                if (!TextUtils.isEmpty(item.stringId)) {
                                    AddressField addressField = new AddressField();
                                    addressField.setStringId(item.stringId);
                                    addressField.setDataKey(item.dataKey);
                                    addressField.setFieldPattern(ruleObj.optString("fieldPattern"));
                                    addressField.setErrorMsg(ruleObj.optString("errorMsg"));
                                    // The opt getters fall back to defaults, so absent lengths
                                    // read as 0 and an absent shippingMandatory reads as false.
                                    addressField.setMaxLength(ruleObj.optInt("maxLength"));
                                    addressField.setMinLength(ruleObj.optInt("minLength"));
                                    addressField.setShippingMandatory(ruleObj.optBoolean("shippingMandatory"));
                                    addressField.setDataSource(ruleObj.optJSONArray("dataSource"));
                                    allFields.add(addressField);
                                }
                            }
                        }
                    }
                }
                if (emailAutoJson != null && emailAutoJson.length() > 0) {
                    final List<String> emailAutoFills = new ArrayList<>();
                    for (int i = 0; i < emailAutoJson.length(); i++) {
                        Object eJson = emailAutoJson.get(i);
                        if (eJson != null) {
                            // Non-string entries are kept as their text form, so a number 5
                            // becomes "5".
                            String emailJson = eJson.toString();
                            emailAutoFills.add(emailJson);
                        }
                    }
                    // The no-argument Handler binds to the calling thread's Looper, so this method
                    // must run on a thread that has one. postAutoFillEmails runs 2000 ms after
                    // this method returns.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> postAutoFillEmails(emailAutoFills), 2000);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return allFields;
    }

    public static void postAutoFillEmails(List<String> emails) {
        EventBus.getDefault().post(new AddressListEvent(null, emails));
    }
}
