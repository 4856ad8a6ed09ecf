/*
 * Shows the country list, the step before language selection. initViews takes the activity-scoped
 * RegionViewModel and SettingsViewModel and sets the back icon from the navigation level; it pops
 * straight back when the settings graph applies. initData observes the countries and the
 * selection, and loads countries only when no successful result is held yet. A tap checks one
 * country and records it in RegionViewModel. Next saves that country as temporary and navigates to
 * the language step, where it is committed.
 */
package com.lenovo.serviceit.i18n.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentLocalRegionBinding;
import com.lenovo.serviceit.settings.SettingsViewModel;

import java.util.List;
import java.util.Optional;

import unnamed.LocalCountryFragmentBase;
import unnamed.BannerInfo;
import unnamed.DeviceUtils;
import unnamed.LocaleStorage;
import unnamed.Logger;
import unnamed.RegionResponse;
import unnamed.Resource;

public class LocalCountryFragment extends LocalCountryFragmentBase<FragmentLocalRegionBinding> {
    public RegionAdapter adapter;
    public RegionViewModel regionViewModel;
    public NavController navController;
    public SettingsViewModel settingsViewModel;

    @Override
    public void initObservers() {
        super.initObservers();
        // The empty view's click reloads countries in the saved language.
        getBinding().emptyView.setEmptyClickListener(this::onEmptyClick);
        getBinding().toolbar.setNavigationOnClickListener(this::onNavigationClick);
        getBinding().tvActionDone.setOnClickListener(this::onNextClick);
        getBinding().recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<BannerInfo> list = LocalCountryFragment.this.adapter.getData();
                BannerInfo country = LocalCountryFragment.this.adapter.getItem(position);
                // Every item is unchecked before the tapped one is checked, so only one country is
                // marked.
                if (country != null) {
                    // 同步状态
                    for (BannerInfo ci : list) ci.setCheck(false);

                    country.setCheck(true);
                    getBinding().tvActionDone.setEnabled(true);

                    // The selection is kept in the activity-scoped view model, so the language
                    // step can read its position.
                    regionViewModel.updateSelection(position, country);
                    // The whole range is redrawn because the previously checked row may be
                    // anywhere in the list.
                    LocalCountryFragment.this.adapter.notifyItemRangeChanged(0, LocalCountryFragment.this.adapter.getItemCount());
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
        getBinding().toolbar.setTitle(R.string.str_country_region);
        regionViewModel.getCountriesLiveData().observe(this, this::onCountriesLoaded);
        regionViewModel.selectionLiveData.observe(this, this::onSelectItemChanged);
        // Loads only when nothing has loaded yet or the last load failed. Coming back with loaded
        // data reuses it through the observer above.
        if (isLoadFailed()) {
            adapter.enableShimmer();
            // 尝试从服务器加载地区、语言信息
            regionViewModel.loadCountries(LocaleStorage.getSavedLanguage());
        }
    }

    @Override
    public void initViews(View containerView) {
        super.initViews(containerView);

        getBinding().toolbar.setVisibility(View.VISIBLE);
        getBinding().tvCancel.setVisibility(View.INVISIBLE);

        regionViewModel = getActivityViewModel(RegionViewModel.class);
        settingsViewModel = getActivityViewModel(SettingsViewModel.class);

        navController = Navigation.findNavController(getBinding().getRoot());
        regionViewModel.updateNavLevel(navController);

        // Level 3 shows no back icon; every other level shows the back arrow.
        if (regionViewModel.getNavLevel() == 3) {
            getBinding().toolbar.setNavigationIcon(null); // 更新状态栏按钮
        } else {
            final Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_md_back, null);
            getBinding().toolbar.setNavigationIcon(drawable);
        }

        // 去设置页面
        if (settingsViewModel.isSettingsGraph(navController, DeviceUtils.isTabletLandscape(requireActivity()))) {
            // When the settings graph applies (tablet landscape counts), this screen leaves at
            // once and the list setup below is skipped.
            navController.popBackStack();
            return;
        }

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        final RecyclerView.ItemAnimator it = getBinding().recyclerView.getItemAnimator();
        // Change animations are turned off so checking a row redraws it in place without a
        // crossfade.
        if (it instanceof DefaultItemAnimator)
            ((DefaultItemAnimator) it).setSupportsChangeAnimations(false);

        // 加载国家列表
        adapter.setShowImages(true);
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().tvActionDone.setText(R.string.next);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Levels 1 and 3 both finish the activity, because case 1 has no break and falls into case
        // 3. Level 2 pops back and resets the last settings option to -1. Any other level only
        // gets the base handling.
        switch (regionViewModel.getNavLevel()) {
            case 1: {
            }
            case 3: {
                requireActivity().finish();
                break;
            }
            case 2: {
                navController.popBackStack();
                settingsViewModel.setLastOption(-1);
                break;
            }
        }
    }

    public void onCountriesLoaded(@NonNull Resource<RegionResponse> res) {
        // Every result first sets layout type 3; a failed load switches to type 2, and
        // onEmptyClick sets type 1 while reloading.
        getBinding().emptyView.setLayoutType(3);
        if (res.isSuccess()) {
            // When the last settings option is 2, the country list is skipped and navigation goes
            // straight to the language list.
            if (settingsViewModel.getLastOption() == 2) {
                // 跳转到语言列表页
                navController.navigate(settingsViewModel.getLocalLanguageActionId(navController, 2));
                return;
            }

            final List<BannerInfo> countries = res.getRes().mapperCountry();
            // An existing selection is re-applied to the new list. Otherwise the saved country is
            // looked up, and Next is enabled only if it was found.
            if (regionViewModel.hasSelection()) {
                // 更新选中的选项
                regionViewModel.checkSelectedItem(countries);
            } else {
                boolean valid = regionViewModel.findAndSelect(countries, LocaleStorage.getSavedCountry());
                getBinding().tvActionDone.setEnabled(valid);
            }
            adapter.setDataAndStopShimmer(countries);
            final RegionViewModel.CountryItem selection = regionViewModel.getSelection();
            // Scrolls to the selected row, or to the top when nothing is selected.
            getBinding().recyclerView.scrollToPosition(selection == null ? 0 : selection.getPosition());
        } else {
            getBinding().emptyView.setLayoutType(2);
        }
    }

    public final void proceedToNext() {
        final RegionViewModel.CountryItem selection = regionViewModel.getSelection();
        if (selection != null) {
            final BannerInfo country = selection.getItem();

            // A CN code (case ignored) gets a toast, and nothing is saved or navigated.
            if ("CN".equalsIgnoreCase(country.getCode())) {
                HelpApp.showToast(requireActivity(), getString(R.string.service_not_available));
                return;
            }

            // Stored only as the temporary country; LocalLanguageFragment commits it in
            // applyCountrySwitch.
            LocaleStorage.saveTmpCountry(country.getCode());
            // Level 1 uses the fixed country-to-language action; other levels take the action id
            // from SettingsViewModel.
            if (regionViewModel.getNavLevel() == 1) {
                navController.navigate(R.id.action_countryFragment_to_languageFragment);
            } else {
                // 跳转到语言列表页
                navController.navigate(settingsViewModel.getLocalLanguageActionId(navController, 2));
            }
        }
    }

    public void onSelectItemChanged(RegionViewModel.CountryItem item) {
        Logger.debug(logTag + "updateSelectItem:" + item.toString());
        // Any selection change enables Next.
        getBinding().tvActionDone.setEnabled(true);
    }

    private void onEmptyClick(View v) {
        getBinding().emptyView.setLayoutType(1);
        regionViewModel.loadCountries(LocaleStorage.getSavedLanguage());
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    private void onNextClick(View v) {
        proceedToNext();
    }

    /**
     * True when the LiveData holds no value yet or holds a failed result. A null value maps to
     * false and so counts as not loaded.
     */
    private boolean isLoadFailed() {
        return !Optional.ofNullable(regionViewModel.getCountriesLiveData().getValue())
                .map(Resource::isSuccess)
                .orElse(false);
    }
}
