package com.lenovo.serviceit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.widget.CompoundButton;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lenovo.serviceit.initializer.SecurityInitializer;
import com.lenovo.serviceit.oauth2.LoginActivity;
import com.lenovo.serviceit.portal.me.UserCenterFragment;
import com.lenovo.serviceit.router.SimpleActivity;

import net.openid.appauth.AuthorizationManagementActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.UnaryOperator;

import unnamed.KeyStoreCipher;

/**
 * The device's and the browser's part around the account screens: a first run that keeps the
 * offered country and language, an installed browser, and the browser step of the sign-in (the
 * stand-in's sign-in page answers at once with the redirect, which is handed back as AppAuth's
 * RedirectUriReceiverActivity does).
 */
public final class AccountHost {

    private AccountHost() {
    }

    /** Starts the web API stand-in with a fresh copy of its data (AppHost keeps the run's port). */
    public static void freshServer() throws Exception {
        AppHost.startServer();
    }

    /** The main screen after a first run that agrees to the terms and keeps the offered locale. */
    public static MainActivity mainScreen() throws Exception {
        installBrowser();
        Activity start = AppHost.launch();
        // Each test's device has a new key store, but androidx.startup's instance is static, so its
        // initializers ran in the first test only: the app's key pair is made as SecurityInitializer does.
        if (!KeyStoreCipher.hasKeyPair()) {
            new SecurityInitializer().create(RuntimeEnvironment.getApplication());
        }
        Activity page = AppHost.followTo(start, SimpleActivity.class, 20);
        ((CompoundButton) page.findViewById(R.id.cbTerms)).setChecked(true);
        page.findViewById(R.id.btn_set_default_local).performClick();
        return AppHost.followTo(page, MainActivity.class, 20);
    }

    /** Selects the me tab in the bottom navigation. */
    public static UserCenterFragment meTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navBottom)).setSelectedItemId(R.id.userCenterFragment);
        AppHost.idle(1);
        return (UserCenterFragment) main.getSupportFragmentManager().findFragmentByTag("UserCenterFragment");
    }

    /** Signs in from the me tab's header as a user does; returns once the sign-in screen has closed. */
    public static void signInFromMeTab(MainActivity main, UserCenterFragment me) throws Exception {
        me.requireView().findViewById(R.id.tvSigninStatus).performClick();
        ActivityController<LoginActivity> login = loginScreen(shadowOf(main).getNextStartedActivity());
        signIn(login);
        if (!AppHost.waitFor(() -> login.get().isFinishing(), 20)) {
            throw new AssertionError("not signed in");
        }
    }

    /** A browser on the device (AppAuth's BrowserSelector finds it). */
    public static void installBrowser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.browser";
        info.versionName = "1.0";
        info.signatures = new Signature[]{new Signature("0102030405")};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName browser = new ComponentName(info.packageName, "org.example.browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /** Shows LoginActivity for an intent that the app started (ServiceNavigator.openLogin). */
    public static ActivityController<LoginActivity> loginScreen(Intent intent) {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // the browser list is loaded and the request prepared in the background
        if (!AppHost.waitFor(() -> login.get().customTabsIntent.get() != null, 20)) {
            throw new AssertionError("the sign-in request was not prepared");
        }
        return login;
    }

    /**
     * Taps sign in and plays the browser: opens the page that AppAuth hands the browser and
     * delivers the page's redirect back to the app; returns that redirect.
     */
    public static Uri signIn(ActivityController<LoginActivity> login) throws Exception {
        return browserStep(login, UnaryOperator.identity());
    }

    /**
     * As signIn, with the redirect changed on its way back (null: the user backs out of the
     * browser without signing in).
     */
    public static Uri browserStep(ActivityController<LoginActivity> login, UnaryOperator<Uri> change) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login.get().findViewById(R.id.btnSignIn).performClick();
        Intent[] started = new Intent[1];
        if (!AppHost.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, 10)) {
            throw new AssertionError("sign in started nothing");
        }
        login.pause();
        ActivityController<AuthorizationManagementActivity> manager =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, started[0]).setup();
        Intent browser = shadowOf(app).getNextStartedActivity();
        HttpURLConnection page = (HttpURLConnection) new URL(browser.getData().toString()).openConnection();
        page.setInstanceFollowRedirects(false);
        Uri redirect = change.apply(Uri.parse(page.getHeaderField("Location")));
        page.disconnect();

        if (redirect == null) {
            manager.pause().resume();
        } else {
            Activity receiver = AppHost.start(new Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE));
            manager.pause().newIntent(shadowOf(receiver).getNextStartedActivity()).resume();
        }
        AppHost.idle(0);
        login.newIntent(shadowOf(app).getNextStartedActivity()).resume();
        AppHost.idle(1);
        return redirect;
    }
}
