/*
 * Serves as the app's Hilt entry point and app-wide helper. The constructor stores the instance in
 * a static field. onCreate injects the app once, through the component that componentManager
 * builds from its supplier, then starts launcher-icon tracking, user-data prefetch and the
 * reCAPTCHA client. The static helpers all read that one instance, so they work only after the
 * application object exists. The toast helpers funnel into showToast(Context, String), which drops
 * null contexts and null or empty messages, and findActivity unwraps context wrappers until it
 * meets an activity.
 */
package com.lenovo.serviceit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.fragment.app.FragmentActivity;

import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaTasksClient;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.AccountUtils;
import unnamed.SingletonComponentImpl;
import unnamed.AppContextModule;
import unnamed.HelpAppCallback;
import unnamed.LauncherIconManager;
import unnamed.UserDataPrefetcher;

/**
 * The application. It holds the application component, which every activity, fragment and view
 * component is built from, and offers the app-wide context and toasts.
 */
public class HelpApp extends Application implements GeneratedComponentManager<Object> {

    public static HelpApp instance;

    /**
     * Stays null until the asynchronous client request in onCreate succeeds; a failed request
     * never sets it, so getRecaptchaTasksClient can return null.
     */
    public static RecaptchaTasksClient recaptchaTasksClient;

    /**
     * Guards inject so the component callback runs at most once, however often inject is called.
     */
    public boolean injected = false;

    /**
     * The supplier builds the singleton graph with this application as the context module when the
     * manager first needs the component.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return SingletonComponentImpl.builder()
                    .appContextModule(new AppContextModule(HelpApp.this))
                    .build();
        }
    });

    public HelpApp() {
        // Set before any content provider (the startup initializers) runs.
        instance = this;
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        inject();
        super.onCreate();
        LauncherIconManager.getInstance().registerLifecycleCallbacks(this);
        // the stored sign-in data that the requests' cookies read, fetched ahead off the main thread
        UserDataPrefetcher.getInstance().submitAllTasks();
        Recaptcha.getTasksClient(this, getString(R.string.recaptcha_site_key))
                .addOnSuccessListener(client -> recaptchaTasksClient = client);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((HelpAppCallback) generatedComponent()).onHelpApp(UnsafeCasts.<HelpApp>unsafeCast(this));
        }
    }

    public static HelpApp getInstance() {
        return instance;
    }

    public static HelpApp getApp() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static boolean isLoggedIn() {
        return AccountUtils.isLoggedIn();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    // The web views use their cache by default.
    public static boolean isCacheEnabled() {
        return true;
    }

    public static RecaptchaTasksClient getRecaptchaTasksClient() {
        return recaptchaTasksClient;
    }

    public static void showToast(Context context, String message) {
        if (context != null && message != null && !message.isEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves the text and goes through the String overload, so a resource that resolves to an
     * empty string shows nothing.
     */
    public static void showToast(Context context, int resId) {
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }

    public static void showToastMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void toast(Context context, String message) {
        showToast(context, message);
    }

    /**
     * Unlike showToast, this passes the resource id straight to Toast and checks only the context.
     */
    public static void showLongToast(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
        }
    }

    public static void showExitTip(Activity activity, String message) {
        showToast(activity, message);
    }

    /** The activity a (possibly wrapped) context belongs to, or null. */
    public static FragmentActivity getActivity(Context context) {
        Activity activity = findActivity(context);
        // An activity that is not a FragmentActivity also yields null.
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    /**
     * A ContextThemeWrapper around an activity unwraps once to the activity. An application
     * context is a wrapper whose base is not one, so the walk ends with null.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Reached when the chain ends at a base that is not a wrapper, or at a null base context.
        return null;
    }
}
