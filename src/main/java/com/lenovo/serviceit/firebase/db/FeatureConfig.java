/*
 * Holds the app's feature configuration as one shared FeatureItems object, built once when the
 * class loads. It parses the JSON saved in preferences under FIREBASE_CONFIG, or a bundled asset
 * file when nothing is saved, using Gson. When a Realtime Database snapshot arrives, updateConfig
 * hands each named child node to its own updater, which clears the matching list and refills it
 * from the snapshot. The whole object is then written back to preferences, so the next start
 * begins from the newest values. The getters read that shared object, matching countries without
 * regard to case.
 */
package com.lenovo.serviceit.firebase.db;

import android.text.TextUtils;

import com.google.firebase.database.DataSnapshot;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.firebase.db.pojo.AddressBookEditConfig;
import com.lenovo.serviceit.firebase.db.pojo.Config;
import com.lenovo.serviceit.firebase.db.pojo.EducationForumConfig;
import com.lenovo.serviceit.firebase.db.pojo.FeatureItems;
import com.lenovo.serviceit.firebase.db.pojo.GamingForumConfig;
import com.lenovo.serviceit.firebase.db.pojo.LenaConfig;
import com.lenovo.serviceit.firebase.db.pojo.PinCertListConfig;
import com.lenovo.serviceit.firebase.db.pojo.WarrantyPromotionModelListConfig;

import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import unnamed.ApiClientConfig;
import unnamed.DeviceInfoProvider;
import unnamed.HelpPreferences;
import unnamed.IconConfig;
import unnamed.JsonUtils;
import unnamed.LauncherIconManager;
import unnamed.LocaleStorage;
import unnamed.Logger;
import unnamed.SavedProduct;

public class FeatureConfig {

    /**
     * Child keys of the synced snapshot; updateConfig passes each node to the updater that parses
     * it.
     */
    public static final String FEATURE_LENA = "lena_chat";
    public static final String FEATURE_GAMING_FORUM = "gaming_forum";
    public static final String FEATURE_EDUCATION_FORUM = "education_forum";
    public static final String FEATURE_DYNAMIC_APP_ICON = "dynamic_app_icon";
    public static final String FEATURE_ADDRESS_BOOK_EDIT_ITEM = "address_book_edit_item";
    public static final String FEATURE_WARRANTY_PROMOTION_MODEL_LIST = "warranty_promotion_model_list";
    public static final String FEATURE_PIN_CERT = "pin_cert";

    /**
     * Created eagerly when the class loads, so the preference read, asset read and parse run on
     * whichever thread first touches FeatureConfig.
     */
    private static FeatureConfig mInstance = new FeatureConfig();
    /**
     * Shared by every updater and getter. Updaters clear and refill its lists in place rather than
     * replacing them, so a list returned by a getter reflects later updates.
     */
    private FeatureItems mFeatureItems;

    private FeatureConfig() {
        Logger.d("FeatureConfig");
        // A config stored by an earlier updateConfig takes priority; the bundled asset is read
        // only when the stored string is null or empty.
        String json = HelpPreferences.getString2("FIREBASE_CONFIG");
        if (TextUtils.isEmpty(json)) {
            Logger.d("load firebase config from asset file");
            json = readFromAssetFile("firebase_default_configuration.json");
        }
        Logger.d("json: " + json);
        // The object parsed here is the same one updateConfig serializes with JsonUtils.toJson2
        // and stores under the same preference key.
        mFeatureItems = JsonUtils.getGson().fromJson(json, FeatureItems.class);
        Logger.d("mFeatureItems: " + mFeatureItems);
    }

    /**
     * Only returns the instance built at class load; nothing is created lazily here.
     */
    public static synchronized FeatureConfig getInstance() {
        return mInstance;
    }

    /**
     * Reads a whole asset into a string, sizing the buffer from available() and filling it with a
     * single read call. Any exception is logged and the empty string is returned to the caller.
     */
    private static String readFromAssetFile(String filename) {
        String json = "";
        synchronized (FeatureConfig.class) {
            try {
                InputStream is = HelpApp.getApp().getAssets().open(filename);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                // Decodes the bytes with the platform default charset.
                json = new String(buffer);
            } catch (Exception ex) {
                Logger.e(ex.getLocalizedMessage());
            }
        }
        return json;
    }

    /**
     * Runs the updaters in a fixed order, each on its own child node, then persists the result.
     * Each updater catches its own exceptions, so a malformed node leaves only its own list
     * cleared or partly filled while the others still run. A missing child is an empty snapshot
     * with no children, so its list ends up empty.
     */
    public void updateConfig(DataSnapshot dataSnapshot) {
        Logger.d("dataSnapshot: " + dataSnapshot);

        updateFeatureLenaConfig(dataSnapshot.child(FEATURE_LENA));
        updateFeatureGamingForumConfig(dataSnapshot.child(FEATURE_GAMING_FORUM));
        updateFeatureEducationForumConfig(dataSnapshot.child(FEATURE_EDUCATION_FORUM));
        updateFeatureDynamicConfig(dataSnapshot.child(FEATURE_DYNAMIC_APP_ICON));
        updateFeatureAddressBookEditItemConfig(dataSnapshot.child(FEATURE_ADDRESS_BOOK_EDIT_ITEM));
        updateWarrantyPromotionModelListConfig(dataSnapshot.child(FEATURE_WARRANTY_PROMOTION_MODEL_LIST));
        updatePinCertListConfig(dataSnapshot.child(FEATURE_PIN_CERT));

        // Saving only after all updaters have run stores the merged state, which the constructor
        // reads on the next start instead of the asset default.
        HelpPreferences.putString2("FIREBASE_CONFIG", JsonUtils.toJson2(mFeatureItems));
    }

    private void updateFeatureDynamicConfig(DataSnapshot dataSnapshot) {
        Logger.d("updateFeatureDynamicConfig: " + dataSnapshot);
        try {
            // Integers come back from getValue as Long and arrays as List, and the casts below
            // depend on that. A value of another type throws ClassCastException, which the outer
            // catch logs before any later field is set.
            mFeatureItems.iconConfig.support = (Boolean) dataSnapshot.child("support").getValue();
            mFeatureItems.iconConfig.items.clear();
            mFeatureItems.iconConfig.supportSdks = (List) dataSnapshot.child("support_sdk").getValue();
            for (DataSnapshot dataSnapshot1 : dataSnapshot.child("items").getChildren()) {
                // The per-item try means a malformed icon item is logged and skipped while the
                // remaining items are still added.
                try {
                    IconConfig.IconItem item = new IconConfig.IconItem();
                    item.version = (Long) dataSnapshot1.child("version").getValue();
                    item.index = (Long) dataSnapshot1.child("index").getValue();
                    item.countryInfo = (List) dataSnapshot1.child("country_info").getValue();
                    mFeatureItems.iconConfig.items.add(item);
                } catch (Exception ex) {
                    Logger.e(ex);
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            Logger.e(ex);
        }
        Logger.d("updateFeatureDynamicConfig: " + JsonUtils.toJson2(mFeatureItems.iconConfig));
        // The new icon index is applied only while the app is not in the foreground; otherwise the
        // change is only stored in the config.
        if (!LauncherIconManager.getInstance().isInForeground()) {
            LauncherIconManager.getInstance().applyIconIndex(HelpApp.getApp(), getDynamicIconIndex());
        }
    }

    private void updateFeatureAddressBookEditItemConfig(DataSnapshot dataSnapshot) {
        Logger.d("updateFeatureAddressBookEditItemConfig: " + dataSnapshot);
        try {
            // The list is cleared before rebuilding so it mirrors the snapshot exactly. An item
            // whose fields fail to cast is dropped by the inner catch.
            mFeatureItems.mAddressBookEditConfig.items.clear();
            for (DataSnapshot dataSnapshot1 : dataSnapshot.child("items").getChildren()) {
                try {
                    AddressBookEditConfig.AddressBookEditItem item = new AddressBookEditConfig.AddressBookEditItem();
                    item.fieldId = (String) dataSnapshot1.child("fieldId").getValue();
                    item.dataKey = (String) dataSnapshot1.child("dataKey").getValue();
                    item.stringId = (String) dataSnapshot1.child("stringId").getValue();
                    mFeatureItems.mAddressBookEditConfig.items.add(item);
                } catch (Exception ex) {
                    Logger.e(ex);
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            Logger.e(ex);
        }
        Logger.d("updateFeatureAddressBookEditItemConfig: " + JsonUtils.toJson2(mFeatureItems.mAddressBookEditConfig));
        Logger.d("updateFeatureAddressBookEditItemConfig: " + mFeatureItems.mAddressBookEditConfig.items.size());
    }

    private void updateWarrantyPromotionModelListConfig(DataSnapshot dataSnapshot) {
        Logger.d("updateWarrantyPromotionModelListConfig: " + dataSnapshot);
        try {
            mFeatureItems.mWarrantyPromotionModelListConfig.items.clear();
            // Each country entry holds a country, a start and end time as strings, and a nested
            // list of models. An exception inside the models loop drops the whole country entry,
            // not just that model.
            for (DataSnapshot dataSnapshot1 : dataSnapshot.child("country_info").getChildren()) {
                try {
                    WarrantyPromotionModelListConfig.WarrantyPromotionModelItem item = new WarrantyPromotionModelListConfig.WarrantyPromotionModelItem();
                    item.country = (String) dataSnapshot1.child("country").getValue();
                    item.startTime = (String) dataSnapshot1.child("startTime").getValue();
                    item.endTime = (String) dataSnapshot1.child("endTime").getValue();
                    for (DataSnapshot dataSnapshotModelItem : dataSnapshot1.child("models").getChildren()) {
                        WarrantyPromotionModelListConfig.WarrantyPromotionModelItem.ModelItem modelItem = new WarrantyPromotionModelListConfig.WarrantyPromotionModelItem.ModelItem();
                        modelItem.displayName = (String) dataSnapshotModelItem.child("displayName").getValue();
                        modelItem.model = (String) dataSnapshotModelItem.child("model").getValue();
                        item.models.add(modelItem);
                    }
                    mFeatureItems.mWarrantyPromotionModelListConfig.items.add(item);
                } catch (Exception ex) {
                    Logger.e(ex);
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            Logger.e(ex);
        }
        Logger.d("mWarrantyPromotionModelListConfig: " + JsonUtils.toJson2(mFeatureItems.mWarrantyPromotionModelListConfig));
        Logger.d("mWarrantyPromotionModelListConfig: " + mFeatureItems.mWarrantyPromotionModelListConfig.items.size());
    }

    private void updatePinCertListConfig(DataSnapshot dataSnapshot) {
        Logger.d("updatePinCertListConfig: " + dataSnapshot);
        try {
            mFeatureItems.mPinCertListConfig.items.clear();
            // The list is rebuilt from the "pins" node. A host entry whose support or hash values
            // fail to cast is skipped by the inner catch.
            for (DataSnapshot dataSnapshot1 : dataSnapshot.child("pins").getChildren()) {
                try {
                    PinCertListConfig.PinCertListItem item = new PinCertListConfig.PinCertListItem();
                    item.host = (String) dataSnapshot1.child("host").getValue();
                    item.support = (Boolean) dataSnapshot1.child("support").getValue();
                    for (DataSnapshot dataHash : dataSnapshot1.child("hashes").getChildren()) {
                        // Each hash must be a string; a non-string value throws and drops the
                        // whole host entry.
                        item.hashes.add((String) dataHash.getValue());
                    }
                    mFeatureItems.mPinCertListConfig.items.add(item);
                } catch (Exception ex) {
                    Logger.e(ex);
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            Logger.e(ex);
        } finally {
            // The finally block runs after every attempt, even when parsing throws, so the
            // certificate pinner update always follows with the list in whatever state parsing
            // left it.
            ApiClientConfig.updateCertificatePinner();
        }
        Logger.d("updatePinCertListConfig: " + JsonUtils.toJson2(mFeatureItems.mPinCertListConfig));
    }

    private void updateFeatureEducationForumConfig(DataSnapshot dataSnapshot) {
        Logger.d("updateFeatureEducationForumConfig: " + mFeatureItems.mEducationForum);
        Logger.d("updateFeatureEducationForumConfig: " + mFeatureItems.mEducationForum.items.size());
        try {
            // There is no per-item try here: one malformed country entry ends the loop, keeping
            // only the entries added before it.
            mFeatureItems.mEducationForum.items.clear();
            for (DataSnapshot dataSnapshot1 : dataSnapshot.child("country_info").getChildren()) {
                mFeatureItems.mEducationForum.items.add(new EducationForumConfig.EducationConfigItem((String) dataSnapshot1.child("country").getValue(), (String) dataSnapshot1.child("url").getValue()));
            }
        } catch (Exception ex) {
            Logger.e(ex);
        }
        Logger.d("updateFeatureEducationForumConfig: " + JsonUtils.toJson2(mFeatureItems.mEducationForum));
        Logger.d("updateFeatureEducationForumConfig: " + mFeatureItems.mEducationForum.items.size());
    }

    private void updateFeatureGamingForumConfig(DataSnapshot dataSnapshot) {
        Logger.d("updateFeatureGamingForumConfig: " + mFeatureItems.mGamingForum);
        Logger.d("updateFeatureGamingForumConfig: " + mFeatureItems.mGamingForum.items.size());
        try {
            // Same rule as the education forum updater: a bad entry stops the loop partway
            // through.
            mFeatureItems.mGamingForum.items.clear();
            for (DataSnapshot dataSnapshot1 : dataSnapshot.child("country_info").getChildren()) {
                mFeatureItems.mGamingForum.items.add(new GamingForumConfig.GamingConfigItem((String) dataSnapshot1.child("country").getValue(), (String) dataSnapshot1.child("url").getValue()));
            }
        } catch (Exception ex) {
            Logger.e(ex);
        }
        Logger.d("updateFeatureGamingForumConfig: " + JsonUtils.toJson2(mFeatureItems.mGamingForum));
        Logger.d("updateFeatureGamingForumConfig: " + mFeatureItems.mGamingForum.items.size());
    }

    private void updateFeatureLenaConfig(DataSnapshot dataSnapshot) {
        Logger.d("updateFeatureLenaConfig: " + mFeatureItems.lena);
        Logger.d("updateFeatureLenaConfig: " + mFeatureItems.lena.items.size());
        try {
            // Same rule as the education forum updater: a bad entry stops the loop partway
            // through, and the list is kept as far as it got.
            mFeatureItems.lena.items.clear();
            for (DataSnapshot dataSnapshot1 : dataSnapshot.child("country_info").getChildren()) {
                mFeatureItems.lena.items.add(new LenaConfig.LenaConfigItem((String) dataSnapshot1.child("country").getValue(), (String) dataSnapshot1.child("url").getValue()));
            }
        } catch (Exception ex) {
            Logger.e(ex);
        }
        Logger.d("updateFeatureLenaConfig: " + JsonUtils.toJson2(mFeatureItems.lena));
        Logger.d("updateFeatureLenaConfig: " + mFeatureItems.lena.items.size());
    }


    /**
     * Clears the config, then appends every string under key/countries and key/types; an exception
     * is logged and leaves the lists partly filled.
     */
    private void updateFeatureConfig(DataSnapshot dataSnapshot, String key, Config config) {
        try {
            config.clear();
            DataSnapshot dataCountry = dataSnapshot.child(key).child("countries");
            for (DataSnapshot dataCountryItem : dataCountry.getChildren()) {
                config.countries.add((String) dataCountryItem.getValue());
            }
            DataSnapshot dataType = dataSnapshot.child(key).child("types");
            for (DataSnapshot dataTypeItem : dataType.getChildren()) {
                config.types.add((String) dataTypeItem.getValue());
            }
        } catch (Exception ex) {
            Logger.e(ex);
        }
    }

    /**
     * Delegates with false as the default value.
     */
    public boolean checkFeatureEnabled(String feature) {
        return checkFeatureEnabled(feature, false);
    }

    public boolean checkFeatureEnabled(String feature, boolean defaultValue) {
        boolean result = defaultValue;
        DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(HelpApp.getApp());
        SavedProduct productInfo2 = deviceInfoProvider.getProductInfo();
        String region = LocaleStorage.getSavedCountry().toLowerCase();
        String type = "";
        if (productInfo2 != null) {
            type = productInfo2.getType().toLowerCase();
        }
        String language = Locale.getDefault().getLanguage().toLowerCase();

        return result;
    }

    /**
     * Returns 0 when no icon config was parsed; otherwise IconConfig chooses the index.
     */
    public long getDynamicIconIndex() {
        IconConfig iconConfig = mFeatureItems.iconConfig;
        if (iconConfig == null) {
            return 0L;
        }
        return iconConfig.getDynamicIconIndex();
    }

    /**
     * Scans for the first entry whose country equals currentCountry ignoring case, so "US" matches
     * "us". Returns the empty string when currentCountry is empty or no entry matches.
     */
    public String getLenaHost(String currentCountry) {
        String host = "";
        if (TextUtils.isEmpty(currentCountry)) {
            return host;
        }
        for (LenaConfig.LenaConfigItem item : mFeatureItems.lena.items) {
            if (currentCountry.equalsIgnoreCase(item.country)) {
                host = item.url;
                break;
            }
        }
        return host;
    }

    /**
     * The same first-match, case-insensitive lookup as getLenaHost, over the gaming forum list.
     */
    public String getGamingForumUrl(String currentCountry) {
        String url = "";
        if (TextUtils.isEmpty(currentCountry)) {
            return url;
        }
        for (GamingForumConfig.GamingConfigItem item : mFeatureItems.mGamingForum.items) {
            if (currentCountry.equalsIgnoreCase(item.country)) {
                url = item.url;
                break;
            }
        }
        return url;
    }

    /**
     * The same first-match, case-insensitive lookup as getLenaHost, over the education forum list.
     */
    public String getEducationForumUrl(String currentCountry) {
        String url = "";
        if (TextUtils.isEmpty(currentCountry)) {
            return url;
        }
        for (EducationForumConfig.EducationConfigItem item : mFeatureItems.mEducationForum.items) {
            if (currentCountry.equalsIgnoreCase(item.country)) {
                url = item.url;
                break;
            }
        }
        return url;
    }

    /**
     * Returns the live list, which updateConfig clears and refills in place.
     */
    public List<AddressBookEditConfig.AddressBookEditItem> getAddressBookEditItems() {
        return mFeatureItems.mAddressBookEditConfig.items;
    }

    /**
     * Returns the live config object whose items updatePinCertListConfig rebuilds.
     */
    public PinCertListConfig getPinCertListConfig() {
        return mFeatureItems.mPinCertListConfig;
    }

    /**
     * Returns the live list, rebuilt in place on each update.
     */
    public List<WarrantyPromotionModelListConfig.WarrantyPromotionModelItem> getWarrantyPromotionModelItems() {
        return mFeatureItems.mWarrantyPromotionModelListConfig.items;
    }
}
