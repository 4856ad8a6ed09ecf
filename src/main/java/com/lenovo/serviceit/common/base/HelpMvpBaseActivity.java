/*
 * Base for MVP-style activities. It attaches a context built for the saved language, sets a
 * transparent status bar on creation, registers with the default EventBus only when needsEventBus2
 * returns true, and uploads the simple class name as the analytics screen name. onDestroy
 * unregisters from EventBus whenever registered, before the superclass tears down. The wait-dialog
 * and error callbacks that MvpView requires are left empty.
 */
package com.lenovo.serviceit.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lenovo.serviceit.firebase.analytics.AnalyticsHandler;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.callevex.soil.ui.BaseActivity;

import de.greenrobot.event.EventBus;
import unnamed.LabelledValue;
import unnamed.LocaleContextUtils;
import unnamed.LocaleStorage;
import unnamed.MvpView;
import unnamed.StatusBarUtils;

public abstract class HelpMvpBaseActivity extends BaseActivity implements MvpView, AnalyticsHandler {

    @Override
    public void attachBaseContext(Context newBase) {
        newBase = LocaleContextUtils.createContextForLanguage(newBase, LocaleStorage.getSavedLanguage());
        super.attachBaseContext(newBase);
    }

    /**
     * Return true to have onCreate register this activity for EventBus events.
     */
    public boolean needsEventBus2() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTheme(this, android.R.color.transparent, false);
        if (this.needsEventBus2() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.traceAnalyticsEventInfo();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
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

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showError(LabelledValue params) {

    }
}
