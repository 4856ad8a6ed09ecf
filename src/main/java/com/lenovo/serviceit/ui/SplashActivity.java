/*
 * Passes every launch straight to WelcomeActivity. It wraps the base context with the configured
 * locale and sets a transparent status bar. When LaunchFlags accepts the incoming intent, it
 * copies that intent's extras onto the forward intent and records this with setForward. It then
 * finishes itself.
 */
package com.lenovo.serviceit.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lenovo.serviceit.ui.start.WelcomeActivity;

import unnamed.AppConfig;
import unnamed.LaunchFlags;
import unnamed.LanguageWrapper;
import unnamed.StatusBarHelper;

/**
 * 启动页，只是一个中间跳转
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    public void attachBaseContext(Context paramContext)
    {
        super.attachBaseContext(LanguageWrapper.wrap(paramContext, AppConfig.getLocale()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        StatusBarHelper.apply(this,
                getResources().getColor(android.R.color.transparent),
                false, false);
        Intent intent = new Intent(SplashActivity.this, WelcomeActivity.class);
        if (LaunchFlags.shouldForward(getIntent())) {
            intent.putExtras(getIntent().getExtras());
            LaunchFlags.setForward(true);
        }
        startActivity(intent);
        // Finishing right after startActivity removes this activity from the back stack, so back
        // from the welcome screen does not return here.
        finish();
    }
}
