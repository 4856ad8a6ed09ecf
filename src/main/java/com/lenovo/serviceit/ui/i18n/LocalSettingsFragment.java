/*
 * A two-step locale picker in which the same fragment runs first as a country list and then as a
 * language list, chosen by the IS_COUNTRY argument. initData builds the items from LocalInfo,
 * pre-checks and scrolls to the current code, and labels the buttons. Tapping a row only checks
 * it. The right button confirms: in country mode it saves the code and opens this page again in
 * language mode. In language mode it saves the language and either restarts home or asks the
 * presenter to change locale. Presenter and store-dialog callbacks end in applyStore or
 * restartHome, and API errors open a retry dialog.
 */
package com.lenovo.serviceit.ui.i18n;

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
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.fcm.SyncToken;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.i18n.adapter.LocalsAdapter;
import com.lenovo.serviceit.ui.main.HomeActivity;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

import java.util.List;

import unnamed.ApiError;
import unnamed.LocalItem;
import unnamed.LocalInfo;
import unnamed.StringUtils;
import unnamed.LanguageInfo;
import unnamed.SessionStore;
import unnamed.PageType;
import unnamed.ErrorDialog;
import unnamed.LocalPresenter;
import unnamed.LocalPresenterImpl;
import unnamed.Navigator;
import unnamed.StoreDialog;
import unnamed.AppConfig;
import unnamed.LocalView;
import unnamed.StoreInfo;
import unnamed.PreferenceHelper;

public class LocalSettingsFragment extends HelpMvpBaseFragment
        implements LocalView, ErrorDialog.Listener, StoreDialog.Listener {

    @BindView(R.id.rvItems)
    public RecyclerView rvItems;
    @BindView(R.id.tvLeft)
    public TextView tvLeft;
    @BindView(R.id.tvCenter)
    public TextView tvCenter;
    @BindView(R.id.tvRight)
    public TextView tvRight;
    @BindView(R.id.emptyView)
    public EmptyViewStub emptyView;
    public LocalInfo localInfo;
    /**
     * Created lazily in confirmLocaleChange, then cancelled and cleared in onDestroyView.
     */
    public LocalPresenter presenter;
    public LocalsAdapter localsAdapter;
    public Unbinder unbinder;
    /**
     * Defaults to country mode when no arguments are given.
     */
    public boolean isCountry = true;
    public ErrorDialog errorDialog;
    /**
     * The row scrolled to on open; it is 0 when no code matches.
     */
    public int selectedIndex;

    /**
     * Single choice: every row is unchecked before the tapped one is checked.
     */
    public final void onListItemClick(int position) {
        if (localsAdapter != null) {
            for (LocalItem info : localsAdapter.getData()) {
                info.setCheck(false);
            }
            LocalItem item = localsAdapter.getItem(position);
            item.setCheck(true);
            localsAdapter.notifyDataSetChanged();

            // Passing true selects the right button without scanning the list.
            updateRightButton(null, true);
        }
    }

    @Override
    public boolean isLoadingDialogEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_locals;
    }

    @Override
    public void setupListeners() {
        addClickListener(tvLeft);
        addClickListener(tvRight);
        // Row taps are caught by a touch listener on the RecyclerView, not by an adapter click
        // listener.
        rvItems.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onListItemClick(position);
            }
        });
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            localInfo = (LocalInfo) args.getSerializable("LOCAL_INFO");
            isCountry = args.getBoolean("IS_COUNTRY", true);
        }
        // Without LocalInfo no adapter is set, but the buttons are still labelled and the list
        // scrolls to row 0.
        if (localInfo != null) {
            List<LocalItem> locals;
            if (isCountry) {
                locals = localInfo.mapperCountry();
            } else {
                locals = localInfo.mapperLanguage();
            }
            // findCodeIndex also checks the matching item, so updateRightButton below finds it and
            // enables the right button.
            if (isCountry) {
                selectedIndex = findCodeIndex(locals, AppConfig.getCountryCode());
            } else {
                selectedIndex = findCodeIndex(locals, AppConfig.getLanguageCode());
            }
            localsAdapter = new LocalsAdapter(locals, isCountry);
            rvItems.setAdapter(localsAdapter);
            updateRightButton(locals, false);
        }
        if (isCountry) {
            tvLeft.setText(R.string.cancel);
            tvCenter.setText(R.string.str_country_region);
            tvRight.setText(R.string.eticket_next);
        } else {
            tvLeft.setText(R.string.eticket_back);
            tvCenter.setText(R.string.lenovo_id_profile_language_title);
            tvRight.setText(R.string.product_done);
        }
        // The left button is always shown as selected.
        tvLeft.setSelected(true);
        // The CenterLayoutManager set in initRecycler makes this scroll centre the row.
        rvItems.smoothScrollToPosition(selectedIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initRecycler(View rootView) {
        rvItems.setHasFixedSize(true);
        rvItems.setLayoutManager(new CenterLayoutManager(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending presenter work is cancelled and the reference cleared before unbinding; a later
        // confirm would create a fresh presenter.
        if (presenter != null) {
            presenter.cancel();
            presenter = null;
        }
        unbinder.unbind();
    }

    public final void finishActivity() {
        getActivity().finish();
    }

    /**
     * Only ever selects the button. If nothing is checked and isCheck is false, the current state
     * is left unchanged.
     */
    public final void updateRightButton(List<LocalItem> locals, boolean isCheck) {
        if (isCheck) {
            tvRight.setSelected(true);
        } else if (locals != null) {
            for (LocalItem i : locals) {
                if (i.isCheck()) {
                    tvRight.setSelected(true);
                    break;
                }
            }
        }
    }

    /**
     * Codes match ignoring case, so "us" matches "US". The first match is checked as a side
     * effect. No match, an empty code or an empty list all return 0.
     */
    public final int findCodeIndex(List<LocalItem> locals, String code) {
        int selectedIndex = 0;
        if (!StringUtils.isEmpty(code) && locals != null && !locals.isEmpty()) {
            for (int index = 0; index < locals.size(); index++) {
                LocalItem info = locals.get(index);
                if (code.equalsIgnoreCase(info.getCode())) {
                    info.setCheck(true);
                    selectedIndex = index;
                    break;
                }
            }
        }
        return selectedIndex;
    }

    /**
     * Returns the first checked item, or null when there is no adapter or no row is checked.
     */
    public final LocalItem getCheckedItem() {
        if (localsAdapter != null) {
            List<LocalItem> items = localsAdapter.getData();
            for (LocalItem item : items) {
                if (item.isCheck()) {
                    return item;
                }
            }
        }
        return null;
    }

    public final void confirmSelection() {
        LocalItem item = getCheckedItem();
        if (isCountry) {
            if (item != null) {
                AppConfig.setCountryCode(item.getCode());
                AppConfig.saveLocalItem(item);

                Bundle bundle = new Bundle();
                bundle.putSerializable("LOCAL_INFO", localInfo);
                bundle.putBoolean("IS_COUNTRY", false);
                // Opens the same page type in language mode with the same LocalInfo.
                Navigator.openPage(getActivity(), PageType.LOCAL_OPTIONS_LIST, bundle);
            } else {
                // Nothing is checked, so the button is shown as not selected.
                tvRight.setSelected(false);
            }
        } else {
            if (item != null) {
                AppConfig.setLanguageCode(item.getCode());
                // Passes country and language read back from AppConfig rather than the item's
                // code.
                confirmLocaleChange(AppConfig.getSavedCountry(), AppConfig.getSavedLanguage());
            } else {
                tvRight.setSelected(false);
            }
        }
    }

    /**
     * The previous store is cleared, the new one is stored and then the home screen restarts. A
     * logged-in session is then dropped. Otherwise the saved FCM token is registered again.
     */
    public final void applyStore(StoreInfo info) {
        AppConfig.clearStoreInfo();
        AppConfig.saveStoreInfo(info);
        restartHome(true);
        if (SessionStore.isLoggedIn()) {
            SessionStore.clearSession();
        } else {
            String token = PreferenceHelper.getString("KEY_FCM_TOKEN");
            SyncToken.register(token);
        }
    }

    /**
     * An unchanged locale restarts home with PARAM_LOCAL_CHANGE false and no presenter call.
     * Otherwise the presenter is created and attached once, then reused for later changes.
     */
    public final void confirmLocaleChange(String country, String language) {
        if (AppConfig.isSameLocale(country, language)) {
            restartHome(false);
        } else {
            if (presenter == null) {
                presenter = new LocalPresenterImpl();
                presenter.attach(this);
            }
            presenter.changeLocale(country, language);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLeft:
                finishActivity();
                break;
            case R.id.tvRight:
                confirmSelection();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRetry() {
    }

    /**
     * The parameter shadows the isCountry field and is sent as the PARAM_LOCAL_CHANGE extra.
     * HomeActivity is started with a fade, and the current activity is finished.
     */
    public final void restartHome(boolean isCountry) {
        Intent helpIntent = new Intent(getActivity(), HomeActivity.class);
        helpIntent.putExtra("PARAM_LOCAL_CHANGE", isCountry);
        startActivity(helpIntent);
        getActivity().overridePendingTransition(R.anim.home_alpha_in, R.anim.home_alpha_out);
        getActivity().finish();
    }

    /**
     * Created once and reused; its retry callback, onRetry, does nothing.
     */
    public final void showErrorDialog() {
        if (errorDialog == null) {
            errorDialog = new ErrorDialog(getActivity(), R.style.AwakenDialog);
            errorDialog.setListener(this);
        }
        errorDialog.show();
    }

    @Override
    public void showError(ApiError error) {
        super.showError(error);
        showErrorDialog();
    }

    @Override
    public void onStoreConfirmed(StoreInfo storeInfo) {
        applyStore(storeInfo);
    }

    @Override
    public void onStoreSelected(StoreInfo storeInfo) {
        // The store is applied at once if it is available or no alternative exists. Otherwise a
        // dialog lets the user confirm through onStoreConfirmed, and a pending restart is flagged.
        if (storeInfo.isAvailable() || !storeInfo.hasAvailableStore()) {
            applyStore(storeInfo);
        } else {
            StoreDialog dialog = new StoreDialog(getActivity(), R.style.AwakenDialog);
            dialog.setStoreInfo(storeInfo);
            dialog.setListener(this);
            dialog.show();
            AppConfig.setPendingRestart(true);
        }
    }

    @Override
    public void onLanguageSelected(LanguageInfo info) {
        // Compares the saved country with the newly chosen language code.
        if (AppConfig.isSameLocale(AppConfig.getSavedCountry(),
                info.getLanguageCode())) {
            restartHome(false);
        } else {
            StoreInfo storeInfo = info.toStoreInfo();
            // The language code is saved before applyStore restarts home.
            AppConfig.setLanguageCode(info.getLanguageCode());
            applyStore(storeInfo);
        }
    }
}
