/*
 * Shows the language list after the country step and applies the chosen country and language.
 * onLanguagesLoaded reads the countries result the country step observed. It lists the selected
 * country's languages, or all languages when that country has none. Done stores the language as
 * temporary and either restarts the main screen, when the locale is unchanged, or asks
 * RegionViewModel to save it. A result on the stores LiveData then applies the switch directly, or
 * first shows a StoreTipDialog whose confirmation applies it.
 */
package com.lenovo.serviceit.i18n.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentLocalRegionBinding;
import com.lenovo.serviceit.firebase.fcm.SyncToken;
import com.lenovo.serviceit.settings.SettingsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BannerInfo;
import unnamed.DeviceUtils;
import unnamed.ForumLinks;
import unnamed.LocalLanguageFragmentBase;
import unnamed.HttpManager;
import unnamed.LanguageEntity;
import unnamed.LocaleStorage;
import unnamed.RegionResponse;
import unnamed.Resource;
import unnamed.ShopAvailability;
import unnamed.SiteSettings;
import unnamed.StoreManager;
import unnamed.StringUtils;

/**
 * 语言选择界面
 */
public class LocalLanguageFragment extends LocalLanguageFragmentBase<FragmentLocalRegionBinding> implements StoreTipDialog.Listener {
    public NavController navController;
    public RegionViewModel regionViewModel;
    public RegionAdapter adapter;
    public SettingsViewModel settingsViewModel;
    /**
     * Set by confirmSelection and cleared only by a row tap. While it is set, Done taps are
     * ignored.
     */
    public AtomicBoolean isSwitching = new AtomicBoolean(false);
    /**
     * The language whose code Done saves; set by a tap or by the preselection in the show methods.
     */
    public BannerInfo selectedLanguage;
    /**
     * Every language in the response, used when the selected country lists none.
     */
    public List<BannerInfo> languageList;
    /**
     * Languages of the selected country only, rebuilt on each load.
     */
    public List<BannerInfo> countryLanguageList;
    /**
     * Kept so onDestroyView can dismiss it if it is still showing.
     */
    public StoreTipDialog storeDialog;

    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().tvActionDone.setOnClickListener(this::onDoneClick);
        getBinding().tvCancel.setOnClickListener(this::onBackClick);
        getBinding().recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<BannerInfo> list = LocalLanguageFragment.this.adapter.getData();
                BannerInfo item = LocalLanguageFragment.this.adapter.getItem(position);
                if (item != null) {
                    selectedLanguage = item;
                    // 同步状态
                    for (BannerInfo ci : list) ci.setCheck(false);

                    item.setCheck(true);
                    getBinding().tvActionDone.setEnabled(true);
                    isSwitching.set(false);

                    // Clearing isSwitching above lets Done run again after a new row is picked.
                    LocalLanguageFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public boolean isBackPressEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_region;
    }

    @Override
    public void initData() {
        super.initData();
        getBinding().toolbar.setTitle(R.string.language);
        regionViewModel.getCountriesLiveData().observe(this, this::onLanguagesLoaded);
        regionViewModel.getStoresLiveData().observe(this, this::onStoreInfoLoaded);
    }

    @Override
    public void initViews(View containerView) {
        super.initViews(containerView);
        regionViewModel = getActivityViewModel(RegionViewModel.class);
        settingsViewModel = getActivityViewModel(SettingsViewModel.class);
        getBinding().tvActionDone.setText(R.string.product_done);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        getBinding().toolbar.setVisibility(View.INVISIBLE);
        getBinding().tvCancel.setVisibility(View.VISIBLE);

        // 加载语言列表
        adapter.setShowImages(false);
        getBinding().recyclerView.setAdapter(adapter);
        final RecyclerView.ItemAnimator it = LocalLanguageFragment.this.getBinding().recyclerView.getItemAnimator();
        if (it instanceof DefaultItemAnimator)
            ((DefaultItemAnimator) it).setSupportsChangeAnimations(false);
        getBinding().emptyView.setLayoutType(3);

        navController = Navigation.findNavController(getBinding().getRoot());

        // 去设置页面
        if (settingsViewModel.isSettingsGraph(navController, DeviceUtils.isTabletLandscape(requireActivity()))) {
            // Unlike the country step, this moves on to settings after the list has already been
            // set up.
            navController.navigate(R.id.action_localLanguageFragment2_to_settingsFragment);
        }
    }

    /**
     * When the temporary country and this language match the stored locale, only the main screen
     * restarts. Otherwise the language is saved as temporary and the switch is applied with store
     * info derived from it.
     */
    @Override
    public void onLanguageSelected(SiteSettings language) {
        String region = LocaleStorage.getTmpCountry();
        if (LocaleStorage.isSameLocale(region, language.getLanguageCode())) {
            restartMain(false);
        } else {
            ShopAvailability store = language.toStoreInfo();

            LocaleStorage.saveTmpLanguage(language.getLanguageCode());
            applyCountrySwitch(store);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Level 1 only pops back. Levels 2 and 3 pop back and set the last settings option to 1,
        // because case 2 falls into case 3.
        switch (regionViewModel.getNavLevel()) {
            case 1: {
                navController.popBackStack();
                break;
            }
            case 2: {
            }
            case 3: {
                navController.popBackStack();
                settingsViewModel.setLastOption(1);
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a dialog that is still visible so it does not outlive the fragment's view.
        if (storeDialog != null && storeDialog.isShowing()) {
            storeDialog.dismiss();
        }
    }

    public void onStoreInfoLoaded(@NonNull Resource<ShopAvailability> res) {
        if (res.isSuccess()) {
            final ShopAvailability store = res.getRes();
            // Switches at once when the store is available or when no other store is available.
            // Only an unavailable store with another available store shows the tip dialog; its
            // confirmation arrives in onStoreConfirmed.
            if (store.isAvailable() || !store.hasAvailableStore()) {
                applyCountrySwitch(store);
            } else {
                getBinding().emptyView.setLayoutType(3);
                storeDialog = new StoreTipDialog(requireActivity(), R.style.custom_dialog);
                storeDialog.setStoreInfo(store);
                storeDialog.setListener(this);
                storeDialog.show();
                LocaleStorage.setSupportTipShown(true);
            }
        } else {
            // On failure the empty view becomes the retry target, which reruns switchRegion.
            getBinding().emptyView.setLayoutType(2);
            getBinding().emptyView.setEmptyClickListener(this::onRetryClick);
        }
    }

    /**
     * Returns the index of the first item whose code matches (case ignored) and checks that item.
     * It returns -1 for an empty code, a null or empty list, or no match. For example, "en" in
     * [de, EN, fr] returns 1 and checks EN.
     */
    public final int findCheckedIndex(List<BannerInfo> list, String code) {
        int index = -1;
        if (!StringUtils.isEmpty(code) && (list != null && !list.isEmpty())) {
            for (int i = 0; i < list.size(); i++) {
                BannerInfo country = list.get(i);
                if (code.equalsIgnoreCase(country.getCode())) {
                    index = i;
                    country.setCheck(true);
                    break;
                }
            }
        }
        return index;
    }

    @SuppressWarnings("SameParameterValue")
    public final void switchRegion(String region, String language) {
        // The same locale restarts main with the change flag false; otherwise the view model saves
        // the locale.
        if (LocaleStorage.isSameLocale(region, language)) {
            restartMain(false); // 直接跳转主页
        } else {
            regionViewModel.saveLocale(region, language);
        }
    }

    public final void showLanguageList() {
        // Preselects the saved language. With no match, Done stays disabled until a row is tapped.
        int index = findCheckedIndex(languageList, LocaleStorage.getSavedLanguage());
        adapter.setNewData(languageList);
        if (index == -1) {
            getBinding().tvActionDone.setEnabled(false);
        } else {
            getBinding().tvActionDone.setEnabled(true);
            selectedLanguage = languageList.get(index);
            getBinding().recyclerView.scrollToPosition(index);
        }
    }

    public void onLanguagesLoaded(@NonNull Resource<RegionResponse> res) {
        // A failed result leaves the current list untouched.
        if (!res.isSuccess()) {
            return;
        }
        final RegionResponse response = res.getRes();
        languageList = response.mapperLanguage();

        countryLanguageList = new ArrayList<>();

        // Needs a selection from the country step. Positions 12 and up read the country at
        // position − 1 in the response list, and lower positions read it directly: position 15
        // reads index 14, position 5 reads index 5. A country without languages falls back to the
        // full list.
        if(regionViewModel.getSelection().getPosition() >= 12) {
            if (response.getCountries().get(regionViewModel.getSelection().getPosition() - 1).getLanguages() != null) {
                for (LanguageEntity languageEntity : response.getCountries().get(regionViewModel.getSelection().getPosition() - 1).getLanguages()) {
                    countryLanguageList.add(languageEntity.toBannerInfo());
                }
                showCountryLanguageList();
            } else {
                showLanguageList();
            }
        } else {
            if (response.getCountries().get(regionViewModel.getSelection().getPosition()).getLanguages() != null) {
                for (LanguageEntity languageEntity : response.getCountries().get(regionViewModel.getSelection().getPosition()).getLanguages()) {
                    countryLanguageList.add(languageEntity.toBannerInfo());
                }
                showCountryLanguageList();
            } else {
                showLanguageList();
            }
        }
    }

    public final void restartMain(boolean isLocalChanged) {
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity forward and removes the screens above it, and
        // this activity finishes. The extra passes isLocalChanged on.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("PARAM_LOCAL_CHANGE", isLocalChanged);
        startActivity(intent);
        requireActivity().finish();
    }

    private void onDoneClick(View v) {
        confirmSelection();
    }

    /**
     * Retries with the temporary country and language already stored.
     */
    public final void onRetryClick(@NonNull View v) {
        getBinding().emptyView.setLayoutType(1);
        switchRegion(LocaleStorage.getTmpCountry(), LocaleStorage.getTmpLanguage());
    }

    private void onBackClick(View v) {
        this.onBackPressed();
    }

    /**
     * The order matters. The country and store info are saved and the temporary locale committed
     * before the refresh and restart, so getSavedLanguage and getSavedCountry below already return
     * the new values for Locale.setDefault.
     */
    public final void applyCountrySwitch(ShopAvailability shopAvailability) {
        // 保存国家信息，需要把临时的保存
        LocaleStorage.saveCountryInfo(regionViewModel.getSelection().getItem());
        LocaleStorage.saveSupportInfo(shopAvailability);
        LocaleStorage.commitTmpLocale();

        StoreManager.getInstance().refresh();
        restartMain(true);

        // 同步系统语言
        Locale.setDefault(new Locale(LocaleStorage.getSavedLanguage(), LocaleStorage.getSavedCountry()));
        // Runs after restartMain, because startActivity returns before the new screen starts.
        SyncToken.register("switchCountryLanguage");

        // Cached HTTP responses are cleared once the locale has changed.
        HttpManager.getClient().clearCache();
    }

    @Override
    public void onStoreConfirmed(ShopAvailability shopAvailability) {
        applyCountrySwitch(shopAvailability);
    }

    public final void showCountryLanguageList() {
        // Same preselection as showLanguageList, applied to the selected country's languages.
        int index = findCheckedIndex(countryLanguageList, LocaleStorage.getSavedLanguage());
        adapter.setNewData(countryLanguageList);
        if (index == -1) {
            getBinding().tvActionDone.setEnabled(false);
        } else {
            getBinding().tvActionDone.setEnabled(true);
            selectedLanguage = countryLanguageList.get(index);
            getBinding().recyclerView.scrollToPosition(index);
        }
    }

    /**
     * 保存语言设置
     */
    public void confirmSelection() {
        // Ignores repeated taps while a switch is in progress; only a new row tap clears the flag.
        if (isSwitching.get()) {
            return; // loading
        }
        isSwitching.set(true);
        getBinding().emptyView.setLayoutType(1);
        // The chosen language is stored as temporary first, so switchRegion reads it back together
        // with the temporary country.
        LocaleStorage.saveTmpLanguage(selectedLanguage.getCode());
        switchRegion(LocaleStorage.getTmpCountry(), LocaleStorage.getTmpLanguage());

        // Forum settings are reset after every confirmation, whichever branch switchRegion took.
        ForumLinks.resetForumSettings();
    }
}
