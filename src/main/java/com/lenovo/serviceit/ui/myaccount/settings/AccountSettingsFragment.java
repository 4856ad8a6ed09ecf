/*
 * Shows the account settings menu in a list, or, when the PARAM_AUTO_OPEN_LOCALS argument is true,
 * skips the menu and loads the locals for the configured region straight away. Menu taps are sent
 * by item id to a dialog, the settings page, logout or the locals load. Locals results return
 * through LocalsView: onLocalSelected opens the local options page, and showError handles a failed
 * load. RefreshMenuEvent and LoginStateEvent both refresh the menu adapter. The locals presenter
 * is created on first use and detached in onDestroyView.
 */
package com.lenovo.serviceit.ui.myaccount.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.myaccount.settings.adapter.MenuListAdapter;

import unnamed.ApiError;
import unnamed.AppConfig;
import unnamed.LocalInfo;
import unnamed.LocalsPresenter;
import unnamed.LocalsView;
import unnamed.LoadingDialog;
import unnamed.LoginStateEvent;
import unnamed.MenuDialog;
import unnamed.ServiceNavigator;
import unnamed.SimplePageType;
import unnamed.PageType;
import unnamed.RefreshMenuEvent;
import unnamed.SelfHelpItem;
import unnamed.SessionStore;

/**
 * Description: A list of the account settings menus.
 * If PARAM_AUTO_OPEN_LOCALS is set, the locals selection is opened directly instead.
 */
public class AccountSettingsFragment extends HelpMvpBaseFragment implements AdapterView.OnItemClickListener, LocalsView {
    /**
     * Read from the fragment arguments in initData; it stays false when there are no arguments.
     */
    public boolean autoOpenLocals;

    public ListView listView;
    public MenuListAdapter menuAdapter;
    public LocalsPresenter localsPresenter;
    /**
     * Created only inside showError and used only there.
     */
    public LoadingDialog loadingDialog3;

    @Override
    public int getLayoutId() {
        return R.layout.layout_listview;
    }

    @Override
    public void initViews(View rootView) {
        listView = (ListView) findView(R.id.lvItems);
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            autoOpenLocals = bundle.getBoolean("PARAM_AUTO_OPEN_LOCALS", false);
        }

        // In auto-open mode no adapter is set, so the list stays empty and refreshMenu does
        // nothing.
        if (autoOpenLocals) {
            loadLocalsList();
        } else {
            menuAdapter = new MenuListAdapter(getActivity());
            listView.setAdapter(menuAdapter);
        }
    }

    /**
     * redirect to open locals select page
     */
    public final void loadLocalsList() {
        // One presenter serves both the auto-open load and later taps on menu item 64.
        if (localsPresenter == null) {
            localsPresenter = new LocalsPresenter();
            localsPresenter.attachView(this);
        }
        localsPresenter.loadLocals(AppConfig.getRegion());
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadingDialogEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super tears down the view, so it holds no reference to
        // a destroyed view.
        if (localsPresenter != null) {
            localsPresenter.detachView();
            localsPresenter = null;
        }
        super.onDestroyView();
    }

    public void onEventMainThread(RefreshMenuEvent event) {
        refreshMenu();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item comes from the list's own adapter at the tapped position; a null item is
        // ignored.
        SelfHelpItem item = (SelfHelpItem) adapterView.getAdapter().getItem(position);
        if (item == null) {
            return;
        }
        handleMenuAction(getActivity(), item.getId());
    }

    //refresh menu to recognize user login or not
    public final void refreshMenu() {
        if (menuAdapter != null) {
            menuAdapter.refresh();
        }
    }

    @Override
    public void showError(ApiError apiError) {
        super.showError(apiError);
        // In auto-open mode there is no menu to fall back to, so a load error shows a toast and
        // closes the activity. Otherwise a LoadingDialog that is still showing is dismissed.
        if (this.autoOpenLocals) {
            HelpApp.showToast(getActivity(), getString(R.string.network_error));
            getActivity().finish();
        } else {
            if (loadingDialog3 == null) {
                loadingDialog3 = new LoadingDialog(getActivity(), R.style.AwakenDialog);
            }
            if (loadingDialog3.isShowing()) {
                loadingDialog3.dismiss();
            }
        }
    }

    @Override
    public void onViewClick(View v) {
    }

    // Dispatches a menu item by its id
    public final void handleMenuAction(Context context, int menuId) {
        // Each known id maps to one action, and any other id is ignored.
        switch (menuId) {
            case 61:
                new MenuDialog(context).show();
                break;
            case 62:
                ServiceNavigator.startNavPage(context, PageType.SETTINGS, null);
                break;
            case 63:
                SessionStore.logout(context);
                break;
            case 64:
                loadLocalsList();
                break;
            default:
                break;
        }
    }

    /**
     * After a login state change the menu is rebuilt, since its items depend on whether the user
     * is logged in.
     */
    public void onEventMainThread(LoginStateEvent event) {
        refreshMenu();
    }

    @Override
    public void onLocalSelected(LocalInfo localInfo) {
        // The page receives the chosen LocalInfo and IS_COUNTRY set to true. In auto-open mode the
        // host activity is then finished, because that mode has no menu to return to.
        Bundle bundle = new Bundle();
        bundle.putSerializable("LOCAL_INFO", localInfo);
        bundle.putBoolean("IS_COUNTRY", true);
        ServiceNavigator.startSimplePageWithArgs(getActivity(), SimplePageType.LOCAL_OPTIONS_LIST, bundle);
        if (this.autoOpenLocals) {
            getActivity().finish();
        }
    }


}
