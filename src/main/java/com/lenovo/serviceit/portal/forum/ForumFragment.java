/*
 * Hosts the forum web page, whose URL comes from ForumViewModel.entryLiveData. Product changes,
 * login events and empty-view clicks all call refresh, which asks the view model to search again;
 * its answer arrives through onForumUrlChanged into loadPage. Community picks, from the
 * entry-point buttons or SwitchCommunityDialog, go to selectCommunity, which emits a new entry
 * directly. loadPage either shows the community switch layout or loads the page. Web file-picker
 * requests are routed through a chooser activity, and the result is handed back to the WebView
 * callback.
 */
package com.lenovo.serviceit.portal.forum;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewConfigurator;
import com.lenovo.serviceit.databinding.FragmentForumLayoutBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.portal.MainViewModel;
import com.lenovo.serviceit.portal.currentproduct.CurrentProductLiveData;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.AccountUtils;
import unnamed.AppConfig;
import unnamed.FileChooserHandler;
import unnamed.Forum;
import unnamed.HiltMultiWebFragment;
import unnamed.LoginStatusHolder;
import unnamed.Logger;
import unnamed.PromoUrlUtils;
import unnamed.ValueHolder;

public class ForumFragment extends HiltMultiWebFragment implements FileChooserHandler {

    public ForumViewModel viewModel;
    public MainViewModel mainViewModel;
    /**
     * Created during field initialization, so the notifier subscription exists from construction;
     * onDestroyView releases it.
     */
    public final CurrentProductLiveData productLiveData = CurrentProductLiveData.create(this);

    /**
     * Matched in onActivityResult to recognise the chooser result.
     */
    public static int fileChooserRequestCode = 2;
    public ValueCallback<Uri[]> filePathCallback;

    private void onEmptyClicked(View v) {
        refresh();
    }

    private void onLenovoClicked(View v) {
        // 40, 41 and 42 are the same community ids that SwitchCommunityDialog reports for its
        // three choices.
        viewModel.selectCommunity(40);
        mainViewModel.enableTab(R.id.userCenterFragment);
        trackSelection("lenovo");
    }

    private void onGamingClicked(View v) {
        viewModel.selectCommunity(41);
        mainViewModel.enableTab(R.id.userCenterFragment);
        trackSelection("gaming");
    }

    private void onEducationClicked(View v) {
        viewModel.selectCommunity(42);
        mainViewModel.enableTab(R.id.userCenterFragment);
        trackSelection("education");
    }


    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        openFileChooser(filePathCallback);
        // Returning true tells the WebView that this fragment takes over the request and will
        // answer through filePathCallback.
        return true;
    }

    @Override
    public void initObservers() {
        ((FragmentForumLayoutBinding) getBinding()).emptyStub.setEmptyClickListener(this::onEmptyClicked);
        ((FragmentForumLayoutBinding) getBinding()).switchLayout.lenovoEntryPoint.setOnClickListener(this::onLenovoClicked);
        ((FragmentForumLayoutBinding) getBinding()).switchLayout.gamingEntryPoint.setOnClickListener(this::onGamingClicked);
        ((FragmentForumLayoutBinding) getBinding()).switchLayout.eduEntryPoint.setOnClickListener(this::onEducationClicked);
        ((FragmentForumLayoutBinding) getBinding()).icArrowChange.setOnClickListener(this::showSwitchDialog);
    }

    @Override
    public boolean isBackPressEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_layout;
    }

    public final void refresh() {
        ((FragmentForumLayoutBinding) getBinding()).emptyStub.setLayoutType(1);
        viewModel.loadProduct();
    }

    @Override
    public void initData() {
        super.initData();

        // onProductChanged fires only when a product change is pending and the fragment is
        // visible.
        productLiveData.observe(this, this::onProductChanged);
        viewModel.entryLiveData.observe(this, this::onForumUrlChanged);

        // A set forum-tab flag or a missing URL forces one reload; clearing the flag afterwards
        // stops later initData calls from forcing it again.
        if (viewModel.shouldShowEmpty(mainViewModel.isTabEnabled(R.id.forumFragment))) {
            refresh();
            mainViewModel.disableTab(R.id.forumFragment);
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            boolean isHiddenTitle = arguments.getBoolean("not_show_title");
            if (isHiddenTitle) {
                ((FragmentForumLayoutBinding) getBinding()).searchHint.setVisibility(View.GONE);
            }
        }

        // The click handlers, refresh and loadPage all dereference these fields, so they must be
        // assigned before any of those run.
        viewModel = (ForumViewModel) getActivityViewModel(ForumViewModel.class);
        mainViewModel = (MainViewModel) getActivityViewModel(MainViewModel.class);
    }

    public final void onCommunityPicked(int communityId) {
        mainViewModel.enableTab(R.id.userCenterFragment);
        viewModel.selectCommunity(communityId);
    }

    @Override
    public void onBackPressed() {
        // The base fragment gets the back press first; only an unconsumed press reaches
        // MainActivity, and under any other activity nothing further happens.
        if (handleBackPress()) {
            return;
        }
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).handleBackPress();
        }
    }

    public final void showSwitchDialog(View view) {
        SwitchCommunityDialog dialog = new SwitchCommunityDialog(requireActivity(), "forum");
        dialog.show();
        // The listener is set after show, which still works because a selection can only arrive
        // later, from a user click.
        dialog.setListener(this::onCommunityPicked);
        trackPageFeature("switch");
    }

    public final void onProductChanged(Boolean status) {
        refresh();
    }

    public final void onForumUrlChanged(Forum entry) {
        // A null entry is what shouldShowEmpty stores to reset the value, so nothing is loaded for
        // it.
        if (entry == null) {
            return;
        }
        loadPage(entry.URL);
    }

    private void loadPage(String url) {
        Logger.debug("loadPage:" + url);
        // The bare URL is stored as the root before the connectivity check, so it is kept even
        // offline; only the loaded copy gets the promo suffix.
        this.rootUrl = url;
        if (NetworkUtils.isConnected(requireActivity())) {
            ((FragmentForumLayoutBinding) getBinding()).emptyStub.setLayoutType(3);
            String fixedUrl = PromoUrlUtils.appendForumsPromo(url);
            // When the forum is external and no community is saved, the choice buttons are shown
            // and no page is loaded until one is picked.
            if (viewModel.needsChoice()) {
                ((FragmentForumLayoutBinding) getBinding()).constraintLayoutView.setVisibility(View.GONE);
                ((FragmentForumLayoutBinding) getBinding()).icArrowChange.setVisibility(View.GONE);
                ((FragmentForumLayoutBinding) getBinding()).switchLayout.getRoot().setVisibility(View.VISIBLE);
            } else {
                ((FragmentForumLayoutBinding) getBinding()).constraintLayoutView.setVisibility(View.VISIBLE);
                ((FragmentForumLayoutBinding) getBinding()).icArrowChange.setVisibility(View.VISIBLE);
                ((FragmentForumLayoutBinding) getBinding()).switchLayout.getRoot().setVisibility(View.GONE);
                loadUrlOrBlank(fixedUrl);
            }

            // Runs after both branches, so the switch arrow stays hidden for non-external forums
            // even when the page was loaded.
            if (!viewModel.isExternal()) {
                ((FragmentForumLayoutBinding) getBinding()).icArrowChange.setVisibility(View.GONE);
            }
        } else {
            ((FragmentForumLayoutBinding) getBinding()).emptyStub.setLayoutType(2);
        }
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    public void handleFileChooserResult(Intent data, int resultCode) {
        // Without a pending callback there is nobody to answer, for example when a result arrives
        // after one was already delivered.
        if (filePathCallback == null) {
            return;
        }
        Uri uri = null;
        if (data != null && resultCode == Activity.RESULT_OK) {
            uri = data.getData();
        }
        // A cancelled pick or missing data is reported as an empty array, so the WebView still
        // gets an answer to every request.
        if (uri != null) {
            filePathCallback.onReceiveValue(new Uri[]{uri});
        } else {
            filePathCallback.onReceiveValue(new Uri[0]);
        }
        // Cleared so a second result for the same request is ignored by the guard above.
        filePathCallback = null;
    }

    public final void openFileChooser(ValueCallback<Uri[]> uploadMsg) {
        // A new request overwrites any callback that has not been answered yet.
        filePathCallback = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "File");
        startActivityForResult(chooserIntent, fileChooserRequestCode);
    }

    public void trackPageFeature(String option) {
        Map<String, String> extra = new HashMap<>();
        extra.put("source", "forum");
        extra.put("option", option);
        AnalyticsMonitor.getInstance().uploadClickEvent("forum_page_feature", extra);
    }

    public void trackSelection(String option) {
        Map<String, String> extra = new HashMap<>();
        extra.put("source", "forum");
        extra.put("option", option);
        AnalyticsMonitor.getInstance().uploadClickEvent("forum_selection", extra);
    }

    @Override
    public EmptyViewConfigurator getEmptyStateView() {
        return ((FragmentForumLayoutBinding) getBinding()).emptyStub;
    }

    @Override
    public ProgressBar getProgressBar() {
        return ((FragmentForumLayoutBinding) getBinding()).progressBar;
    }

    @Override
    public FrameLayout getWebContainer() {
        return ((FragmentForumLayoutBinding) getBinding()).webContainer;
    }

    @Override
    public void configureWebView(WebView webView) {
        super.configureWebView(webView);
        webChromeClient.setFileChooserListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results with any other request code are dropped here and not passed to the superclass.
        if (requestCode == fileChooserRequestCode) {
            handleFileChooserResult(intent, resultCode);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        productLiveData.release();
    }

    /**
     * A login-state change reloads the entry so the forum reflects the current account.
     */
    public void onEventMainThread(LoginStatusHolder holder) {
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            pauseWebView();
        } else {
            resumeWebView();
        }
        // Runs after every visibility change; while hidden it does nothing, and on showing it
        // turns a change made while hidden into a refresh.
        productLiveData.dispatchPendingChange();
    }


    public void onEventMainThread(ValueHolder value) {
        if (value.value == R.id.forumFragment) {
            resetToRootPage();
        }
    }

    @Override
    public boolean handleOwnUrl(String url) {
        boolean urlRedirect = AppConfig.isRedirectUrl(url);
        boolean resultRedirect = AppConfig.isResultRedirectUrl(url);
        boolean isLogin = AccountUtils.isLoggedIn();
        // Triggers a re-login for any redirect URL, or for a result-redirect URL while logged out;
        // returning true reports the URL as handled here.
        if (urlRedirect || (!isLogin && resultRedirect)) {
            Logger.debug("H5Tag--> CookieInvalidate ReLogin... ");
            reLoginOnCookieInvalid();
            return true;
        }
        return false;
    }
}
