/*
 * Converts a server form description into FormField objects. The input is serialized with Gson,
 * read back as an org.json object, and its "fields" array is walked entry by entry; parseFields
 * also walks a "serialNumbers" array. Both parse methods mark a field as required exactly when it
 * has a "validate" object, and pick its verification message by type or field name.
 * parseFieldsWithRules also reads minimum and maximum lengths from the rules, and getInstance
 * returns one shared instance held by the nested holder.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FieldParser {
    public FieldParser() {
    }

    public static final FieldParser getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns serial-number entries first, then form fields, each in array order. A null input,
     * missing arrays or non-object entries give fewer items or an empty list, never null.
     */
    public List<FormField> parseFields(Object object) {
        List<FormField> fields = new ArrayList<>();
        if (object != null) {
            try {
                Gson mGson = new Gson();
                // Round-tripping through Gson lets any model object be read by its serialized key
                // names, whatever its Java field types.
                String json = mGson.toJson(object);
                JSONObject jSONObject = new JSONObject(json);
                JSONArray fieldsJSONArray = jSONObject.optJSONArray("fields");
                JSONArray serialNumbers = jSONObject.optJSONArray("serialNumbers");
                // Serial-number items carry only a value and a bounding box; label, name, type and
                // required state stay at FormField's defaults.
                if (serialNumbers != null && serialNumbers.length() > 0) {
                    int size = serialNumbers.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject object1 = serialNumbers.optJSONObject(i);
                        if (object1 != null) {
                            FormField formField = new FormField();
                            formField.setValue(object1.optString("value"));
                            formField.setBoundingBox(object1.optString("boundingBox"));
                            fields.add(formField);
                        }
                    }
                }
                if (fieldsJSONArray != null && fieldsJSONArray.length() > 0) {
                    int size2 = fieldsJSONArray.length();
                    for (int i2 = 0; i2 < size2; i2++) {
                        JSONObject obj = fieldsJSONArray.optJSONObject(i2);
                        if (obj != null) {
                            FormField formField2 = new FormField();
                            formField2.setLabel(obj.optString("label"));
                            formField2.setFieldName(obj.optString("fieldName"));
                            formField2.setType(obj.optString("type"));
                            // Without "extracted", value and bounding box stay unset; optString
                            // turns any missing key into an empty string.
                            JSONObject extractedJsonObj = obj.optJSONObject("extracted");
                            if (extractedJsonObj != null) {
                                formField2.setValue(extractedJsonObj.optString("value"));
                                formField2.setBoundingBox(extractedJsonObj.optString("boundingBox"));
                            }
                            JSONObject validateObject = obj.optJSONObject("validate");
                            if (validateObject != null) {
                                formField2.setRequired(true);
                            } else {
                                formField2.setRequired(false);
                            }
                            if (validateObject != null) {
                                JSONObject messageJSONObj = validateObject.optJSONObject("message");
                                JSONObject rulesJSONObj = validateObject.optJSONObject("rules");
                                // A validate block without "message" still gets tips: an empty
                                // object makes every lookup below return an empty string.
                                if (messageJSONObj == null) {
                                    messageJSONObj = new JSONObject();
                                }
                                formField2.setRequiredTip(messageJSONObj.optString("required"));
                                // The message key depends on the field: type "date" uses
                                // "purchaseDate", field name "emailAddress" uses "email", and
                                // anything else uses "length". Type is tested first, so a date
                                // field named emailAddress gets the purchase-date message.
                                if (obj.optString("type").equals("date")) {
                                    formField2.setVerifyTip(messageJSONObj.optString("purchaseDate"));
                                } else if (obj.optString("fieldName").equals("emailAddress")) {
                                    formField2.setVerifyTip(messageJSONObj.optString("email"));
                                } else {
                                    formField2.setVerifyTip(messageJSONObj.optString("length"));
                                }
                            }
                            fields.add(formField2);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return fields;
    }

    /**
     * Works like parseFields but ignores "serialNumbers", fills in length bounds from the rules,
     * and takes the email message from the app's string resources instead of from the server.
     */
    public List<FormField> parseFieldsWithRules(Object object) {
        List<FormField> fields = new ArrayList<>();
        if (object != null) {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(object);
                JSONObject jSONObject = new JSONObject(json);
                JSONArray fieldsJSONArray = jSONObject.optJSONArray("fields");
                if (fieldsJSONArray != null && fieldsJSONArray.length() > 0) {
                    int size = fieldsJSONArray.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject obj = fieldsJSONArray.optJSONObject(i);
                        if (obj != null) {
                            FormField formField = new FormField();
                            formField.setLabel(obj.optString("label"));
                            formField.setFieldName(obj.optString("fieldName"));
                            formField.setType(obj.optString("type"));
                            JSONObject extractedJsonObj = obj.optJSONObject("extracted");
                            if (extractedJsonObj != null) {
                                formField.setValue(extractedJsonObj.optString("value"));
                                formField.setBoundingBox(extractedJsonObj.optString("boundingBox"));
                            }
                            JSONObject validateObject = obj.optJSONObject("validate");
                            if (validateObject != null) {
                                formField.setRequired(true);
                            } else {
                                formField.setRequired(false);
                            }
                            if (validateObject != null) {
                                JSONObject messageJSONObj = validateObject.optJSONObject("message");
                                JSONObject rulesJSONObj = validateObject.optJSONObject("rules");
                                if (messageJSONObj == null) {
                                    messageJSONObj = new JSONObject();
                                }
                                if (rulesJSONObj != null) {
                                    // The rule is expected as a bracketed pair: "[2,20]" loses its
                                    // brackets to become "2,20", which splits into a minimum of 2
                                    // and a maximum of 20.
                                    String lengthStr = rulesJSONObj.optString("length");
                                    if (!TextUtils.isEmpty(lengthStr)) {
                                        String rawStr = lengthStr.replaceAll("[\\[\\]]", "");
                                        String[] lengths = rawStr.split(",");
                                        try {
                                            // Both numbers are parsed before either setter runs,
                                            // so a rule like "[5]" or "[a,9]" sets neither bound
                                            // rather than only one.
                                            int minLength = Integer.parseInt(lengths[0]);
                                            int maxLength = Integer.parseInt(lengths[1]);
                                            formField.setMinLength(minLength);
                                            formField.setMaxLength(maxLength);
                                        } catch (Exception e) {
                                            // malformed length rule: leave the bounds unset
                                        }
                                    }
                                }
                                formField.setRequiredTip(messageJSONObj.optString("required"));
                                if (obj.optString("type").equals("date")) {
                                    formField.setVerifyTip(messageJSONObj.optString("purchaseDate"));
                                } else if (obj.optString("fieldName").equals("emailAddress")) {
                                    // Email fields get a localized app string, so this method
                                    // never uses the server's "email" message.
                                    formField.setVerifyTip(HelpApp.getInstance().getString(R.string.invalid_email_address));
                                } else {
                                    formField.setVerifyTip(messageJSONObj.optString("length"));
                                }
                            }
                            fields.add(formField);
                        }
                    }
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        return fields;
    }

    /**
     * Because the instance sits in a nested class, it is created when the holder is first used,
     * normally on the first getInstance call, and JVM class initialization ensures it is created
     * only once.
     */
    public static class SingletonHolder {
        public static final FieldParser instance = new FieldParser();

        public static FieldParser getInstance() {
            return instance;
        }
    }
}
