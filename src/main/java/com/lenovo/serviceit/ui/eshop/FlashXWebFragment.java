package com.lenovo.serviceit.ui.eshop;

import de.greenrobot.event.EventBus;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.eshop.flashcategory.FlashCategoryFragment;
import com.lenovo.serviceit.common.widget.SearchHintView;
import com.lenovo.serviceit.ui.widget.dialog.ShopMoreDialog;

import unnamed.CompareInfoEvent;
import unnamed.DrawerStateEvent;
import unnamed.FlashNavigatorEvent;
import unnamed.ItemUrlBuilder;
import unnamed.KeyboardHelper;
import unnamed.LogHelper;
import unnamed.LoginStateEvent;

/**
 * Shop web page with a main toolbar, a cancel toolbar and a category drawer.
 */
public class FlashXWebFragment extends XWebFragment implements ShopMoreDialog.ShopMoreListener, FlashCategoryFragment.OnCategoryClickListener {

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivDrawerMenu)
    public ImageView ivDrawerMenu;
    @BindView(R.id.searchView)
    public SearchHintView searchView;
    @BindView(R.id.ivShopCart)
    public ImageView ivShopCart;
    @BindView(R.id.ivMore)
    public ImageView ivMore;
    @BindView(R.id.llMainToolbar)
    public LinearLayout llMainToolbar;
    @BindView(R.id.llCancelToolbar)
    public LinearLayout llCancelToolbar;
    @BindView(R.id.btCancel)
    public Button btCancel;
    @BindView(R.id.dlDrawer)
    public DrawerLayout dlDrawer;
    @BindView(R.id.flCategory)
    public FrameLayout flCategory;
    public String cartUrl;
    public String navigatorUrl;
    public CompareInfoEvent compareInfo;
    public boolean atFirstPage;
    private boolean clearHistoryOnLoad;
    // 页面加载进度过半后显示后退按钮
    public Handler pageHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only message 1 is handled, and the back button shows only while the main toolbar is
            // visible.
            if (msg.what == 1) {
                LogHelper.log("H5Tag-->MSG_FIRST_OTHER_PAGE:" + getOriginalUrl2());
                if (llMainToolbar.getVisibility() == View.VISIBLE)
                    ivBack.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * back to first page
     */
    public void backToFirstPage() {
        LogHelper.log("H5Tag-->backToFirstPage: ");
        if (statusLayout != null) statusLayout.setLayoutType(3);
        // Pops down to one web view, loads the home page into it and clears its history so Back
        // cannot reach earlier pages.
        int pageSize = webViewStack.size();
        if (pageSize > 1) {
            while (pageSize > 1) {
                popWebView();
                pageSize--;
            }
        }
        final String homeUrl = getHomeUrl();
        final WebView webView = getCurrentWebView();
        clearHistoryOnLoad = true;
        loadUrl(homeUrl);
    }

    /**
     * 初始化侧抽屉
     */
    private DrawerLayout.DrawerListener drawerListener;

    public final void initCategoryDrawer() {
        // Does nothing while detached from an activity.
        if (getActivity() == null) return;
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        if (getChildFragmentManager().findFragmentByTag(FlashCategoryFragment.class.getSimpleName()) == null)
            trans.add(R.id.flCategory, FlashCategoryFragment.newInstance(this), FlashCategoryFragment.class.getSimpleName());
        // Committed now so the category fragment exists before the drawer is used; state loss is
        // allowed.
        trans.commitNowAllowingStateLoss();
        // Locked closed so a swipe cannot open it; only openDrawer calls do.
        dlDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (drawerListener != null) dlDrawer.removeDrawerListener(drawerListener);
        drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                ivDrawerMenu.setSelected(true);
                EventBus.getDefault().post(new DrawerStateEvent(true));
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                ivDrawerMenu.setSelected(false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Selection flips as the drawer starts settling; onDrawerOpened and onDrawerClosed
                // then set the final value.
                if (newState == DrawerLayout.STATE_SETTLING) {
                    KeyboardHelper.hideKeyboard(dlDrawer);
                    ivDrawerMenu.setSelected(!ivDrawerMenu.isSelected());
                }
            }
        };
        dlDrawer.addDrawerListener(drawerListener);

    }

    @Override
    public boolean isPageSwipeEnabled() {
        // Swipe is off on the first page. An open drawer is closed as a side effect, which the
        // Back and Cancel buttons rely on.
        if (atFirstPage) return false;
        if (dlDrawer.isDrawerOpen(flCategory)) dlDrawer.closeDrawer(flCategory);
        return super.isPageSwipeEnabled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_flash_layout;
    }

    @Override
    public int getEmptyStubId() {
        return R.id.emptyView;
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.inflate_layout_empty_view_flash;
    }

    public final boolean isRootPage() {
        return llMainToolbar.getVisibility() == View.VISIBLE && ivBack.getVisibility() == View.GONE;
    }

    @Override
    public boolean isFinishOnFail() {
        return true;
    }

    public final void toggleCategoryDrawer() {
        final boolean isOpen = dlDrawer.isDrawerOpen(flCategory);
        if (isOpen) dlDrawer.closeDrawer(flCategory);
        else dlDrawer.openDrawer(flCategory);
        ivDrawerMenu.setSelected(!isOpen);
    }

    @Override
    public void onPageLoadStart(WebView view, String url, Bitmap favicon) {
        // Counts as the first page if either the new URL or the current page URL is the home URL.
        atFirstPage = isFirstPageUrl(url) || isFirstPageUrl(getCurrentPageUrl());
        // On the root page the toolbar is left alone; the back button appears later through
        // pageHandler once progress passes 50.
        if (!isRootPage()) {
            updateTopNavigator(url, !atFirstPage);
        }
    }

    @Override
    public void onProgressUpdate(int newProgress) {
        if (newProgress == 100 && clearHistoryOnLoad && getCurrentWebView() != null) {
            clearHistoryOnLoad = false;
            getCurrentWebView().clearHistory();
        }
        // Strictly above 50. Once the back button shows, isRootPage is false, so messages stop.
        if (newProgress > 50 && isRootPage() && !atFirstPage) {
            Message msg = Message.obtain();
            msg.what = 1;
            pageHandler.sendMessage(msg);
        }
    }

    @Override
    public void onCompare() {
        // compareInfo is set only by the CompareInfoEvent handler.
        loadUrl2(compareInfo.getCompareUrl());
    }

    @Override
    public void bindEmptyClickListener() {
        super.bindEmptyClickListener();
        bindClickListener(ivBack);
        bindClickListener(ivShopCart);
        bindClickListener(ivDrawerMenu);
        bindClickListener(ivMore);
        bindClickListener(btCancel);
    }

    //当品牌类别被选中时调用
    @Override
    public void onUrlSelected(String url) {
        loadUrl2(url);
        if (dlDrawer.isDrawerOpen(flCategory)) dlDrawer.closeDrawer(flCategory);
    }

    @Override
    public void reload2() {
        // Toolbars return to the root state before the drawer is set up again and the page
        // reloads.
        llMainToolbar.setVisibility(View.VISIBLE);
        llCancelToolbar.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        initCategoryDrawer();
        super.reload2();
    }

    public final void loadUrl2(String url) {
        // Empty or null URLs are ignored, and so is the page already shown (compared
        // case-insensitively), so repeated taps do not reload.
        if (TextUtils.isEmpty(url)) return;
        if (isCurrentUrl(url)) {
            return;
        }
        LogHelper.log("H5Tag-->clickLoadUrl: " + url);
        loadUrl(url);
    }

    public final boolean isFirstPageUrl(String url) {
        // Case-insensitive; a null url gives false.
        return getHomeUrl().equalsIgnoreCase(url);
    }

    @Override
    public void onEventMainThread(LoginStateEvent event) {
        if (getCurrentWebView() != null) {
            getCurrentWebView().reload();
        }
    }

    public void onEventMainThread(CompareInfoEvent event) {
        LogHelper.log("CompareInfoEvent-->" + event);
        // The More icon is selected while the comparison count is positive.
        ivMore.setSelected(event.getCount() > 0);
        this.compareInfo = event;
    }


    public final void updateTopNavigator(String url, boolean showBackIcon) {
        LogHelper.log("H5Tag-->updateTopNavigator:(" + url + ")" + "; showBack:" + showBackIcon);
        // The cancel-toolbar URL swaps the main toolbar out. Any other URL restores it and sets
        // the back button from showBackIcon.
        if (url.equalsIgnoreCase(ItemUrlBuilder.getCancelToolbarUrl())) {
            llMainToolbar.setVisibility(View.GONE);
            llCancelToolbar.setVisibility(View.VISIBLE);
        } else {
            llMainToolbar.setVisibility(View.VISIBLE);
            llCancelToolbar.setVisibility(View.GONE);
            ivBack.setVisibility(showBackIcon ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onViewInitialized(View view) {
        super.onViewInitialized(view);
        switch (view.getId()) {
            case R.id.btCancel:
            case R.id.ivBack:
                // Back and Cancel run isPageSwipeEnabled for its drawer-closing step; its result
                // is not used here.
                isPageSwipeEnabled();
                break;
            case R.id.ivDrawerMenu:
                toggleCategoryDrawer();
                break;
            case R.id.ivMore:
                ShopMoreDialog.showShopMore(activity, getCurrentWebView().getUrl(), compareInfo, this);
                break;
            case R.id.ivShopCart:
                // The builder's URL is used until a FlashNavigatorEvent supplies a cart URL.
                loadUrl2(TextUtils.isEmpty(cartUrl) ? ItemUrlBuilder.getCartUrl() : cartUrl);
                break;
            default:
                break;
        }
    }

    public final boolean isCurrentUrl(String url) {
        LogHelper.log("H5Tag-->url:(" + url + ")" + "--currentUrl:(" + getOriginalUrl2() + ")");
        return url.equalsIgnoreCase(getOriginalUrl2());
    }

    public void onEventMainThread(FlashNavigatorEvent event) {
        LogHelper.log("FlashNavigatorEvent-->" + event);
        cartUrl = event.getCartUrl();
        navigatorUrl = event.getNavigatorUrl();
    }

    @Override
    public void onHelpAndContact() {
        loadUrl2(TextUtils.isEmpty(navigatorUrl) ? ItemUrlBuilder.getNavigatorUrl() : navigatorUrl);
    }
}
