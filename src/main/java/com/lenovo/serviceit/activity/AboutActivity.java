/*
 * Shows the about screen inside the sliding-menu layout of its base class, with the app version
 * name under a label. A tap on the contact item opens ReportBugActivity, and a tap on the privacy
 * item opens WebViewActivity with the privacy page HTML read from the app assets; each tap also
 * sends an analytics click event.
 */
package com.lenovo.serviceit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.PackageUtils;
import com.lenovo.serviceit.common.widget.RobotoRegularTextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * This class is used for displaying the about page
 */
public class AboutActivity extends BaseSlidingMenuActivity implements View.OnClickListener {

    private static final String TAG = AboutActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // actualView must be inflated before setMainView adds it into the shared content area.
        actualView = View.inflate(this, R.layout.activity_about, null);
        setMainView(actualView);
        setTitle(R.string.more_text3);
        setBackBtnVisible(true);
        actualView.findViewById(R.id.about_tv_contact).setOnClickListener(this);
        actualView.findViewById(R.id.about_tv_privacy).setOnClickListener(this);
        String appVersion = PackageUtils.getAppVersionName(this);
        ((RobotoRegularTextView) actualView.findViewById(R.id.about_tv)).setText(getString(R.string.version_text) + appVersion);
    }

    @Override
    public void onClick(View v) {
        // This class replaces the base click handler, so the super call is what keeps the header
        // back and search buttons working.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.about_tv_contact:
                Intent intentCon = new Intent(this, ReportBugActivity.class);
                startActivity(intentCon);
                GAUtils.sendGAEvent(this, "Click", "Contact Us", "Contact Us", null);
                break;
            case R.id.about_tv_privacy:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("EXTRA_CONTENT", getAssetFileContent("PrivacyPolicy.html"));
                intent.putExtra("EXTRA_TITLE", getString(R.string.privacy_policy_text));
                startActivity(intent);
                GAUtils.sendGAEvent(this, "Click", "Privacy Policy", "Privacy Policy", null);
                break;
        }
    }

    /**
     * Reads the asset line by line; readLine drops line endings, so lines are joined with nothing
     * between them. On any error it logs and returns what was read so far, an empty string if
     * nothing was, never null.
     */
    private String getAssetFileContent(String name) {
        StringBuffer sb = new StringBuffer();
        BufferedReader br = null;
        try {
            InputStreamReader isr = new InputStreamReader(getResources().getAssets().open(name));
            br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            Logger.e(TAG, "getAssetFileContent", e);
        } finally {
            sb.toString();
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                    Logger.e(TAG, "getAssetFileContent", e);
                }
            }
        }
        return sb.toString();
    }
}
