/*
 * Builds the settings list and routes each entry to its detail page. It uses the embedded detail
 * host's NavController when the layout has one and the page's own controller otherwise. Each entry
 * has a numeric option, which SettingsViewModel turns into a navigation id and remembers as the
 * last option; detail pages reset it to -1 on back. After setup the remembered option is reopened,
 * so an open detail page returns when this view is rebuilt. Event bus messages refresh the cache
 * size text and the sign-out row.
 */
package com.lenovo.serviceit.settings;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentSettingsBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.supportweb.LoadOnceViewModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.AccountUtils;
import unnamed.AppUtils;
import unnamed.CacheSizeEvent;
import unnamed.FileUtils;
import unnamed.LocaleStorage;
import unnamed.LoginStatusHolder;
import unnamed.StringUtils;

//settings
public class SettingsFragment extends CommonFragment<FragmentSettingsBinding> {
    public NavController navController;
    /**
     * This is null unless the layout includes the settingsDetailFragment host; when it is set,
     * every option page opens there.
     */
    public NavController detailNavController;
    public SettingsViewModel viewModel;
    public LoadOnceViewModel loadOnceViewModel;

    private void onBackClick(View view) {
        onBackPressed();
    }


    /**
     * -1 means no option is open. getActionId stores the option again, and a -1 result means the
     * option has no page in that graph, so nothing opens.
     */
    private void navigateToSavedOption() {
        int lastOption = viewModel.getLastOption();
        if (lastOption == -1) {
            return;
        }
        //find the appropriate navController which the option should be in. then navigate to the option page.
        if (detailNavController != null) {
            int actionId = viewModel.getActionId(detailNavController, lastOption);
            if (actionId != -1) {
                detailNavController.navigate(actionId);
            }
        } else {
            int actionId = viewModel.getActionId(navController, lastOption);
            if (actionId != -1) {
                navController.navigate(actionId);
            }
        }

    }

    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().includeSettings.countryLanguageLayout.setOnClickListener(this);
        getBinding().includeSettings.clearLayout.setOnClickListener(this);
        getBinding().includeSettings.privacyPolicyText.setOnClickListener(this);
        getBinding().includeSettings.thirdPartyLicenseText.setOnClickListener(this);
        getBinding().includeSettings.versionUpdateText.setOnClickListener(this);
        getBinding().includeSettings.feedbackText.setOnClickListener(this);
        getBinding().includeSettings.unregisterText.setOnClickListener(this);
        getBinding().toolbar.setNavigationOnClickListener(this::onBackClick);
        getBinding().includeSettings.signOutLayout.setOnClickListener(this);
    }

    @Override
    public boolean isBackPressEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void initData() {
        loadOnceViewModel = getActivityViewModel(LoadOnceViewModel.class);

        // Shown as country/language in lower case; for example, a saved country US and language EN
        // display as us/en.
        String language = LocaleStorage.getSavedCountry() + "/" + LocaleStorage.getSavedLanguage();
        String cache = getCacheSize();
        getBinding().includeSettings.clearSizeText.setText(cache);
        getBinding().includeSettings.currentCountryText.setText(language.toLowerCase());
        String versionText = getString(R.string.version_text) + AppUtils.getVersionName(requireActivity());
        getBinding().includeSettings.versionText.setText(versionText);
        // The row is visible only while logged in; onEventMainThread(LoginStatusHolder) repeats
        // this check when the login state changes.
        getBinding().includeSettings.signOutLayout.setVisibility(AccountUtils.isLoggedIn() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        navController = Navigation.findNavController(getBinding().getRoot());
        viewModel = getActivityViewModel(SettingsViewModel.class);
        // The binding field is null in layouts without the detail host, and the child fragment
        // lookup can also return null.
        if (getBinding().settingsDetailFragment != null) {
            NavHostFragment detailFragment = (NavHostFragment) getChildFragmentManager().findFragmentById(R.id.settingsDetailFragment);
            if (detailFragment != null) {
                detailNavController = detailFragment.getNavController();
            }
        }
        // Posted to the root view so the saved page opens on a later main-thread pass, after this
        // setup has finished.
        getBinding().getRoot().post(this::navigateToSavedOption);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With nothing left to pop, back closes the activity.
        if (!navController.popBackStack()) {
            requireActivity().finish();
        }
    }

    @Override
    public void onViewClicked(View v) {
        // The option numbers here must match the cases in SettingsViewModel.getActionId, and the
        // same number becomes the remembered last option.
        NavController targetController = detailNavController != null ? detailNavController : navController;

        final Map<String, String> params = new HashMap<>();
        switch (v.getId()) {
            case R.id.llCountryLanguage:
                navigateToOption(targetController, 1, "country_language");
                break;
            case R.id.tvThirdPartyLicense:
                navigateToOption(targetController, 8, "open_source_licenses");
                break;
            case R.id.tvFeedback:
                navigateToOption(targetController, 7, "feedback");
                break;
            case R.id.llClear:
                navigateToOption(targetController, 3, "clear_cache");
                break;
            case R.id.tvPrivacyPolicy:
                navigateToOption(targetController, 5, "privacy_policy");
                break;
            case R.id.tvVersionUpdate:
                navigateToOption(targetController, 6, "version_update");
                break;
            case R.id.tvUnregister:
                navigateToOption(targetController, 9, "unregister");
                break;
            // Sign out reports its click and logs out directly, without changing navigation or the
            // remembered option.
            case R.id.llSignOut:
                params.put("option", "logout");
                AnalyticsMonitor.getInstance().uploadClickEvent("settings", params);
                AccountUtils.logout(requireActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    public final String getCacheSize() {
        long size = 0;
        File cacheDir = new File(FileUtils.getCacheRoot());
        if (cacheDir.exists()) {
            size = FileUtils.getSize(cacheDir);
        }

        // A missing or empty cache directory shows 0K rather than a formatted zero.
        return size > 0 ? StringUtils.formatSize(size) : "0K";
    }

    public final void navigateToOption(NavController navController, int option, String event) {
        // A tap on the option that is already open is ignored, so the page is not pushed twice;
        // detail pages set the option back to -1 when they close.
        if (viewModel.getLastOption() == option) {
            return;
        }
        int actionId = viewModel.getActionId(navController, option);
        if (actionId != -1) {
            // 7 is the feedback page, which loads its content again
            if (option == 7) {
                // Clearing the load result makes FeedBackFragment.initData find null and load
                // again. The shared LoadOnceViewModel's address is reset before the page opens.
                viewModel.clearErrorState();
                loadOnceViewModel.setLoadUrl("");
            }
            HashMap<String, String> params = new HashMap<String, String>() {{
                put("option", event);
            }};
            // The click event is sent only after navigation, and only when the option maps to a
            // page in this graph.
            navController.navigate(actionId);
            AnalyticsMonitor.getInstance().uploadClickEvent("settings", params);
        }

    }

    //when cache cleared, update cache size.
    public void onEventMainThread(CacheSizeEvent event) {
        // Recomputes the size from the cache directory on the main thread.
        getBinding().includeSettings.clearSizeText.setText(getCacheSize());
    }

    public void onEventMainThread(LoginStatusHolder event) {
        getBinding().includeSettings.signOutLayout.setVisibility(AccountUtils.isLoggedIn() ? View.VISIBLE : View.GONE);
    }
}
