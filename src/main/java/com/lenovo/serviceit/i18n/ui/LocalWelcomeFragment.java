/*
 * Runs the first-launch locale screen. Both buttons stay disabled until the terms box is checked.
 * One button accepts the locale derived from the saved language and asks WelcomeViewModel for
 * store data; the other opens the country and language picker. The view model's result either
 * applies the locale directly or first shows StoreTipDialog. Applying it commits the temporary
 * locale, saves the support info and replaces this activity with the main screen.
 */
package com.lenovo.serviceit.i18n.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.CompoundButton;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentI18nWelcomeBinding;
import com.lenovo.serviceit.start.WelcomeViewModel;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityStackManager;
import unnamed.LocaleContextUtils;
import unnamed.LocaleStorage;
import unnamed.NoReplaceFragment;
import unnamed.PageType;
import unnamed.PushNotificationHelper;
import unnamed.Resource;
import unnamed.ServiceNavigator;
import unnamed.ShopAvailability;
import unnamed.SimplePageType;
import unnamed.SiteSettings;

public class LocalWelcomeFragment extends CommonFragment<FragmentI18nWelcomeBinding> implements NoReplaceFragment,
        TipDialog.Listener, StoreTipDialog.Listener {

    public WelcomeViewModel viewModel;
    /**
     * Set by the first back press and cleared 2000 ms later; a second press inside that window
     * closes every activity.
     */
    public boolean isBack;
    /**
     * Guarantees PushNotificationHelper.init runs at most once, whichever button the user taps
     * first.
     */
    public final AtomicBoolean actionTaken = new AtomicBoolean(false);
    public TipDialog tipDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_i18n_welcome;
    }

    @Override
    public boolean isBackPressEnabled() {
        return true;
    }

    @Override
    public void initObservers() {
        getBinding().setDefaultLocalButton.setOnClickListener(this::onSetLocationClick);
        getBinding().selectLocalButton.setOnClickListener(this::onChangeLocationClick);
        // Checking or unchecking the terms box enables or disables both location buttons together.
        getBinding().termsCheckBox.setOnCheckedChangeListener(this::updateButtons);
        getBinding().termsText.setOnClickListener(this::onPrivacyClick);
    }

    private void onSetLocationClick(View ignored) {
        confirmLocation();
    }

    private void onChangeLocationClick(View ignored) {
        chooseCountryLanguage();
    }

    private void onPrivacyClick(View ignored) {
        openPrivacyPolicy();
    }

    @Override
    public void initData() {
        // Store results from saveInitData arrive in onLocationResult.
        viewModel.getInitResult().observe(this, this::onLocationResult);

        // The button text shows the display country and display language of the locale resolved
        // from the saved language.
        Locale locale = LocaleContextUtils.resolveLocale(LocaleStorage.getSavedLanguage());
        getBinding().setDefaultLocalButton.setText(String.format(getString(R.string.str_set_location_format), locale.getDisplayCountry(), locale.getDisplayLanguage()));
    }

    @Override
    public void initViews(View view) {
        viewModel = getActivityViewModel(WelcomeViewModel.class);
        // The terms string is parsed as HTML so its markup is shown as styled text.
        Spanned terms = Html.fromHtml(getString(R.string.welcome_terms), Html.FROM_HTML_MODE_COMPACT);
        getBinding().termsText.setText(terms);
    }


    @Override
    public void onLanguageSelected(SiteSettings sites) {
        // The site's store info and language code are applied as the new locale, with no
        // same-locale check.
        ShopAvailability siteStores = sites.toStoreInfo();
        LocaleStorage.saveTmpLanguage(sites.getLanguageCode());
        applyStoreInfo(siteStores);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Second press within the window: every activity in the stack is finished. First press: an
        // exit hint is shown and the window opens.
        if (isBack) {
            ActivityStackManager.getInstance().finishAll();
        } else {
            HelpApp.showToast(getActivity(), getString(R.string.exit_text));
            isBack = true;
            new Handler().postDelayed(this::resetBackPressed, 2000);
        }
    }

    public final void openPrivacyPolicy() {
        Bundle bundle = new Bundle();
        String url = "https://www.company.example/privacy";
        bundle.putString("PARAMS_URL_CommonWebFragment", url);
        String title = getString(R.string.privacy_policy_text);
        ServiceNavigator.startSimplePageWithTitleArgs(requireActivity(), title, SimplePageType.X_HTML_WEB_PAGE, bundle);
    }


    public final void confirmLocation() {
        showLoading();
        // getAndSet returns the old value, so only the first call across both buttons sees false
        // and initialises notifications.
        if (!actionTaken.getAndSet(true)) {
            PushNotificationHelper.init();
        }
        // Saves the locale resolved from the saved language before requesting store data, so the
        // view model request uses the current temporary country and language.
        LocaleStorage.saveLocale(LocaleContextUtils.resolveLocale(LocaleStorage.getSavedLanguage()));
        viewModel.saveInitData(LocaleStorage.getTmpCountry(), LocaleStorage.getTmpLanguage());
    }

    public final void chooseCountryLanguage() {
        showLoading();
        if (!actionTaken.getAndSet(true)) {
            PushNotificationHelper.init();
        }
        ServiceNavigator.startNavPage(requireActivity(), PageType.COUNTRY_LANGUAGE, null);
        // Loading is dismissed at once because the picker is a separate page and no result is
        // awaited here.
        dismissLoading();
    }

    public void onLocationResult(Resource<ShopAvailability> res) {
        // A null result is treated like a failure and shows the error dialog.
        if (res == null) {
            showErrorDialog();
            return;
        }
        if (res.isSuccess()) {
            dismissLoading();
            ShopAvailability sites = res.getRes();
            // Available, or no available store at all, applies directly. Not available but another
            // store exists shows the dialog; its confirmation is handled by onStoreConfirmed.
            if (sites.isAvailable() || !sites.hasAvailableStore()) {
                applyStoreInfo(sites);
            } else {
                StoreTipDialog tipDialog = new StoreTipDialog(requireActivity(), R.style.custom_dialog);
                tipDialog.setStoreInfo(sites);
                tipDialog.setListener(this);
                tipDialog.show();
                LocaleStorage.setSupportTipShown(true);
            }
        } else {
            showErrorDialog();
        }
    }

    public final void updateButtons(CompoundButton button, boolean isChecked) {
        getBinding().selectLocalButton.setEnabled(isChecked);
        getBinding().setDefaultLocalButton.setEnabled(isChecked);
    }

    public final void resetBackPressed() {
        isBack = false;
    }

    private void showErrorDialog() {
        dismissLoading();
        // The dialog is shown only while the activity exists and is not finishing; it is created
        // once and reused.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (tipDialog == null) {
                tipDialog = new TipDialog(getActivity(), R.style.AwakenDialog);
                tipDialog.setListener(this);
            }
            tipDialog.show();
        }
    }

    private void applyStoreInfo(ShopAvailability siteStores) {
        // Commits the temporary locale before saving the support info and opening the main screen.
        LocaleStorage.commitTmpLocale();
        LocaleStorage.saveSupportInfo(siteStores);
        openMain();
    }

    private void openMain() {
        try {
            // Skips the transition when the fragment is detached or the activity is already
            // closing.
            if (this.getActivity() == null || this.getActivity().isFinishing()) {
                return;
            }
            startActivity(new Intent(this.getActivity(), MainActivity.class));
            getActivity().overridePendingTransition(R.anim.home_alpha_in, R.anim.home_alpha_out);
            // Finishing removes this screen, so back from the main screen does not return here.
            getActivity().finish();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onStoreConfirmed(ShopAvailability sites) {
        applyStoreInfo(sites);
    }

    @Override
    public void onCancel() {

    }

}
