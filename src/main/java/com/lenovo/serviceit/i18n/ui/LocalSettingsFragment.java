/*
 * Drives a two-step picker for country then language, both read from a serialized RegionResponse
 * passed in the arguments. The country step saves the pick as temporary, then opens the same page
 * again with IS_COUNTRY false. The language step either restarts the main screen at once when the
 * locale is unchanged, or asks a LocaleSwitchPresenter for store data. That data comes back
 * through the view callbacks, and applyStoreInfo then commits the temporary locale, restarts the
 * main screen and registers the push token. Both the checked flag on each BannerInfo and the
 * selected state of tvRight track whether the user has picked an item.
 */
package com.lenovo.serviceit.i18n.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.firebase.fcm.SyncToken;

import java.util.List;

import unnamed.BannerInfo;
import unnamed.LabelledValue;
import unnamed.LocalSettingsView;
import unnamed.LocaleStorage;
import unnamed.LocaleSwitchPresenter;
import unnamed.RegionResponse;
import unnamed.ServiceNavigator;
import unnamed.ShopAvailability;
import unnamed.SimplePageType;
import unnamed.SiteSettings;
import unnamed.StringUtils;

public class LocalSettingsFragment extends HelpMvpBaseFragment implements LocalSettingsView, TipDialog.Listener,
        StoreTipDialog.Listener {

    @BindView(R.id.rvItems)
    RecyclerView rvItems;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvCenter)
    TextView tvCenter;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.emptyView)
    EmptyViewStub emptyView;

    /**
     * Holds both the country and the language lists; the same object is passed on to the language
     * step so it does not need loading again.
     */
    public RegionResponse localInfo;
    /**
     * Defaults to true, so a fragment opened without arguments behaves as the country step.
     */
    public boolean isCountry = true;
    public LocalsAdapter adapter;
    public Unbinder binder;
    /**
     * Index of the saved choice in the list, or 0 when nothing matched; used only for the initial
     * scroll.
     */
    public int selectedIndex;
    public TipDialog tipDialog;
    /**
     * Created lazily by saveLocale and released in onDestroyView.
     */
    public LocaleSwitchPresenter localePresenter;

    @Override
    public void initListener() {
        setClickListener(tvLeft);
        setClickListener(tvRight);

        // Item taps go to selectItem, which moves the single check mark and enables the right
        // button.
        rvItems.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectItem(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_locals;
    }

    @Override
    public void initData() {
        Bundle extras = getArguments();
        // The IS_COUNTRY default of true mirrors the field default, so a missing key still means
        // the country step.
        if (extras != null) {
            localInfo = (RegionResponse) extras.getSerializable("LOCAL_INFO");
            isCountry = extras.getBoolean("IS_COUNTRY", true);
        }

        if (localInfo != null) {
            List<BannerInfo> infoList;
            if (isCountry) {
                infoList = localInfo.mapperCountry();
            } else {
                infoList = localInfo.mapperLanguage();
            }
            // Pre-checks the saved value so a returning user sees the current choice; e.g. with a
            // saved country matching the item at index 5, that item is checked and the list
            // scrolls to 5.
            if (isCountry) {
                selectedIndex = findAndCheckIndex(infoList, LocaleStorage.getSavedCountry());
            } else {
                selectedIndex = findAndCheckIndex(infoList, LocaleStorage.getSavedLanguage());
            }
            adapter = new LocalsAdapter(infoList, isCountry);
            rvItems.setAdapter(adapter);
            // Only turns tvRight on if an item was pre-checked; it never turns it off here.
            updateNextButton(infoList, false);
        }

        if (isCountry) {
            tvLeft.setText(R.string.cancel);
            tvCenter.setText(R.string.str_country_region);
            tvRight.setText(R.string.next);
        } else {
            tvLeft.setText(R.string.back);
            tvCenter.setText(R.string.language);
            tvRight.setText(R.string.product_done);
        }
        // The left button is always shown as active, because cancel or back is always allowed.
        tvLeft.setSelected(true);
        rvItems.smoothScrollToPosition(selectedIndex);
    }

    @Override
    public void initViews(View contentView) {
        rvItems.setHasFixedSize(true);
        rvItems.setLayoutManager(new CenterLayoutManager(getActivity()));

    }

    @Override
    public void onViewClick(View view) {

        int i = view.getId();
        // Left closes the hosting activity, so in the language step it returns to the country step
        // beneath it; right confirms the current pick.
        if (i == R.id.tvLeft) {
            closeScreen();

        } else if (i == R.id.tvRight) {
            confirmSelection();
        }
    }


    @Override
    public boolean isWaitDialogEnabled() {
        return true;
    }

    @Override
    public void onLanguageSelected(SiteSettings sites) {
        String countryName = LocaleStorage.getTmpCountry();
        String languageName = sites.getLanguageCode();
        if (LocaleStorage.isSameLocale(countryName, languageName)) {
            restartMain(false);
        } else {
            ShopAvailability availability = sites.toStoreInfo();
            // The site's own language code replaces the temporary language before committing, so
            // the committed locale matches what the server returned.
            LocaleStorage.saveTmpLanguage(languageName);
            applyStoreInfo(availability);
        }
    }

    /**
     * Matches codes ignoring case and marks only the first match as checked. Returns 0 both for a
     * match at index 0 and for no match, and in the no-match case nothing is checked.
     */
    private int findAndCheckIndex(List<BannerInfo> itemsList, String hasCheckName) {
        if (StringUtils.isEmpty(hasCheckName) || itemsList == null || itemsList.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < itemsList.size(); i++) {
            BannerInfo item = itemsList.get(i);
            if (hasCheckName.equalsIgnoreCase(item.getCode())) {
                item.setCheck(true);
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the first checked item in the adapter, or null when the adapter is missing or
     * nothing is checked.
     */
    public final BannerInfo getCheckedItem() {
        if (adapter != null) {
            for (BannerInfo item : adapter.getData()) {
                if (item.isCheck()) {
                    return item;
                }
            }
        }
        return null;
    }

    public final void closeScreen() {
        getActivity().finish();
    }

    public final void confirmSelection() {
        BannerInfo checked = getCheckedItem();
        if (isCountry) {
            // The country is saved only as temporary here; it becomes active only after the
            // language step commits it through applyStoreInfo.
            if (checked != null) {
                LocaleStorage.saveTmpCountry(checked.getCode());
                LocaleStorage.saveCountryInfo(checked);

                Bundle args = new Bundle();
                args.putSerializable("LOCAL_INFO", localInfo);
                args.putBoolean("IS_COUNTRY", false);
                ServiceNavigator.startSimplePageNoTitleArgs(getActivity(), SimplePageType.LOCAL_OPTIONS_LIST, args);

            } else {
                tvRight.setSelected(false);
            }
        } else {
            if (checked != null) {
                // Stores the language as temporary first, because saveLocale reads both values
                // back from LocaleStorage.
                LocaleStorage.saveTmpLanguage(checked.getCode());
                saveLocale(LocaleStorage.getTmpCountry(), LocaleStorage.getTmpLanguage());
            } else {
                tvRight.setSelected(false);
            }
        }
    }

    private void saveLocale(String countryName, String languageName) {
        if (LocaleStorage.isSameLocale(countryName, languageName)) {
            restartMain(false);
        } else {
            // The presenter is attached before use so its callbacks reach this fragment's
            // onLanguageSelected, onStoreAvailability and showError.
            if (localePresenter == null) {
                localePresenter = new LocaleSwitchPresenter();
                localePresenter.attachView(this);
            }
            localePresenter.onMessage(countryName, languageName);
        }
    }

    public final void selectItem(int position) {
        // Clears every item before checking the tapped one, so at most one item stays checked,
        // then redraws the whole list.
        if (adapter != null) {
            for (BannerInfo item : adapter.getData()) {
                item.setCheck(false);
            }
            BannerInfo item = adapter.getItem(position);
            item.setCheck(true);
            adapter.notifyDataSetChanged();
            updateNextButton(null, true);
        }
    }

    /**
     * With selectedNow true the button turns on at once; otherwise it turns on only if some item
     * in the list is checked, and it never turns off.
     */
    public final void updateNextButton(List<BannerInfo> itemsList, boolean selectedNow) {
        if (selectedNow) {
            tvRight.setSelected(true);
            return;
        }
        if (itemsList != null) {
            for (BannerInfo item : itemsList) {
                if (item.isCheck()) {
                    tvRight.setSelected(true);
                    break;
                }
            }
        }
    }

    /**
     * Opens MainActivity with PARAM_LOCAL_CHANGE set as given, then finishes the current activity
     * so this picker leaves the back stack.
     */
    private void restartMain(boolean changeLocal) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("PARAM_LOCAL_CHANGE", changeLocal);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.home_alpha_in, R.anim.home_alpha_out);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached and dropped so late results cannot reach a destroyed view; a
        // later confirm creates a new one.
        if (localePresenter != null) {
            localePresenter.detachView();
            localePresenter = null;
        }
        binder.unbind();
    }

    @Override
    public void showError(LabelledValue msg) {
        // After the base handling, a retry-free tip dialog is shown; its cancel simply closes it,
        // because onCancel does nothing here.
        super.showError(msg);
        showErrorDialog();
    }

    private void showErrorDialog() {
        // A single dialog is created once and then shown again on later errors.
        if (tipDialog == null) {
            tipDialog = new TipDialog(getActivity(), R.style.AwakenDialog);
            tipDialog.setListener(this);
        }
        tipDialog.show();
    }

    @Override
    public void onStoreAvailability(ShopAvailability sites) {
        // Applies directly when the store is available, or when no available store exists. Only
        // the case where it is not available but another store is shows StoreTipDialog, whose
        // confirmation arrives in onStoreConfirmed.
        if (sites.isAvailable() || !sites.hasAvailableStore()) {
            applyStoreInfo(sites);
        } else {
            StoreTipDialog tipDialog = new StoreTipDialog(requireActivity(), R.style.custom_dialog);
            tipDialog.setStoreInfo(sites);
            tipDialog.setListener(this);
            tipDialog.show();
            // Marks in LocaleStorage that this tip has been shown.
            LocaleStorage.setSupportTipShown(true);
        }
    }

    @Override
    public void onStoreConfirmed(ShopAvailability sites) {
        applyStoreInfo(sites);
    }

    @Override
    public void onCancel() {

    }

    /**
     * Order matters: the support info is saved and the temporary locale committed before the
     * restart, so MainActivity starts with the new values.
     */
    private void applyStoreInfo(ShopAvailability siteStores) {
        LocaleStorage.saveSupportInfo(siteStores);
        LocaleStorage.commitTmpLocale();
        restartMain(true);
        SyncToken.register("switchCountryLanguage");
    }

}
