/*
 * Shows the feedback form in a web view whose address comes from the activity-scoped
 * SettingsViewModel's load result. initData observes that LiveData and, if it holds nothing yet,
 * shows the loading state and asks the repository to load. onLoadResult then shows either the
 * error state or the address through showUrl. Link taps are intercepted: the submit-success page
 * closes the form with a toast, user-started http or https taps open outside this web view, and
 * anything else loads here. Back pops the page, finishes the activity if nothing was popped, and
 * clears the remembered option.
 */
package com.lenovo.serviceit.settings;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewConfigurator;
import com.lenovo.serviceit.databinding.FragmentLoadOnceWebBinding;
import com.lenovo.serviceit.supportweb.core.CommonWebFragment;

import java.util.Arrays;

import unnamed.DeviceUtils;
import unnamed.Logger;
import unnamed.ProductNavigator;
import unnamed.Resource;

public class FeedBackFragment extends CommonWebFragment<FragmentLoadOnceWebBinding> {
    public SettingsViewModel viewModel;

    private void onBackClick(View view) {
        onBackPressed();
    }


    /**
     * An address equal to the web view's current one, ignoring case, is not reloaded. A null or
     * empty address skips the background and equality steps and still goes to loadUrlOrBlank.
     */
    public void showUrl(String url) {
        Logger.log(logTag + url);
        if (!TextUtils.isEmpty(url)) {
            getBinding().defaultBackground.getRoot().setVisibility(View.GONE);
            if (url.equalsIgnoreCase(webView.getUrl())) {
                return;
            }
        }

        loadUrlOrBlank(url);

    }

    /**
     * Matches on host and path segments only, so scheme, query and fragment are ignored. The
     * success page reached over http, or with any query added, still counts, while another path on
     * the same host does not.
     */
    public final boolean isSubmitSuccessUrl(Uri url) {
        Uri successUri = Uri.parse("https://help.vendor.example/redirect.html");
        if (TextUtils.equals(successUri.getHost(), url.getHost())) {
            String[] uri = successUri.getPathSegments().toArray(new String[0]);
            String[] currentUri = url.getPathSegments().toArray(new String[0]);
            return Arrays.equals(uri, currentUri);
        }
        return false;
    }

    private void onRetryClick(View view) {
        // Uses the same loading state as the first load in initData before asking the repository
        // to load again.
        getBinding().emptyView.setLayoutType(1);
        viewModel.refresh();
    }

    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().toolbar.setNavigationOnClickListener(this::onBackClick);
        getBinding().emptyView.setEmptyClickListener(this::onRetryClick);
    }

    @Override
    public boolean isBackPressEnabled() {
        final NavController navController = Navigation.findNavController(getBinding().getRoot());
        boolean isSettings = navController.getGraph().getStartDestination() == R.id.settingsFragment;
        // Back handling and the arrow are kept when the graph starts at either settingsFragment or
        // feedBackFragment3; otherwise the arrow is removed.
        boolean isFeedBack = navController.getGraph().getStartDestination() == R.id.feedBackFragment3;
        Logger.log(logTag + "startDestination:" + navController.getGraph().getLabel());
        if (!isFeedBack && !isSettings) {
            getBinding().toolbar.setNavigationIcon(null);
        }
        return isSettings || isFeedBack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_load_once_web;
    }

    @Override
    public void initData() {
        super.initData();
        LiveData<Resource<String>> loadResult = viewModel.getLoadResult();
        loadResult.observe(this, this::onLoadResult);
        // Checking the current value after observing decides whether to load. A result kept from
        // an earlier visit reaches onLoadResult through the observer, and only a null value,
        // meaning none yet or cleared by clearErrorState, starts a fresh load.
        Resource<String> resource = loadResult.getValue();
        if (resource == null) {
            getBinding().emptyView.setLayoutType(1);
            viewModel.refresh();
        }
    }

    public final void onLoadResult(Resource<String> resource) {
        // A null value, which clearErrorState leaves behind, is ignored. Success shows the
        // address; failure switches to the error state, whose click retries.
        if (resource != null) {
            if (resource.isSuccess()) {
                getBinding().emptyView.setLayoutType(3);
                showUrl(resource.getRes());
            } else {
                getBinding().emptyView.setLayoutType(2);
            }
        }
    }


    @Override
    public void initViews(View view) {
        super.initViews(view);
        ViewStub viewStub = getBinding().defaultBackground.getViewStub();
        if (viewStub != null) {
            viewStub.setLayoutResource(R.layout.split_content_side_default_background);
            viewStub.inflate();
        }
        viewModel = getActivityViewModel(SettingsViewModel.class);
        NavController navController = Navigation.findNavController(getBinding().getRoot());
        // In the nav_settings graph while settings shows its detail pane, this page pops itself and skips
        // the toolbar setup.
        if (viewModel.isSettingsGraph(navController, DeviceUtils.isTabletLandscape(requireActivity()))) {
            navController.popBackStack();
            return;
        }
        getBinding().toolbar.setVisibility(View.VISIBLE);
        getBinding().toolbar.setBackgroundColor(getResources().getColor(R.color.bg_page, null));
        getBinding().toolbar.setTitle(R.string.feed_back);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        NavController navController = Navigation.findNavController(getBinding().getRoot());
        // popBackStack returns false when nothing can be popped, and then the activity is closed
        // instead.
        if (!navController.popBackStack()) {
            requireActivity().finish();
        }
        SettingsViewModel viewModel = getActivityViewModel(SettingsViewModel.class);
        viewModel.setLastOption(-1);
    }

    @Override
    public EmptyViewConfigurator getEmptyStateView() {
        return getBinding().emptyView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return getBinding().pb;
    }

    @Override
    public FrameLayout getWebContainer() {
        return getBinding().flWebContainer;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        Logger.log(logTag + "shouldOverrideUrlLoading:" + url.toString());
        // Success closes the form through onBackPressed, so the remembered option is cleared as
        // well.
        if (isSubmitSuccessUrl(url)) {
            HelpApp.showToast(requireActivity(), getString(R.string.submitted_successfully));
            onBackPressed();
            return true;
        }
        final String scheme = url.getScheme();
        // Redirects and other schemes return false and load inside the web view. A user-started
        // http or https navigation opens through ProductNavigator, and the web view stays on the
        // form.
        if (!request.isRedirect() && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            ProductNavigator.openUrl(requireActivity(), url.toString());
            return true;
        }

        return false;
    }

}
