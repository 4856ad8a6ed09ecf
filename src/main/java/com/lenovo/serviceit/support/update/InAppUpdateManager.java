/*
 * Runs a Google Play in-app update for one activity. checkForUpdate asks Play for update info;
 * when an update is available, handleUpdateInfo picks the mode, keeping any value given to
 * setUpdateType and otherwise asking the remote config loaded by fetchConfig for the available
 * version code, and startUpdate launches a flexible or immediate flow. Fetched info and install
 * states from Play's listener are kept in one UpdateStateHolder that is handed to the callback. As
 * a lifecycle observer of the activity, it re-queries Play on resume when a check is pending and,
 * on destroy, unregisters the listener and drops the static instance.
 */
package com.lenovo.serviceit.support.update;

import android.content.IntentSender;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.lenovo.serviceit.firebase.remoteconfig.RemoteConfig;

import unnamed.JsonUtils;
import unnamed.Logger;
import unnamed.UpdateConfig;
import unnamed.UpdateStateHolder;
import unnamed.UpdateType;

public class InAppUpdateManager implements LifecycleObserver {
    public UpdateType updateType;
    /**
     * Static default, overwritten by every constructor call, so all instances launch update flows
     * with the most recently passed code.
     */
    public static int requestCode = 64534;

    public AppUpdateManager appUpdateManager;
    public AppCompatActivity activity;

    /**
     * One holder shared by all callbacks; each new AppUpdateInfo or InstallState replaces its
     * part, and the whole holder is passed on.
     */
    public UpdateStateHolder stateHolder = new UpdateStateHolder();
    public InstallStateUpdatedListener installListener = this::onInstallState;

    /**
     * Static, so a config fetched once serves every later manager; it stays null until fetchConfig
     * runs.
     */
    public static UpdateConfig updateConfig;
    public UpdateCallback callback;
    public static InAppUpdateManager instance;

    public static InAppUpdateManager getInstance(AppCompatActivity activity, int requestCode) {
        // A new manager is created on the first call or when the activity differs. Otherwise
        // later calls return it unchanged and ignore their requestCode.
        if (instance == null || instance.activity != activity) instance = new InAppUpdateManager(activity, requestCode);
        return instance;
    }

    public void checkForUpdate() {
        Logger.debug("InAppUpdateManager : checkForAppUpdate .... ");
        // Request the current update info from Play.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::handleUpdateInfo);
    }

    public final void checkResumedUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::handleResumedInfo);
    }

    public void completeFlexibleUpdate() {
        appUpdateManager.completeUpdate();
    }

    /**
     * Without a fetched config the mode is NONE, which startUpdate treats as not flexible, so the
     * immediate flow runs when Play allows it.
     */
    public UpdateType getUpdateMode(int code) {
        if (updateConfig == null) return UpdateType.NONE;
        else return updateConfig.getInAppUpdateMode(code);
    }

    public void fetchConfig() {
        String s = RemoteConfig.getInstance().getString("application_suicide");
        Logger.debug("InAppUpdateManager : Config= 正在检查更新" + s);
        // The remote value under application_suicide is parsed into UpdateConfig, and the result
        // replaces the shared static config.
        updateConfig = JsonUtils.fromJson2(s, UpdateConfig.class);
    }

    public InAppUpdateManager setCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    public InAppUpdateManager(AppCompatActivity activity, int requestCode) {
        this.activity = activity;
        InAppUpdateManager.requestCode = requestCode;
        this.init();
    }

    public final void init() {
        updateType = UpdateType.NONE;
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        // Registering as an observer is what makes onResume and onDestroy below run with the
        // activity's lifecycle.
        activity.getLifecycle().addObserver(this);
    }

    // Starts the update flow when an update is available.
    public final void handleUpdateInfo(AppUpdateInfo info) {
        stateHolder.setAppUpdateInfo(info);
        // The callback gets the fresh info whether or not an update is available.
        notifyStateChanged();
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // only override the default if the updateType was not explicitly set
            if (updateType == UpdateType.NONE) {
                // Example: after setUpdateType(FLEXIBLE) this lookup is skipped; left at NONE, the
                // config's mode for info.availableVersionCode() is used.
                updateType = getUpdateMode(info.availableVersionCode());
            }
            startUpdate(info);
        }
    }

    public final void handleResumedInfo(AppUpdateInfo info) {
        stateHolder.setAppUpdateInfo(info);
        // A flexible update only reports its state once downloaded, leaving completion to
        // completeFlexibleUpdate; any other mode relaunches an immediate flow that Play reports as
        // still in progress.
        if (updateType == UpdateType.FLEXIBLE) {
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                notifyStateChanged();
                Logger.debug("InAppUpdateManager : checkNewAppVersionState(): resuming flexible update. Code: " + info.updateAvailability());
            }
        } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startImmediateUpdate(info);
            Logger.debug("InAppUpdateManager : checkNewAppVersionState(): resuming immediate update. Code: " + info.updateAvailability());
        }
    }

    public final void onInstallState(InstallState state) {
        stateHolder.setInstallState(state);
        notifyStateChanged();
    }

    /**
     * Set the app update type (defaults to {@link UpdateType#NONE})
     */
    public InAppUpdateManager setUpdateType(UpdateType value) {
        this.updateType = value;
        return this;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        unregisterInstallListener();
        // The static instance lets go of the destroyed activity.
        if (instance == this) instance = null;
    }

    public boolean resumeCheckPending;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // The flag starts false, and onResume queries Play again only while it is true.
        if (resumeCheckPending) {
            checkResumedUpdate();
        }
    }

    public final void notifyStateChanged() {
        if (callback != null) {
            callback.onUpdateState(stateHolder);
        }
    }

    public final void notifyError(int requestCode, Throwable e) {
        if (callback != null) {
            callback.onUpdateError(requestCode, e);
        }
    }

    public final void startUpdate(final AppUpdateInfo info) {

        // The install listener is registered whenever the mode is FLEXIBLE, before checking
        // whether Play allows a flexible update.
        if (updateType == UpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(installListener);
        }

        // Falls back to the immediate flow when flexible is not chosen or not allowed; when
        // neither type is allowed nothing starts and no error is reported.
        if (updateType == UpdateType.FLEXIBLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            startFlexibleUpdate(info);
        } else if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            startImmediateUpdate(info);
        }
    }

    public final void startFlexibleUpdate(final AppUpdateInfo info) {
        Logger.debug("InAppUpdateManager : startAppUpdateFlexible .... ");
        try {
            // Begin the update flow.
            appUpdateManager.startUpdateFlowForResult(
                    info,
                    AppUpdateType.FLEXIBLE,
                    activity,
                    requestCode
            );
        } catch (IntentSender.SendIntentException e) {
            Logger.exception("InAppUpdateManager : error in startAppUpdateFlexible", e);
            // 1000 and 1001 tell the callback whether the flexible or the immediate launch failed.
            notifyError(1000, e);
        }
    }

    public final void startImmediateUpdate(final AppUpdateInfo info) {
        Logger.debug("InAppUpdateManager : startAppUpdateImmediate .... ");
        try {
            // Begin the update flow. If the immediate update flow is in progress, resume it instead by calling this method.
            appUpdateManager.startUpdateFlowForResult(
                    info,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    requestCode
            );
        } catch (IntentSender.SendIntentException e) {
            Logger.exception("InAppUpdateManager : error in startAppUpdateImmediate", e);
            notifyError(1001, e);
        }
    }

    public final void unregisterInstallListener() {
        if (appUpdateManager != null && installListener != null) {
            appUpdateManager.unregisterListener(installListener);
        }
    }

    /**
     * onUpdateError receives 1000 or 1001 from the start methods; onUpdateState receives the
     * shared holder after each reported info or install-state change.
     */
    public interface UpdateCallback {
        void onUpdateError(int resultCode, Throwable error);

        void onUpdateState(UpdateStateHolder stateHolder);
    }


}
