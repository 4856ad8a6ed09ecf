/*
 * Shows the app version and offers links to feedback and to the privacy policy, plus a version
 * entry that starts an in-app update. The "new_version_available" preference is read in initData
 * to choose the version text and whether the update icon shows. It is read again on click to
 * choose between a "no new version" dialog and an immediate update check. The update manager is
 * created on first use with this fragment as its callback, and results come back through
 * onUpdateState and onUpdateError.
 */
package com.lenovo.serviceit.ui.myaccount.settings;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.support.update.InAppUpdateManager;

import unnamed.AppUtils;
import unnamed.CustomDialog;
import unnamed.Logger;
import unnamed.ServiceNavigator;
import unnamed.PageType;
import unnamed.PreferenceHelper;
import unnamed.AppConfig;
import unnamed.UpdateStateHolder;
import unnamed.UpdateType;

public class AboutFragment extends HelpMvpBaseFragment implements InAppUpdateManager.UpdateCallback {
    /**
     * onViewClick chooses between these two URLs by the configured country code.
     */
    public static String privacyUrlJp = "https://privacy.example/jp/ja/privacy/";
    public static String privacyUrlEn = "https://privacy.example/us/en/privacy/";
    public TextView versionView, contactView, privacyView;
    public ImageView updateIcon;
    public RelativeLayout updateLayout;
    public InAppUpdateManager updateManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void initViews(View rootView) {
        // Views are looked up here; initListener registers clicks on three of them.
        contactView = (TextView) findView(R.id.about_tv_contact);
        privacyView = (TextView) findView(R.id.about_tv_privacy);
        versionView = (TextView) findView(R.id.about_tv);
        updateLayout = (RelativeLayout) findView(R.id.rl_version_update);
        updateIcon = (ImageView) findView(R.id.iv_update_icon);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.about_tv_contact:
                ServiceNavigator.startNavPage(getActivity(), PageType.FEEDBACK, null);
                break;
            case R.id.about_tv_privacy:
                // equalsIgnoreCase makes "JP" and "jp" both pick the Japanese URL; every other
                // country code gets privacyUrlEn.
                String url = AppConfig.getCountryCode().equalsIgnoreCase("jp") ? privacyUrlJp : privacyUrlEn;
                ServiceNavigator.openUrlWithTitle(getActivity(), url, getActivity().getString(R.string.privacy_policy_text));
                break;
            case R.id.rl_version_update:
                // The flag is read again at click time, not taken from the value seen in initData.
                boolean isNewVersionAvailable = PreferenceHelper.getBoolean("new_version_available");
                if (!isNewVersionAvailable) {
                    showMessageDialog(R.string.app_name_text, R.string.app_upgrade_no_new);
                } else {
                    startInAppUpdate();
                }
                break;
        }
    }

    @Override
    public void initListener() {
        setClickListener(contactView);
        setClickListener(privacyView);
        setClickListener(updateLayout);
    }

    @Override
    public void initData() {
        // The plain version label is set first. When no update is flagged it is replaced with the
        // same text plus the "latest" suffix, and the icon is hidden; otherwise the icon is shown.
        versionView.setText(getString(R.string.version_text) + AppUtils.getVersionName(getActivity()));
        boolean isNewVersionAvailable = PreferenceHelper.getBoolean("new_version_available");
        if (isNewVersionAvailable) {
            updateIcon.setVisibility(View.VISIBLE);
        } else {
            versionView.setText(getString(R.string.version_text) + AppUtils.getVersionName(getActivity()) + " " + getString(R.string.app_version_latest_text));
            updateIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The manager is created and given this callback once. The update type is set to IMMEDIATE on
     * every call, just before the check. The cast means the host activity must be an
     * AppCompatActivity.
     */
    public final void startInAppUpdate() {
        if (updateManager == null) {
            updateManager = InAppUpdateManager.getInstance((AppCompatActivity) getActivity(), 2021);
            updateManager.setCallback(this);
        }
        updateManager.setUpdateType(UpdateType.IMMEDIATE);
        updateManager.checkForUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUpdateError(int code, Throwable error) {
        // Update errors are only logged; the user sees no dialog.
        Logger.log("onInAppUpdateError--> code : " + code + ", error : " + error);
    }

    @Override
    public void onUpdateState(UpdateStateHolder state) {
        // A null state is ignored. A finished update is tested before downloading, and any other
        // state shows nothing.
        if (state == null) {
            return;
        }
        if (state.isUpdateDone()) {
            showMessageDialog(R.string.app_name_text, R.string.app_version_update_done_text);
        } else if (state.isDownloading()) {
            showMessageDialog(R.string.app_name_text, R.string.downloading_app);
        }
    }

    /**
     * Builds a dialog from string resource ids; its OK button only dismisses it.
     */
    public final void showMessageDialog(int title, int message) {
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
