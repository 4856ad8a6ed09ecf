/*
 * Shows the splash screen and, after a fixed delay, goes on to home or to the local welcome page.
 * initActivity drops a duplicate launcher instance, starts the realtime database and remote
 * config, then posts a delayed message to a WelcomeHandler. When that message fires,
 * navigateToNext checks AppConfig.k() to pick the target. If the same check passes in initData, a
 * presenter is started whose StoreInfo result is handed to AppConfig. onDestroy clears pending
 * messages so navigation does not fire for a destroyed activity.
 */
package com.lenovo.serviceit.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.db.RealTimeDatabase;
import com.lenovo.serviceit.firebase.remoteconfig.RemoteConfig;
import com.lenovo.serviceit.ui.base.HelpMvpBaseActivity;
import com.lenovo.serviceit.ui.main.HomeActivity;

import java.lang.ref.WeakReference;

import unnamed.AppConfig;
import unnamed.IntentHelper;
import unnamed.Navigator;
import unnamed.PageType;
import unnamed.StatusBarHelper;
import unnamed.StoreInfo;
import unnamed.WelcomePresenter;
import unnamed.WelcomePresenterImpl;
import unnamed.WelcomeView;

public class WelcomeActivity extends HelpMvpBaseActivity implements WelcomeView
{
    public WelcomePresenter welcomePresenter;
    public WelcomeActivity.WelcomeHandler handler;

    /**
     * Static, with a WeakReference, so a pending delayed message does not keep the activity
     * reachable; once the activity is collected the message does nothing.
     */
    public static class WelcomeHandler extends Handler
    {
        public WeakReference<WelcomeActivity> activityRef;

        public WelcomeHandler(WelcomeActivity activity)
        {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (activityRef.get() != null)
            {
                switch (msg.what)
                {
                    // Only message 0, posted by scheduleNavigation, is handled.
                    case 0:
                        activityRef.get().navigateToNext();
                        break;
                }
            }

        }
    }

    public WelcomeActivity()
    {
        // Created in the constructor so the handler exists before initActivity schedules on it.
        handler = new WelcomeActivity.WelcomeHandler(this);
    }

    @Override
    public void initData()
    {
        if (AppConfig.k())
        {
            startPresenter(AppConfig.a(), AppConfig.c());
        }
    }

    @Override
    public void initListeners()
    {

    }

    @Override
    public void onViewClicked(View v)
    {

    }

    public final void navigateToNext()
    {
        if (AppConfig.k())
        {
            Intent intent = new Intent(this, HomeActivity.class);
            // Extras from the launching intent are forwarded to home only when IntentHelper.a
            // accepts that intent.
            if (IntentHelper.a(getIntent()))
            {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            overridePendingTransition(R.anim.home_alpha_in, R.anim.home_alpha_out);
        } else
        {
            Navigator.b(this, PageType.LOCAL_WELCOME);
        }

        // Finishing in both branches keeps the splash off the back stack.
        finish();
    }

    public final void scheduleNavigation()
    {
        // The delay is 3000 ms, that is three seconds after initActivity runs.
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        StatusBarHelper.a(this, getResources().getColor(android.R.color.transparent), false, false);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (handler != null)
        {
            // A null token removes every pending message and callback of this handler, so a queued
            // navigation cannot run after destroy.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is consumed during the splash so it cannot be left before navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        } else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void initActivity(@Nullable Bundle savedInstanceState)
    {
        // Launched again from the launcher while the task already exists: drop this extra instance
        if(!isTaskRoot())
        {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN))
            {
                finish();
                // Returning here skips the initialisation and the delayed navigation for the extra
                // instance.
                return;
            }
        }
        RealTimeDatabase.getInstance().init();
        RemoteConfig.getInstance().init();
        scheduleNavigation();
    }

    //Start presenter
    public final void startPresenter(String mcc, String country)
    {
        // Built and bound once; later calls reuse the same presenter.
        if (welcomePresenter == null)
        {
            welcomePresenter = new WelcomePresenterImpl();
            welcomePresenter.a(this);
        }
        welcomePresenter.a(mcc, country);
    }

    @Override
    public void storeInfo(StoreInfo info)
    {
        AppConfig.a(info);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_welcome;
    }


}
