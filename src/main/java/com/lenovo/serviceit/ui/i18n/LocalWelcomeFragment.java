/*
 * Runs a welcome screen with two buttons: one applies the locale code stored in AppConfig and
 * loads stores for it, the other fetches locale info and opens a locale list page. Both paths go
 * through presenters that are created on first use and call back into onStoreLoaded or
 * onLocalInfoLoaded. A loaded store is either saved at once or, if it is unavailable but has an
 * available alternative, offered through a StoresTipDialog whose choice returns through
 * onStoreExSelected. Every path that saves a store ends in openHome, which replaces this activity
 * with HomeActivity; API errors also bring up a reusable ErrorTipDialog.
 */
package com.lenovo.serviceit.ui.i18n;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.main.HomeActivity;

import java.util.Locale;

import unnamed.ActivityStackManager;
import unnamed.ApiError;
import unnamed.AppConfig;
import unnamed.ErrorTipDialog;
import unnamed.LanguageWrapper;
import unnamed.LocalInfo;
import unnamed.LocalePresenter;
import unnamed.LocaleView;
import unnamed.Navigator;
import unnamed.PageType;
import unnamed.StoreEx;
import unnamed.StoreInfo;
import unnamed.StorePresenter;
import unnamed.StorePresenterImpl;
import unnamed.StoreView;
import unnamed.StoresTipDialog;

/**
 * intl locationWelcome
 */
public class LocalWelcomeFragment extends HelpMvpBaseFragment implements LocaleView, StoreView, ErrorTipDialog.Listener, StoresTipDialog.Listener {

    /**
     * Both presenters are created on first use and attached to this fragment; both are
     * released again in onDestroyView.
     */
    public LocalePresenter localPresenter;
    public StorePresenter storePresenter;

    @BindView(R.id.btn_set_default_local)
    public Button btnSetDefaultLocal;
    @BindView(R.id.btn_select_local)
    public Button btnSelectLocal;
    public ErrorTipDialog progressDialog;
    /**
     * True for two seconds after the first back press; the delayed runnable in isPageSwipeEnabled
     * clears it again.
     */
    public boolean backPressed;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_i18n_welcome;
    }

    @Override
    public boolean isPageSwipeEnabled() {
        // A second back press within two seconds exits the app
        if (backPressed) {
            ActivityStackManager.getInstance().exitApp();
        } else {
            HelpApp.showToast(getActivity(), getString(R.string.exit_text));
            backPressed = true;
            // The Handler posts to the calling thread's looper, so the reset runs on that thread
            // after 2000 ms; both branches return true.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed = false;
                }
            },2000);
        }
        return true;
    }

    @Override
    public void loadData() {
    }


    @Override
    public void initView(View view) {
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select_local:
                selectLocal();
                break;
            case R.id.btn_set_default_local:
                setDefaultLocal();
                break;
            default:
                break;
        }

    }

    /**
     * country
     */
    public final void loadLocales() {
        if (localPresenter == null) {
            localPresenter = new LocalePresenter();
            localPresenter.attachView(this);
        }
        // Takes the language of the Locale that toLocale returns for a null code and asks the
        // presenter for locale info in that language; the result arrives in onLocalInfoLoaded.
        localPresenter.fetchLocalInfo(LanguageWrapper.toLocale(null).getLanguage());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView button fields from the root view that the base class inflated from
        // getLayoutId.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Each presenter is detached before it is nulled, so a later load creates and attaches a
        // fresh one instead of reusing one bound to a destroyed view.
        if (localPresenter != null) {
            localPresenter.detachView();
            localPresenter = null;
        }
        if (storePresenter != null) {
            storePresenter.detachView();
            storePresenter = null;
        }
        super.onDestroyView();
    }

    public final void openHome() {
        try {
            // Starts nothing if the fragment has no activity or the activity is finishing; any
            // exception thrown while starting is caught, and the user stays on this screen.
            if (getActivity() != null && !getActivity().isFinishing()) {
                startActivity(new Intent(getActivity(), HomeActivity.class));
                // Called right after startActivity so the fade animations apply to this
                // transition.
                getActivity().overridePendingTransition(R.anim.home_alpha_in, R.anim.home_alpha_out);
                getActivity().finish();
            }
        } catch (Exception e) {
        }
    }

    public final void selectLocal() {
        loadLocales();
    }

    @Override
    public void initListeners() {
        addClickListener(btnSelectLocal);
        addClickListener(btnSetDefaultLocal);
    }

    @Override
    public void initData() {
        // The display names come from the device's default display locale; for a Locale with
        // country France and language French the format string receives "France" and "French", in
        // that order.
        Locale locale = LanguageWrapper.toLocale(AppConfig.getLocaleCode());
        String countryName = locale.getDisplayCountry();
        String languageName = locale.getDisplayLanguage();
        btnSetDefaultLocal.setText(String.format(getString(R.string.str_set_location_format), countryName, languageName));
    }

    public final void setDefaultLocal() {
        // The country and language codes are read from AppConfig only after setLocale has run.
        AppConfig.setLocale(LanguageWrapper.toLocale(AppConfig.getLocaleCode()));
        loadStores(AppConfig.getCountryCode(), AppConfig.getLanguageCode());
    }

    public final void showProgressDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Created once and reused, so repeated errors show the same dialog.
            if (progressDialog == null) {
                progressDialog = new ErrorTipDialog(getActivity(), R.style.AwakenDialog);
                progressDialog.setListener(this);
            }
            progressDialog.show();
        }
    }

    @Override
    public boolean isLoadingDialogEnabled() {
        return true;
    }

    @Override
    public void showError(ApiError error) {
        // Base error handling runs first, then the tip dialog is shown on top.
        super.showError(error);
        showProgressDialog();
    }

    //=================store====================
    public final void loadStores(String eventId, String localId) {
        if (storePresenter == null) {
            storePresenter = new StorePresenterImpl();
            storePresenter.attachView(this);
        }
        storePresenter.loadStores(eventId, localId);
    }

    @Override
    public void onStoreSelected(StoreInfo store) {
        selectStore(store);
    }

    @Override
    public void onStoreLoaded(StoreInfo store) {
        // The dialog is shown only when this store is unavailable and an available one exists; in
        // every other case the store is saved directly.
        if (!store.isAvailable() && store.hasAvailableStore()) {
            StoresTipDialog selectDialog = new StoresTipDialog(getActivity(), R.style.AwakenDialog);
            selectDialog.setStore(store);
            selectDialog.setListener(this);
            selectDialog.show();
            AppConfig.setStoreTipShown(true);
        } else {
            selectStore(store);
        }
    }

    public final void selectStore(StoreInfo store) {
        // Clears the previous store before saving the new one, then leaves for the home screen.
        AppConfig.clearStore();
        AppConfig.setStore(store);
        openHome();
    }

    //=========================tip click================
    @Override
    public void onStoreExSelected(StoreEx store) {
        StoreInfo storeInfo = store.toStoreInfo();
        // The language code of the chosen entry is saved before its converted StoreInfo is stored.
        AppConfig.setLanguageCode(store.getLanguageCode());
        selectStore(storeInfo);
    }

    @Override
    public void onLocalInfoLoaded(LocalInfo country) {
        Bundle bundle = new Bundle();
        // The keys are plain strings, so the page that reads this bundle must use the same
        // spelling.
        bundle.putSerializable("LOCAL_INFO", country);
        bundle.putBoolean("IS_COUNTRY", true);
        Navigator.openPage(getActivity(), PageType.LOCAL_OPTIONS_LIST, bundle);
    }

}
