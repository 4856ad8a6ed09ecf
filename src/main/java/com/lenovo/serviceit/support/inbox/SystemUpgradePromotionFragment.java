/*
 * Page showing the system upgrade promotion, with an upgrade-now button that opens the system
 * update settings. The button is shown only when the device reports system-update support and some
 * activity resolves the settings intent; otherwise it is hidden.
 */
package com.lenovo.serviceit.support.inbox;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentSystemUpgradePromotionBinding;

import java.util.List;

import unnamed.DeviceUtils;
import unnamed.StatusBarUtils;

public class SystemUpgradePromotionFragment extends CommonFragment<FragmentSystemUpgradePromotionBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_upgrade_promotion;
    }

    @Override
    public void initViews(View rootView) {
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
        if (DeviceUtils.supportsSystemUpdate()) {
            Intent intent = new Intent(Settings.ACTION_SYSTEM_UPDATE_SETTINGS);
            PackageManager packageManager = requireActivity().getPackageManager();
            // MATCH_DEFAULT_ONLY keeps only activities in the default category, which
            // startActivity needs for implicit intents, so the button is shown only when the
            // intent has a target at page setup.
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                getBinding().upgradeNow.setVisibility(View.VISIBLE);
                getBinding().upgradeNow.setOnClickListener(v -> startIntent(intent, v));
            } else {
                getBinding().upgradeNow.setVisibility(View.GONE);
            }
        } else {
            getBinding().upgradeNow.setVisibility(View.GONE);
        }
    }

    /**
     * Launches the resolved system update settings intent from the host activity.
     */
    public final void startIntent(Intent intent, View v) {
        requireActivity().startActivity(intent);
    }
}
