package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.lenovo.serviceit.common.widget.EmptyViewConfigurator;
import com.lenovo.serviceit.supportweb.core.CommonMultiWebFragment;

/**
 * The web tab base the flash shop page is built on: CommonMultiWebFragment under the names its
 * subclasses use. webUrl is the page loaded first (the shop site unless a subclass sets another);
 * the first page loaded is the home page that isHomeUrl and onTabReselected go back to.
 */
public abstract class BaseWebFragment<T extends ViewDataBinding> extends CommonMultiWebFragment<T> {
    public String webUrl;

    public abstract EmptyViewConfigurator getEmptyView();

    @Override
    public EmptyViewConfigurator getEmptyStateView() {
        return getEmptyView();
    }

    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean needsEventBus() {
        return useEventBus();
    }

    public boolean interceptBackPress() {
        return false;
    }

    @Override
    public boolean isBackPressEnabled() {
        return interceptBackPress();
    }

    /** Sets the click listeners; runs after initViews and initData. */
    public void initListener() {
    }

    @Override
    public void initObservers() {
        super.initObservers();
        initListener();
    }

    @Override
    public void initData() {
        super.initData();
        if (TextUtils.isEmpty(webUrl)) {
            webUrl = AppConfig.getShopUrl();
        }
    }

    public <V extends ViewModel> V getViewModel(@NonNull Class<V> modelClass) {
        return getActivityViewModel(modelClass);
    }

    public void loadUrl(String url) {
        if (TextUtils.isEmpty(rootUrl)) {
            rootUrl = url;
        }
        loadUrlOrBlank(url);
    }

    public void reload() {
        reload2();
    }

    /** Steps back in the page history (or closes a page-opened window). */
    public void goBack() {
        handleBackPress();
    }

    public boolean isHomeUrl(String url) {
        return !TextUtils.isEmpty(rootUrl) && isRootPage(url);
    }

    /** Reopens the home page, as a second tap on the tab does. */
    public void onTabReselected() {
        resetToRootPage();
    }

    public void goToLogin() {
        ServiceNavigator.openLogin(getActivity());
    }

    public void onWebViewPause() {
        pauseWebView();
    }

    public void onWebViewResume() {
        resumeWebView();
    }

    /** True when online; offline it shows the empty view's network error. */
    public boolean checkNetwork() {
        return super.isNetworkAvailable();
    }

    @Override
    public boolean isNetworkAvailable() {
        return checkNetwork();
    }

    /** True when the app handles the URL itself instead of the WebView loading it. */
    public boolean interceptUrl(String url) {
        return super.handleOwnUrl(url);
    }

    @Override
    public boolean handleOwnUrl(String url) {
        return interceptUrl(url);
    }
}
