/*
 * Wraps Firebase Remote Config in one lazily created instance. init() gets the Firebase client,
 * applies default settings and the bundled XML defaults, then fetches and activates remote values.
 * When new values take effect it posts a sticky ConfigReadyEvent. The getters read whatever values
 * are active at the time. getBoolean, getShowForum and getString return fixed fallbacks before
 * init() has run, while getKeysByPrefix, getLong and printValueByKey need init() to have been
 * called first.
 */
package com.lenovo.serviceit.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.reflect.TypeToken;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.remoteconfig.event.ConfigReadyEvent;

import java.util.ArrayList;
import java.util.Set;

import de.greenrobot.event.EventBus;
import unnamed.JsonUtils;
import unnamed.Logger;

public class RemoteConfig {
    public static final String CONFIG_SHOW_FORUM = "config_show_forum";
    public static final String FORUM_URL = "forum_url";
    public static final String SYSTEM_UPDATE = "system_update";
    public static final String ETICKET = "eticket";
    public static final String DMS_REPAIR_STATUS_CHECK = "dms_repair_status_check";
    public static final String PRODUCT_FEEDBACK = "product_feedback";
    public static final String SERVICE_FEEDBACK = "service_feedback";
    public static final String UPDATE_PRODUCT_LOCATION = "update_product_location";
    public static final String SITE_CATALYST_SWITCH = "site_catalyst_switch";
    public static final String APPLICATION_SUICIDE = "application_suicide";
    public static final String SUPPORT_COUNTRY_LIST_LENOVO = "support_country_list_lenovo";
    public static final String SUPPORT_COUNTRY_LIST_MOTO = "support_country_list_moto";
    /**
     * Minimum fetch interval in seconds: 12 * 60 * 60 = 43200. A fetch within twelve hours of the
     * last successful one is answered from Firebase's cached values.
     */
    public static final long RELEASE_CACHE_EXPIRATION = 12 * 60 * 60;
    public static final long DEBUG_CACHE_EXPIRATION = 1;
    private static RemoteConfig mInstance;
    /**
     * Stays null until init() runs; the null checks in the getters rely on this.
     */
    private FirebaseRemoteConfig mFireBaseRemoteConfig;
    /**
     * Marks that the client, settings and defaults are set up, so later init() calls only refetch.
     */
    private boolean hasInit;

    private RemoteConfig() {
    }

    /**
     * Fetches, then activates on success. ConfigReadyEvent is posted (sticky, for a main screen that
     * registers later) only when activate() reports true, meaning newly fetched values took effect.
     * A failed fetch is only logged and leaves the earlier values active.
     */
    private void fetchConfig(long interval) {
        Task<Void> task = mFireBaseRemoteConfig.fetch(interval);
        task.addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                Logger.debug("FirebaseDb->RemoteConfig.fetch() is successful");
                Task<Boolean> activate = mFireBaseRemoteConfig.activate();
                activate.addOnCompleteListener(task2 -> {
                    if (!task2.isSuccessful()) {
                        Logger.error("Remote Config activate failed....");
                        return;
                    }
                    Logger.debug("FirebaseDb->RemoteConfig.activate():" + task2.getResult());
                    if (task2.getResult()) {
                        EventBus.getDefault().postSticky(new ConfigReadyEvent());
                    }
                });
            } else {
                Logger.error("Remote Config init failed....");
            }
        });
    }

    public static RemoteConfig getInstance() {
        // Created on the first call; every later call returns the same object.
        if (mInstance == null) {
            mInstance = new RemoteConfig();
        }

        return mInstance;
    }

    @SuppressWarnings("unused")
    private void printValueByKey() {
        Set<String> keySet = mFireBaseRemoteConfig.getKeysByPrefix("");
        Logger.debug("FireBaseDb" + keySet.size());

        for (String key : keySet) {
            Logger.debug("FireBaseDb " + key + ":" + mFireBaseRemoteConfig.getString(key));
        }
    }

    public boolean getBoolean(String key) {
        // Before init() every flag reads as false.
        if (mFireBaseRemoteConfig == null) return false;
        return mFireBaseRemoteConfig.getBoolean(key);
    }

    public Set<String> getKeysByPrefix(String prefix) {
        return mFireBaseRemoteConfig.getKeysByPrefix(prefix);
    }

    public long getLong(String key) {
        return mFireBaseRemoteConfig.getLong(key);
    }

    public boolean getShowForum() {
        if (mFireBaseRemoteConfig == null) {
            Logger.debug("FirebaseDb--> mFireBaseRemoteConfig == null");
            // Before init() the forum counts as shown, the opposite of getBoolean's false
            // fallback.
            return true;
        }
        return mFireBaseRemoteConfig.getBoolean(CONFIG_SHOW_FORUM);
    }

    public String getString(String key) {
        // Before init() every string reads as empty.
        if (mFireBaseRemoteConfig == null) return "";
        return mFireBaseRemoteConfig.getString(key);
    }

    public ArrayList<String> getSupportCountryList(String key) {
        // Only the two country-list keys are parsed, compared ignoring case. Any other key gets a
        // new empty list without its value being read.
        if (SUPPORT_COUNTRY_LIST_LENOVO.equalsIgnoreCase(key) || SUPPORT_COUNTRY_LIST_MOTO.equalsIgnoreCase(key)) {
            // The stored value is read as a JSON array of strings, e.g. ["US","DE"] becomes a
            // two-element list.
            return JsonUtils.fromJsonType(RemoteConfig.getInstance().getString(key), new TypeToken<ArrayList<String>>() {
            });
        }
        return new ArrayList<>();
    }

    public void init() {
        // A repeat call skips setup and only starts another fetch, which the twelve-hour interval
        // may serve from cache.
        if (hasInit) {
            fetchConfig(RELEASE_CACHE_EXPIRATION);
            return;
        }

        mFireBaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        // An unmodified builder leaves Firebase's default settings in place. This call and the
        // defaults call below are asynchronous and are not awaited before the fetch.
        mFireBaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFireBaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        fetchConfig(RELEASE_CACHE_EXPIRATION);
        // Set once the first fetch has been started; its result arrives later through the
        // listener.
        hasInit = true;
    }

    public void fetchConfig() {
        fetchConfig(RELEASE_CACHE_EXPIRATION);
    }

}
