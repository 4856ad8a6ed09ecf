/*
 * Shows the open source license list from a bundled HTML asset through the shared load-once web
 * page, picking a dark or light asset from the current night mode. initViews adds a titled
 * toolbar, or pops the page when it opens in the nav_settings graph while settings shows its
 * detail pane. Back pops the page and sets the remembered settings option to -1.
 */
package com.lenovo.serviceit.settings;

import android.content.res.Configuration;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.supportweb.LoadOnceWebFragment;

import unnamed.DeviceUtils;
import unnamed.Logger;

public class ThirdPartyLicenseFragment extends LoadOnceWebFragment {
    public NavController navController;
    public SettingsViewModel viewModel;

    private void onBackClick(View view) {
        onBackPressed();
    }


    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    @Override
    public boolean isBackPressEnabled() {
        final NavController navController = Navigation.findNavController(getBinding().getRoot());
        // Only a graph that starts at the settings page keeps back handling and the toolbar arrow.
        boolean startDestination = navController.getGraph().getStartDestination() == R.id.settingsFragment;
        Logger.log(logTag + "startDestination:" + startDestination);
        if (!startDestination) {
            getBinding().toolbar.setNavigationIcon(null);
        }
        return startDestination;
    }

    @Override
    public void initData() {
        super.initData();
        // Masking uiMode leaves only the night bits, so other mode flags do not affect the choice.
        // Only UI_MODE_NIGHT_YES picks the dark file, and an undefined night mode gets the light
        // one.
        int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        String url;
        if (mode == Configuration.UI_MODE_NIGHT_YES) {
            url = "file:///android_asset/third_party_license_dark.html";
        } else {
            url = "file:///android_asset/third_party_license.html";
        }
        // super reaches the inherited loading view model, which this class's own viewModel field
        // hides.
        super.viewModel.setLoadUrl(url);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        viewModel = getActivityViewModel(SettingsViewModel.class);
        navController = Navigation.findNavController(getBinding().getRoot());
        // In the nav_settings graph while settings shows its detail pane, this page pops itself and skips
        // the toolbar setup.
        if (viewModel.isSettingsGraph(navController, DeviceUtils.isTabletLandscape(requireActivity()))) {
            navController.popBackStack();
            return;
        }
        getBinding().toolbar.setVisibility(View.VISIBLE);
        getBinding().toolbar.setBackgroundColor(getResources().getColor(R.color.bg_page));
        getBinding().toolbar.setTitle(R.string.str_open_source_licenses);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        NavController navController = Navigation.findNavController(getBinding().getRoot());
        navController.popBackStack();
        SettingsViewModel viewModel = getActivityViewModel(SettingsViewModel.class);
        viewModel.setLastOption(-1);
    }

}
