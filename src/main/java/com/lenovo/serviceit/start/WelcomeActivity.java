/*
 * Welcome screen that waits WELCOME_DELAY milliseconds (3000) and then routes onward: to
 * MainActivity when a locale is stored, forwarding any push extras, otherwise to the local welcome
 * page. A static Handler holding the activity weakly delivers message 0 after the delay, and
 * onDestroy drops pending messages so nothing navigates after destruction. With a stored locale,
 * initData also fetches store availability for the saved country and language and initialises push
 * handling. initData relies on initView having created welcomeViewModel.
 */
package com.lenovo.serviceit.start;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ActivityWelcomeBinding;

import java.lang.ref.WeakReference;

import unnamed.InjectableActivity;
import unnamed.LocaleStorage;
import unnamed.SimplePageType;
import unnamed.PushNotificationHelper;
import unnamed.Resource;
import unnamed.ServiceNavigator;
import unnamed.ShopAvailability;
import unnamed.WarrantyAlertManager;

/**
 * {@link android.app.Activity}
 * which shows the welcome screen to the user.
 * <p>
 * After a short delay it opens the {@link MainActivity} if a locale has been stored,
 * otherwise the local welcome page.
 */
public class WelcomeActivity extends InjectableActivity {

    public WelcomeViewModel welcomeViewModel;
    private static final int WELCOME_DELAY = 3000;

    /**
     * Static, with only a weak reference, so a pending delayed message doesn't keep a finished
     * activity reachable. Only message 0, the timeout, is handled, and only while the activity
     * still exists.
     */
    public static class WelcomeHandler extends Handler {

        public WeakReference<WelcomeActivity> activityRef;

        public WelcomeHandler(WelcomeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef.get() != null) {
                switch (msg.what) {
                    case 0:
                        openNextScreen(activityRef.get());
                        break;
                }
            }
        }
    }

    /**
     * Created at field initialisation, so it binds to the thread constructing the activity.
     */
    public WelcomeActivity.WelcomeHandler handler = new WelcomeActivity.WelcomeHandler(this);

    public static void openNextScreen(WelcomeActivity activity) {
        activity.navigateNext();
    }

    public final void scheduleTimeout() {
        handler.sendEmptyMessageDelayed(0, WELCOME_DELAY);
    }


    @Override
    public void initData() {
        // The observer is registered before the fetch starts so the result isn't missed. Both
        // steps are skipped when no locale is stored.
        if (LocaleStorage.isLocalStored()) {
            welcomeViewModel.getInitResult().observe(this, this::handleInitResult);
            welcomeViewModel.saveInitData(LocaleStorage.getSavedCountry(), LocaleStorage.getSavedLanguage());
        }
        WarrantyAlertManager.getInstance().init(WelcomeActivity.this);
        if (LocaleStorage.isLocalStored()) {
            PushNotificationHelper.initialize();
        }
    }

    @Override
    public void initView() {
        ActivityWelcomeBinding binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        welcomeViewModel = new ViewModelProvider(this).get(WelcomeViewModel.class);
        // A launcher MAIN intent reaching a non-root instance means the app's task already exists.
        // This copy finishes at once without scheduling the timeout, so the existing task is
        // resumed instead of restarted.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        scheduleTimeout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Null removes every pending message, so the timeout can't fire after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed, so the user can't leave during the delay.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void navigateNext() {
        if (LocaleStorage.isLocalStored()) {
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            if (PushNotificationHelper.hasPushExtras(getIntent())) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            overridePendingTransition(R.anim.home_alpha_in, R.anim.home_alpha_out);
        } else {
            ServiceNavigator.startSimplePageNoTitle(this, SimplePageType.LOCAL_WELCOME);
        }
        // Finishing here keeps the welcome screen out of the back stack on both paths.
        finish();
    }

    public void handleInitResult(Resource<ShopAvailability> res) {
        // Null and unsuccessful results are ignored; only a successful result is saved as support
        // info.
        if (res == null) {
            return;
        }

        if (res.isSuccess()) {
            LocaleStorage.saveSupportInfo(res.getRes());
        }
    }
}
