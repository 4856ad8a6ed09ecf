package com.lenovo.serviceit.start;

import android.content.Intent;
import android.net.Uri;

import unnamed.HelpPreferences;
import unnamed.InjectableSplashActivity;
import unnamed.Logger;
import unnamed.PushNotificationHelper;

/**
 * {@link android.app.Activity}
 * that defines the splash screen of the application.
 * <p>
 * This activity starts up the {@link
 * com.lenovo.serviceit.start.WelcomeActivity}, passing on the extras of a push notification.
 */
public class SplashActivity extends InjectableSplashActivity {

    @Override
    public void initView() {
        Intent intent = new Intent(SplashActivity.this,
                WelcomeActivity.class);
        try {
            Uri uri = getIntent().getData();
            // A link containing "invoiceUpload" is kept for later; any other launch overwrites the
            // key so an earlier link is not reused.
            if (uri != null && uri.toString().contains("invoiceUpload")) {
                HelpPreferences.putString2("warranty_promotion_open", uri.toString());
            }
            else{
                HelpPreferences.putString2("warranty_promotion_open","");

            }
            if (PushNotificationHelper.hasPushExtras(getIntent())) {
                intent.putExtras(getIntent().getExtras());
                PushNotificationHelper.setOpenedFromPush(true);
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        startActivity(intent);
        // Finished so back never returns to the splash screen.
        finish();
    }

    @Override
    public void initData() {

    }
}
