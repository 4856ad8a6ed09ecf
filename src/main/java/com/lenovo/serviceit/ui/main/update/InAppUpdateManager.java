/*
 * Drives Google Play in-app updates for one activity. checkForAppUpdate asks the Play update
 * manager for update info, picks an update mode, and starts the flexible or immediate flow. The
 * mode is either set by the caller or taken from the remote config that fetchUpdateConfig reads.
 * The caller follows progress through UpdateListener, which receives the single shared UpdateState
 * after each info fetch and each install-state change. The manager observes the activity's
 * lifecycle: on resume it can re-check a pending update, and on destroy it unregisters its install
 * listener and drops the static instance; fetchUpdateConfig must run before checkForAppUpdate for
 * the config to choose a mode.
 */
package com.lenovo.serviceit.ui.main.update;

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
import com.google.android.gms.tasks.OnSuccessListener;
import com.lenovo.serviceit.firebase.remoteconfig.RemoteConfig;

import unnamed.JsonParser;
import unnamed.Logger;
import unnamed.UpdateConfig;
import unnamed.UpdateMode;
import unnamed.UpdateState;

public class InAppUpdateManager implements LifecycleObserver {

    /**
     * Receives the shared UpdateState after each change, and receives code 1000 (flexible) or 1001
     * (immediate) when an update flow cannot be launched.
     */
    public interface UpdateListener {
        void onUpdateState(UpdateState state);

        void onUpdateError(int code, Throwable throwable);
    }

    /**
     * Holds the latest manager; getInstance replaces it when the activity changes, and onDestroy
     * clears it.
     */
    public static InAppUpdateManager instance;
    public AppCompatActivity activity;
    /**
     * This field is static, so every constructor call overwrites it for all instances; both update
     * flows pass it to startUpdateFlowForResult so the activity can match the result.
     */
    public static int requestCode = 64534;
    public AppUpdateManager appUpdateManager;

    //Mode which decides in App-Update Mode of manager
    private UpdateMode updateMode;
    public UpdateListener updateListener;
    /**
     * Public flag read by onResume; nothing in this class sets or clears it, so callers decide
     * when a resume re-check runs.
     */
    public boolean resumeCheckPending;
    /**
     * One object is reused for the manager's lifetime: update info and install state are written
     * into it, and the same reference is handed to the listener each time.
     */
    private UpdateState updateState = new UpdateState();
    /**
     * Static, so a config fetched once serves every later instance; it stays null until
     * fetchUpdateConfig runs.
     */
    public static UpdateConfig updateConfig;

    /**
     * Registered only for flexible updates, in handleUpdateInfo; each install-state change is
     * stored in updateState and forwarded to the listener.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            updateState.setInstallState(state);
            notifyUpdateState();
        }
    };

    // region [INITIALIZATION]

    public static InAppUpdateManager getInstance(AppCompatActivity activity, int requestCode) {
        // A new manager is created on the first call or when the activity differs. Otherwise
        // later calls ignore both arguments, even a different request code.
        if (instance == null || instance.activity != activity) {
            instance = new InAppUpdateManager(activity, requestCode);
        }
        return instance;
    }

    public InAppUpdateManager(AppCompatActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        initManager();
    }

    /**
     * The mode starts as NONE, so checkForAppUpdate falls back to the config unless setUpdateMode
     * was called first; registering as an observer ties onResume and onDestroy to this activity.
     */
    public final void initManager() {
        updateMode = UpdateMode.NONE;
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        activity.getLifecycle().addObserver(this);
    }

    // endregion

    // region [LIFECYCLE HOOKS]

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (resumeCheckPending) {
            checkResumedUpdate();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        unregisterInstallListener();
        // The static instance lets go of the destroyed activity.
        if (instance == this) {
            instance = null;
        }
    }

    // endregion

    //region [UPDATE CHECK LOGIC]
    public void checkForAppUpdate() {
        Logger.log("InAppUpdateManager : checkForAppUpdate .... ");

        // The result arrives asynchronously. The listener hears about every fetched info, but only
        // UPDATE_AVAILABLE leads to starting a flow.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                updateState.setUpdateInfo(appUpdateInfo);
                notifyUpdateState();

                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (updateMode == UpdateMode.NONE) { // If updateMode is not set by user than decide from config
                        // Example: with no config fetched, getUpdateModeFor returns NONE, so
                        // handleUpdateInfo skips the flexible branch and goes straight to the type
                        // 1 check.
                        updateMode = getUpdateModeFor(appUpdateInfo.availableVersionCode());
                    }
                    handleUpdateInfo(appUpdateInfo);
                }
            }
        });
    }

    /**
     * On resume, a finished flexible download is reported so the host can call
     * completeFlexibleUpdate. An immediate update already started by the app is launched again.
     */
    public final void checkResumedUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // The info is stored on every resume check, but the listener is notified only in
                // the downloaded-flexible case.
                updateState.setUpdateInfo(appUpdateInfo);
                if (updateMode == UpdateMode.FLEXIBLE) {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        notifyUpdateState();
                        Logger.log("InAppUpdateManager : checkNewAppVersionState(): resuming flexible update. Code: " + appUpdateInfo.updateAvailability());
                    }
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    startImmediateUpdate(appUpdateInfo);
                    Logger.log("InAppUpdateManager : checkNewAppVersionState(): resuming immediate update. Code: " + appUpdateInfo.updateAvailability());
                }
            }
        });
    }
    // endregion

    // region [HELPER METHODS]

    private void handleUpdateInfo(AppUpdateInfo appUpdateInfo) {
        // The listener is registered before the flow starts, so install-state changes that follow
        // the launch reach updateState.
        if (updateMode == UpdateMode.FLEXIBLE) {
            appUpdateManager.registerListener(installStateListener);
        }
        // The flexible flow runs only if the mode is FLEXIBLE and type 0 is allowed. In every
        // other case, including modes NONE and IMMEDIATE, type 1 is tried, and if it is not
        // allowed nothing starts.
        if (updateMode == UpdateMode.FLEXIBLE && appUpdateInfo.isUpdateTypeAllowed(0)) {
            startFlexibleUpdate(appUpdateInfo);
        } else if (appUpdateInfo.isUpdateTypeAllowed(1)) {
            startImmediateUpdate(appUpdateInfo);
        }
    }

    private void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        Logger.log("InAppUpdateManager : startAppUpdateImmediate .... ");
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            Logger.logError("InAppUpdateManager : error in startAppUpdateImmediate", e);
            notifyError(1001, e);
        }
    }

    public final void startFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        Logger.log("InAppUpdateManager : startAppUpdateFlexible .... ");
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            Logger.logError("InAppUpdateManager : error in startAppUpdateFlexible", e);
            notifyError(1000, e);
        }
    }

    private void notifyUpdateState() {
        if (updateListener != null) {
            updateListener.onUpdateState(updateState);
        }
    }

    public final void notifyError(int errorCode, Throwable throwable) {
        if (updateListener != null) {
            updateListener.onUpdateError(errorCode, throwable);
        }
    }

    /**
     * Runs on every destroy, whether or not handleUpdateInfo registered the listener.
     */
    public final void unregisterInstallListener() {
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    /**
     * Finishes a flexible update after its download; this applies once the listener has seen
     * DOWNLOADED, for example via checkResumedUpdate.
     */
    public void completeFlexibleUpdate() {
        appUpdateManager.completeUpdate();
    }

    // endregion

    // region [PUBLIC API]

    public InAppUpdateManager setUpdateMode(UpdateMode updateMode) {
        this.updateMode = updateMode;
        return this;
    }

    public InAppUpdateManager setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    /**
     * Reads a JSON string from Remote Config and parses it into the shared static updateConfig,
     * replacing any earlier one.
     */
    public void fetchUpdateConfig() {
        String strConfig = RemoteConfig.getInstance().getString("application_suicide");
        Logger.log("InAppUpdateManager : Config= 正在检查更新" + strConfig);
        InAppUpdateManager.updateConfig = JsonParser.fromJson(strConfig, UpdateConfig.class);
    }

    /**
     * Returns NONE when no config has been parsed; otherwise the config maps the available version
     * code to a mode.
     */
    public UpdateMode getUpdateModeFor(int versionCode) {
        if (updateConfig == null) {
            return UpdateMode.NONE;
        }
        return updateConfig.getInAppUpdateMode(versionCode);
    }

    // endregion
}
