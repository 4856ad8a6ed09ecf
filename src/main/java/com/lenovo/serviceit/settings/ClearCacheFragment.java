/*
 * Shows the clear-cache settings page. The clear button runs a CacheClearTask on the host
 * activity. Back, from the toolbar or the system, pops this page and sets the shared
 * SettingsViewModel's remembered option to -1. initViews fills the navController and viewModel
 * fields that onBackPressed reads, so back depends on that setup having run.
 */
package com.lenovo.serviceit.settings;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentClearCacheBinding;

import unnamed.DeviceUtils;
import unnamed.CacheClearTask;
import unnamed.Logger;

public class ClearCacheFragment extends CommonFragment<FragmentClearCacheBinding> {
    public SettingsViewModel viewModel;
    public NavController navController;

    private void onClearCacheClick(View view) {
        // Each click builds a new task bound to the current activity.
        new CacheClearTask(requireActivity()).clearCache();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().clearButton.setOnClickListener(this::onClearCacheClick);
        getBinding().toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    @Override
    public boolean isBackPressEnabled() {
        final NavController navController = Navigation.findNavController(getBinding().getRoot());
        // Back handling and the toolbar arrow are kept only when this graph starts at the settings
        // page; in any other graph the arrow is removed.
        boolean startDestination = navController.getGraph().getStartDestination() == R.id.settingsFragment;
        Logger.log(logTag + "startDestination:" + startDestination);
        if (!startDestination) {
            getBinding().toolbar.setNavigationIcon(null);
        }
        return startDestination;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clear_cache;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        viewModel = getActivityViewModel(SettingsViewModel.class);
        navController = Navigation.findNavController(getBinding().getRoot());
        // In the nav_settings graph while settings shows its detail pane, this page pops itself; setup
        // does not return early here.
        if (viewModel.isSettingsGraph(navController, DeviceUtils.isTabletLandscape(requireActivity()))) {
            Navigation.findNavController(getBinding().getRoot()).popBackStack();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navController.popBackStack();
        // -1 marks no option as open, so SettingsFragment does not reopen this page, and a later
        // tap on this entry is not ignored as a repeat.
        viewModel.setLastOption(-1);
    }
}
