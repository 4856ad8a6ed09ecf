/*
 * User-centre screen. ButterKnife binds its views in onCreateView, initViews wires the refresh
 * layout and menu list, and initData fills the email and profile image. A presenter, created on
 * first use in requestUserData, loads menu categories for the current country and language. Its
 * wait-dialog calls drive the refresh spinner, which also locks pull-to-refresh while a load runs.
 * Pull-to-refresh re-runs initData and the menu request, while lazy load and configuration changes
 * refresh user info, reload the menu and switch the settings icon when preferences flag a new
 * version.
 */
package com.lenovo.serviceit.ui.myaccount;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.LazyLoadFragment;
import com.lenovo.serviceit.ui.myaccount.loginout.widget.UserInfoView;

import java.util.List;

import unnamed.AccountPresenter;
import unnamed.AccountPresenterImpl;
import unnamed.AccountView;
import unnamed.ApiError;
import unnamed.AppConfig;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.MenuItem;
import unnamed.Navigator;
import unnamed.PageType;
import unnamed.PreferenceHelper;
import unnamed.StringUtils;
import unnamed.UserProfile;

public class UserCenterFragment extends LazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener, AccountView {

    @BindView(R.id.userInfoView)
    public UserInfoView userInfoView;
    @BindView(R.id.tvName)
    public TextView tvName;

    @BindView(R.id.ivCountryLanguage)
    public ImageView ivCountryLanguage;
    @BindView(R.id.ivSettings)
    public ImageView ivSettings;

    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.sflRefresh)
    public SwipeRefreshLayout sflRefresh;

    public AccountMenuAdapter menuAdapter;
    /**
     * Null until requestUserData builds it; onDestroyView detaches and clears it, and the next
     * request creates a fresh one.
     */
    public AccountPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_center;
    }

    @Override
    public boolean isLoadingDialogEnabled() {
        return true;
    }

    @Override
    public void initViews(View view) {
        sflRefresh.setOnRefreshListener(this);
        sflRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        menuAdapter = new AccountMenuAdapter(mContext);
        rvList.setAdapter(menuAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The name line stays hidden, even though initData still writes the email into it.
        tvName.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        setClickListener(ivSettings);
        setClickListener(ivCountryLanguage);
    }

    @Override
    public void onViewClick(View v) {
        int i = v.getId();
        if (i == R.id.ivCountryLanguage) {
            openAccountSettingsWithLocals();

        } else if (i == R.id.ivSettings) {
            //start Account Settings using Navigator

            Navigator.open(mContext, PageType.ACCOUNT_SETTINGS);
        }
    }

    @Override
    public void initData() {
        // The email comes from preferences and the image from the profile; a null profile or an
        // empty image URL hides the icon.
        String email = PreferenceHelper.getValue("email_address");
        tvName.setText(email);
        UserProfile profile = AppConfig.getCurrentProfile();
        if (profile != null) {
            if (StringUtils.isEmpty(profile.getImageUrl())) {
                ivCountryLanguage.setVisibility(View.GONE);
            } else {
                ivCountryLanguage.setVisibility(View.VISIBLE);
            }
            // The image load still runs for an empty URL, with the icon already hidden.
            ImageLoader.getInstance().displayImage(ivCountryLanguage, profile.getImageUrl(), ImageOptions.Defaults.create());
        } else {
            ivCountryLanguage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMenuItems(List<MenuItem> menuItems) {
        menuAdapter.setMenuItems(menuItems);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onLazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the base class returns the inflated view fills the @BindView fields,
        // so everything that reads them must run after this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the presenter here means any later request builds a new one for the new view.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // initData runs first so the email and image are current; then the menu reload starts, and
        // its wait-dialog calls drive the spinner.
        initData();
        requestUserData();
    }

    @Override
    public void showError(ApiError error) {
        super.showError(error);
        // A failed load shows a toast and stops the spinner, which also re-enables
        // pull-to-refresh.
        HelpApp.showToast(getActivity(), R.string.str_error_pull_refresh);
        hideRefreshing();
    }

    @Override
    public void onLazyLoad() {
        userInfoView.updateUserInfo();
        requestUserData();
        //更新设置图标
        boolean hasUpdate = PreferenceHelper.getBoolean("new_version_available");
        // The icon only ever switches to the update variant; when the flag is false it keeps its
        // current image.
        if (hasUpdate) {
            ivSettings.setImageResource(R.mipmap.ic_settings_update);
        }
    }

    public final void requestUserData() {
        // Creating the presenter lazily lets onRefresh, onLazyLoad and onConfigurationChanged work
        // even after onDestroyView has cleared it.
        if (presenter == null) {
            presenter = new AccountPresenterImpl();
            presenter.attachView(this);
        }
        presenter.loadMenu(AppConfig.getCountryCode(), AppConfig.getLanguageCode());
    }

    public final void openAccountSettingsWithLocals() {
        Bundle args = new Bundle();
        args.putBoolean("PARAM_AUTO_OPEN_LOCALS", true);
        // Opens the same ACCOUNT_SETTINGS page as the settings icon, with PARAM_AUTO_OPEN_LOCALS
        // set to true.
        Navigator.openWithBundle(mContext, PageType.ACCOUNT_SETTINGS, args);
    }

    @Override
    public void showWaitDailog() {
        super.showWaitDailog();
        showRefreshing();
    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDailog();
        hideRefreshing();
    }

    public void showRefreshing() {
        if (sflRefresh != null) {
            sflRefresh.setRefreshing(true);
            // Disabling the layout stops another pull from starting a second load while this one
            // runs; hideRefreshing enables it again.
            sflRefresh.setEnabled(false);
        }
    }

    public void hideRefreshing() {
        if (sflRefresh != null) {
            sflRefresh.setRefreshing(false);
            sflRefresh.setEnabled(true);
        }
    }

}
