/*
 * Base activity that applies the saved language, sets the allowed rotation by device type, joins a
 * shared activity stack and analytics, and seeds a SavedStateViewModel with the current screen
 * size class and orientation. Screen metrics go from getScreenMetrics into the view model, and
 * each value of its productLiveData is passed down through onScreenChanged,
 * onScreenMetricsChanged, onActivityEvent and onSettingsChanged, any of which a subclass can
 * override. A RotationObserver watches the system auto-rotate setting between onResume and onPause
 * and re-runs updateOrientation when it changes. A floating window is attached when the window
 * gains focus and detached on destroy, except on excluded pages. Push-notification extras become
 * analytics events and navigation.
 */
package com.lenovo.serviceit.common.base;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsHandler;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.router.SimpleActivity;
import com.lenovo.serviceit.router.SimpleNavActivity;

import java.util.HashMap;

import unnamed.ActivityEvent;
import unnamed.ActivityStackManager;
import unnamed.AppUtils;
import unnamed.DeviceInfoProvider;
import unnamed.DeviceUtils;
import de.greenrobot.event.EventBus;
import unnamed.FloatingWindowManager;
import unnamed.LocaleContextUtils;
import unnamed.LocaleStorage;
import unnamed.Logger;
import unnamed.SavedProduct;
import unnamed.ProductNavigator;
import unnamed.PushNotificationHelper;
import unnamed.StatusBarUtils;

public abstract class CommonActivity extends AppCompatActivity implements AnalyticsHandler {
    /**
     * Both tags add the identity hash to the simple class name, so log lines from two live
     * instances of the same activity can be told apart.
     */
    public final String logTag = this.getClass().getSimpleName() + "(" + this.hashCode() + ")-->";
    public final String displayTag = "Display(" + this.getClass().getSimpleName() + "(" + this.hashCode() + ")->";
    /**
     * Activity-scoped: fragments and dialogs that ask a ViewModelProvider on this activity for
     * SavedStateViewModel get this same instance.
     */
    public SavedStateViewModel viewModel;
    /**
     * Created lazily by bindFloatingService and then reused across focus changes.
     */
    public FloatingWindowManager floatingController;
    /**
     * Built in initActivity, so it is non-null by the time onResume and onPause use it.
     */
    public RotationObserver rotationObserver;

    public abstract void initView();

    public abstract void initData();

    /**
     * Return true to have initActivity register this activity with the default EventBus; onDestroy
     * unregisters it whenever a registration exists.
     */
    public boolean needsEventBus() {
        return false;
    }

    /**
     * Return true to stop onCreate from applying the bg_card status bar theme.
     */
    public boolean isStatusBarSkipped() {
        return false;
    }

    /**
     * Receives each value delivered by the view model's productLiveData. The default chain ends in
     * the empty onSettingsChanged, so a subclass can hook in at whichever level it overrides.
     */
    public void onScreenChanged(ActivityEvent params) {
        Logger.log(displayTag + "onScreenChanges");
        onScreenMetricsChanged(params);
    }

    /** The screen size class or orientation changed (subclasses react under either name). */
    public void onScreenMetricsChanged(ActivityEvent params) {
        onActivityEvent(params);
    }

    public void onActivityEvent(ActivityEvent params) {
        onSettingsChanged(params);
    }

    public void onSettingsChanged(ActivityEvent params) {
    }

    /**
     * Measures the window again and pushes the result to the view model.
     */
    public void refreshOnScreenChange() {
        updateScreenMetrics();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        Logger.log(logTag);
        // Wraps the incoming context in one set to the saved language before the framework
        // attaches it, so resource lookups in this activity resolve in that language.
        newBase = LocaleContextUtils.createContextForLanguage(newBase, LocaleStorage.getSavedLanguage());
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log(logTag);

        // initActivity runs first so that viewModel, rotationObserver and the orientation request
        // already exist when the subclass's initView and initData run.
        this.initActivity();
        this.initView();
        this.initData();

        if (!isStatusBarSkipped()) {
            StatusBarUtils.setStatusBarTheme(this, R.color.bg_card, true);
        }
    }

    @Override
    public void onDestroy() {
        Logger.log(logTag);
        // Leaves the shared stack and detaches the floating window before super.onDestroy tears
        // the window down. EventBus is unregistered whenever registered, even if needsEventBus
        // returns false.
        ActivityStackManager.getInstance().remove(this);
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        this.unbindFloatingService();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log(logTag);
        // By default a push delivered to an instance that is already running goes through
        // handlePushIntent with isUploadEvent false. On this path message_engagement can be
        // uploaded but push_notification_open never is.
        if (PushNotificationHelper.isFromPush(intent)) {
            this.handlePushIntent(intent, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(logTag);
        // The settings observer is registered only while resumed; each onResume registers again
        // the one instance created in onCreate.
        rotationObserver.unregisterObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(logTag);
        rotationObserver.registerObserver();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log(logTag);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log(logTag);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void initActivity() {
        // The tablet flag and the auto-rotate setting are read here at creation; later changes to
        // the setting arrive through RotationObserver.
        this.updateOrientation();
        this.rotationObserver = new RotationObserver(new Handler());
        if (this.needsEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.traceAnalyticsEventInfo();
        ActivityStackManager.getInstance().push(this);
        // The view model must exist before observe and setProduct. Using this activity as
        // lifecycle owner means values are delivered only while it is started, and the observer is
        // removed on destroy.
        this.viewModel = new ViewModelProvider(this).get(SavedStateViewModel.class);
        this.viewModel.productLiveData.observe(this, this::onScreenChanged);
        this.viewModel.setProduct(this.getScreenMetrics());
        // currentProduct codes: with device info present, app installed and the stored Serial
        // equal to the device serial (ignoring case) it is 1, and with device info present
        // otherwise it is 2. With no device info it is 1 when the app is installed, else 0.
        boolean hasApp = AppUtils.isAppInstalled(this, this.getPackageName());
        SavedProduct deviceBase = new DeviceInfoProvider(this).getProductInfo();
        if (deviceBase != null) {
            if (hasApp && DeviceUtils.getSerialNumber().equalsIgnoreCase(deviceBase.Serial)) {
                viewModel.setCurrentProduct(1);
            } else {
                viewModel.setCurrentProduct(2);
            }
        } else if (hasApp) {
            viewModel.setCurrentProduct(1);
        } else {
            viewModel.setCurrentProduct(0);
        }
        Logger.log("currentProduct:" + viewModel.getCurrentProduct());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns often, for example when a dialog closes. The guards skip binding while the
        // activity is finishing, destroyed or being recreated for a configuration change.
        if (hasFocus && !isFinishing() && !isDestroyed() && !isChangingConfigurations()) {
            bindFloatingService();
        }
    }


    /**
     * Creates the manager once, attaches it the first time, and on later calls only refreshes it
     * while it is still attached.
     */
    public final void bindFloatingService() {
        if (isSurveyExcluded()) return;
        Logger.log("survey--> bindFloatingService:" + this.logTag);
        if (this.floatingController == null) {
            this.floatingController = new FloatingWindowManager(this);
        }
        if (!this.floatingController.isAttached()) {
            this.floatingController.attach();
        } else {
            this.floatingController.refresh();
        }
    }

    public final void unbindFloatingService() {
        if (isSurveyExcluded()) return;
        Logger.log("survey--> unbindFloatingService:" + this.logTag);
        if (this.floatingController != null) {
            // A null window token means the floating root view is not in a window at the moment,
            // so detach is skipped.
            if (this.floatingController.getRootView().getWindowToken() != null) {
                this.floatingController.detach();
            }
        }
    }

    /**
     * Matches on the exact simple class name. SplashActivity and WelcomeActivity are excluded,
     * SimpleActivity only on its local welcome page and SimpleNavActivity only on its
     * country-language page; every other name gives false.
     */
    public final boolean isSurveyExcluded() {
        String[] targetPages = {"SplashActivity", "WelcomeActivity"};
        for (String excludePage : targetPages) {
            String simpleName = getClass().getSimpleName();
            if (excludePage.equals(simpleName)) {
                return true;
            }
            if ("SimpleActivity".equals(simpleName) && ((SimpleActivity) this).isLocalWelcomePage()) {
                return true;
            }
            if ("SimpleNavActivity".equals(simpleName) && ((SimpleNavActivity) this).isCountryLanguagePage()) {
                return true;
            }
        }
        return false;
    }

    public void updateScreenMetrics() {
        ActivityEvent params = this.getScreenMetrics();
        Logger.log(displayTag + "ScreenMetrics:" + params);
        this.viewModel.updateProduct(params);
    }

    /**
     * Width and height are in dp. On Android 11 and later the window bounds in pixels are divided
     * by density, e.g. 1080 px / 2.625 ≈ 411 dp; earlier releases read screenWidthDp and
     * screenHeightDp. Width alone sets screenType: below 600 gives 0, below 840 gives 1, otherwise
     * 2. Orientation is 1 when width <= height, else 2. So 411 x 891 dp gives type 0 and
     * orientation 1, 1280 x 800 dp gives type 2 and orientation 2, and a square window counts as
     * 1.
     */
    public final ActivityEvent getScreenMetrics() {
        ActivityEvent params = new ActivityEvent();
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        float width, height;
        Logger.log(displayTag + "SDK_INI:" + Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            width = windowMetrics.getBounds().width() / this.getResources().getDisplayMetrics().density;
            height = windowMetrics.getBounds().height() / this.getResources().getDisplayMetrics().density;
        } else {
            width = this.getResources().getConfiguration().screenWidthDp;
            height = this.getResources().getConfiguration().screenHeightDp;
        }
        Logger.log(displayTag + "width:" + width + ";height:" + height);
        int screenType = 2;
        if (width < 600) {
            screenType = 0;
        } else if (width < 840) {
            screenType = 1;
        }
        params.setScreenType(screenType);
        int orientation = 2;
        if (width <= height) {
            orientation = 1;
        }
        params.setOrientation(orientation);
        return params;
    }

    public void updateOrientation() {
        // Tablets and windows in multi-window mode may rotate. With system auto-rotate on they
        // follow the full sensor, with it off the user's chosen rotation, and a missing setting
        // reads as 1 (on). All other cases are held in portrait.
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        Logger.log(displayTag + "isTablet:" + isTablet + ";isInMultiWindowMode:" + this.isInMultiWindowMode() +
                ";Orientation:" + getResources().getConfiguration().orientation + ";RequestedOrientation:" + getRequestedOrientation());
        if (isTablet || this.isInMultiWindowMode()) {
            int autoRotationEnabled = Settings.System.getInt(this.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
            if (autoRotationEnabled == 1) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Does nothing without an intent or extras. A non-empty MESSAGE_ID is uploaded as
     * message_engagement even when URI_ACTION is absent. Only when URI_ACTION is present are the
     * title stored, push_notification_open uploaded (when isUploadEvent is true and messageType is
     * non-empty) and the URI navigated to. The handling flag is true while this runs and false at
     * the end.
     */
    public void handlePushIntent(Intent intent, boolean isUploadEvent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Logger.log("Push_Notification:" + bundle);
                PushNotificationHelper.setHandlingPush(true);
                String uriAction = bundle.getString("URI_ACTION");
                String msgID = bundle.getString("MESSAGE_ID");
                this.uploadMessageEngagement(msgID);
                if (uriAction != null) {
                    PushNotificationHelper.setPushTitle(bundle.getString("PUSH_NOTIFICATION_TITLE"));
                    String messageType = bundle.getString("messageType");
                    if (!TextUtils.isEmpty(messageType) && isUploadEvent) {
                        HashMap<String, String> params = new HashMap<String, String>() {
                            {
                                put("option", messageType);
                                put("source", "notification");
                            }
                        };
                        AnalyticsMonitor.getInstance().uploadClickEvent("push_notification_open", params);
                    }
                    // Navigation is skipped for a warrantyUpgrade push when this activity is
                    // already the warranty page.
                    if (!isWarrantyUpgrade(messageType)) {
                        ProductNavigator.navigate(this, uriAction);
                    }
                }
                PushNotificationHelper.setHandlingPush(false);
            }
        }
    }

    /**
     * True only for messageType "warrantyUpgrade" in any letter case, and only when this is a
     * SimpleActivity whose isWarrantyPage returns true; a null or empty messageType gives false.
     */
    public final boolean isWarrantyUpgrade(String messageType) {
        if (!TextUtils.isEmpty(messageType)) {
            if ("warrantyUpgrade".equalsIgnoreCase(messageType) && this instanceof SimpleActivity) {
                return ((SimpleActivity) this).isWarrantyPage();
            }
        }
        return false;
    }

    /**
     * A null or empty message id uploads nothing.
     */
    public final void uploadMessageEngagement(String option) {
        if (!TextUtils.isEmpty(option)) {
            HashMap<String, String> params = new HashMap<String, String>() {
                {
                    put("option", option);
                    put("source", "push");
                }
            };
            AnalyticsMonitor.getInstance().uploadClickEvent("message_engagement", params);
        }
    }

    @Override
    public boolean isAnalyticsTraceOpen() {
        return true;
    }

    @Override
    public void traceAnalyticsEventInfo() {
        if (this.isAnalyticsTraceOpen()) {
            String pageName = this.getClass().getSimpleName();
            AnalyticsMonitor.getInstance().uploadScreenName(pageName);
        }
    }

    /**
     * Inner class, so onChange can call the enclosing activity's updateOrientation; the Handler
     * passed in from initActivity decides which thread runs onChange.
     */
    public class RotationObserver extends ContentObserver {
        public ContentResolver contentResolver;

        public RotationObserver(Handler handler) {
            super(handler);
            this.contentResolver = getContentResolver();
        }

        public void registerObserver() {
            // Watches only the auto-rotate setting URI itself, since notifyForDescendants is
            // false.
            this.contentResolver.registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), false, this);
        }

        public void unregisterObserver() {
            this.contentResolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            updateOrientation();
        }
    }

}
