/*
 * Account screen shown as a lazy-loading fragment. A presenter loads menu categories for the
 * current country and language and hands them to showMenuItems, which fills AccountMenuAdapter.
 * Pull-to-refresh and configuration changes repeat the menu load and refresh the user info view,
 * and the presenter's wait-dialog calls drive the refresh spinner. The current profile's avatar is
 * drawn into the country-language icon at init and again on each DelegateHolder event. The two
 * icons open the settings page, one of them with PARAM_AUTO_OPEN_LOCALS set.
 */
package com.lenovo.serviceit.ui.myaccount;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.LazyLoadFragment;
import com.lenovo.serviceit.account.login.UserInfoView;

import java.util.List;

import unnamed.DelegateHolder;
import unnamed.AccountUtils;
import unnamed.AccountPresenterImpl;
import unnamed.AccountView;
import unnamed.AppConfig;
import unnamed.DefaultProviderRegistry;
import unnamed.ImageOptions;
import unnamed.CategoryItem;
import unnamed.ServiceNavigator;
import unnamed.PageType;
import unnamed.PreferenceHelper;
import unnamed.UserProfile;

public class MyAccountFragment extends LazyLoadFragment implements AccountView, SwipeRefreshLayout.OnRefreshListener {

    public UserInfoView userInfoView;
    public ImageView settingsIcon;
    public ImageView countryLanguageIcon;
    public RecyclerView recyclerView;
    public AccountMenuAdapter menuAdapter;
    /**
     * Created in initData, then detached and nulled in onDestroyView. onRefresh checks it for
     * null, but onLazyLoad uses it directly and so depends on initData having run.
     */
    public AccountPresenterImpl presenter;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_account_layout;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns true so the base class can deliver events such as the DelegateHolder event
        // handled in onEventMainThread.
        return true;
    }

    @Override
    public void initData() {
        presenter = new AccountPresenterImpl();
        // Attaching links the presenter's callbacks, such as showMenuItems and the wait-dialog
        // calls, to this fragment.
        presenter.attachView(this);

        PreferenceHelper.getString("current_store_country_language", "current_country");

        UserProfile profile = AccountUtils.getCurrentProfile();
        // Without a profile, the icon keeps whatever image the layout gives it.
        if (profile != null) {
            DefaultProviderRegistry.getInstance().loadImage(countryLanguageIcon, profile.avatar, ImageOptions.ImageOptionsBuilder.defaults());
        }
    }

    @Override
    public void initListener() {
        setClickListener(settingsIcon);
        setClickListener(countryLanguageIcon);
    }

    @Override
    public void onViewClick(View v) {
        // Dispatches on view id; initListener registers both icons, and any other id is ignored.
        int i = v.getId();
        if (i == R.id.ivCountryLanguage) {
            openAccountSettingsWithLocals();

        } else if (i == R.id.ivSettings) {
            //start Account Settings using Navigator

            ServiceNavigator.startNavPage(context, PageType.SETTINGS, null);
        }
    }

    @Override
    public void initViews(View view) {

        userInfoView = (UserInfoView) findView(R.id.userInfoView);

        settingsIcon = (ImageView) findView(R.id.ivSettings);
        countryLanguageIcon = (ImageView) findView(R.id.ivCountryLanguage);
        recyclerView = (RecyclerView) findView(R.id.recycler_view);

        refreshLayout = (SwipeRefreshLayout) findView(R.id.sflRefresh);
        // A pull calls this fragment's onRefresh.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        //configure recycler view
        menuAdapter = new AccountMenuAdapter(context);
        recyclerView.setAdapter(menuAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void showMenuItems(List<CategoryItem> menuItems) {
        // Presenter results replace the whole adapter list.
        menuAdapter.setMenuItems(menuItems);
    }

    @Override
    public void onRefresh() {
        // The null checks make a pull after onDestroyView do nothing instead of failing.
        if (presenter != null) {
            presenter.loadMenu(AppConfig.getCountryCode(), AppConfig.getLanguageCode());
        }

        if (userInfoView != null) {
            userInfoView.updateUserInfo();
        }
    }

    @Override
    public void showWaitDailog() {
        super.showWaitDailog();
        // The spinner follows the presenter's wait dialog, so a load started by onLazyLoad or
        // onConfigurationChanged shows the same indicator as a pull.
        showRefreshing();
    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDailog();
        // Stops the spinner when any presenter load ends, including one triggered by a pull.
        hideRefreshing();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The main version's user info view picks no avatar, so nothing waits for a result here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initViews, Navigator and the adapter all read context, so it is set as soon as the
        // fragment attaches.
        this.context = context;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every configuration change reloads the menu and user info through onLazyLoad, which
        // needs the presenter and views set up during init.
        onLazyLoad();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onLazyLoad() {
        // Country and language are read from AppConfig at call time, so a changed value takes
        // effect on the next load.
        presenter.loadMenu(AppConfig.getCountryCode(), AppConfig.getLanguageCode());
        userInfoView.updateUserInfo();
    }

    /**
     * Redraws the current profile's avatar into the country-language icon, exactly as initData
     * does.
     */
    public void onEventMainThread(DelegateHolder event) {

        UserProfile profile = AccountUtils.getCurrentProfile();
        if (profile != null) {
            DefaultProviderRegistry.getInstance().loadImage(countryLanguageIcon, profile.avatar, ImageOptions.ImageOptionsBuilder.defaults());
        }
    }

    public final void openAccountSettingsWithLocals() {
        Bundle args = new Bundle();
        // Opens the same settings page as the settings icon, but with PARAM_AUTO_OPEN_LOCALS set
        // to true in the arguments.
        args.putBoolean("PARAM_AUTO_OPEN_LOCALS", true);
        ServiceNavigator.startNavPage(context, PageType.SETTINGS, args);
    }

    public void showRefreshing() {
        // The null check covers calls that arrive before initViews has found the layout.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    public void hideRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

}
