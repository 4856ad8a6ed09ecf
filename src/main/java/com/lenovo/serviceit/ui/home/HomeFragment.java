/*
 * Builds an older home screen: a list of content items under a header that holds a scrolling
 * message strip and a grid of menu tiles, plus pull-to-refresh and a product-selection button.
 * initViews wires the list, the header and the grid, and reads the current product. initData then
 * either shows the content layout and requests product data for the product's top-three-level id,
 * or switches to the empty layout. ProductDataPresenter is created on first request, and
 * showFeedResult fills the list and the message strip from the FeedResult it receives. A
 * product-change event reloads the data and rebuilds the menu, and showError opens a retry dialog.
 */
package com.lenovo.serviceit.ui.home;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.db.FeatureConfig;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiError;
import unnamed.AlertDialogBuilder;
import unnamed.AnalyticsTag;
import unnamed.AppConfig;
import unnamed.ContentItem;
import unnamed.CurrentProductReader;
import unnamed.FeedResult;
import unnamed.HomeView;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.MenuAdapter;
import unnamed.LinkMenuItem;
import unnamed.ServiceNavigator;
import unnamed.SimplePageType;
import unnamed.ProductChangeEvent;
import unnamed.ProductDataPresenter;
import unnamed.SavedProduct;
import unnamed.SolutionInfo;

/**
 * 主导航图
 */
@Deprecated
public class HomeFragment extends HelpMvpBaseFragment implements SwipeRefreshLayout.OnRefreshListener, HomeView {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    public GridView menuGrid;
    public Button selectProductButton;
    public MenuAdapter menuAdapter;
    /**
     * Read in initViews and replaced on a select-product event. Null means no product is chosen;
     * it leads initData to the empty state and buildMenuItems to the Videos tile.
     */
    public SavedProduct product;
    public List<ContentItem> items;
    public HomeListAdapter listAdapter;
    public ScrollingMessageView messageView;
    public ProductDataPresenter presenter;

    /**
     * Starts empty. It is set from the product's top-three-level id and reused by refresh and by
     * the retry dialog.
     */
    public String productId = "";
    //header
    public View headerView;
    public LinearLayout currentProductLayout;
    /**
     * Captured in onAttach, and used by the static helpers, the dialogs and the header inflation.
     */
    public Context context;

    @Override
    public boolean isEventBusEnabled() {
        // Enables event-bus handling for this fragment, which onEventMainThread below depends on.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The presenter is cancelled and dropped before the views go away, so a later request
        // creates and attaches a fresh one.
        if (presenter != null) {
            presenter.cancel();
            presenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // Relies on product having been read in initViews. A null product shows the empty state
        // and sends no request.
        if (product != null) {
            showContent();
            productId = product.getTopThreeLevelProductId();
            requestProductData(productId);
        } else {
            showEmptyState();
        }
    }

    public void onEventMainThread(ProductChangeEvent event) {
        // Only select-product changes act here; any other ProductChangeEvent is ignored.
        if (event.isSelectProductChange()) {
            CurrentProductReader productReader = new CurrentProductReader(context);
            // The current product is dereferenced directly, so this path assumes a product exists
            // once a selection has changed.
            productId = productReader.getCurrentProduct().getTopThreeLevelProductId();
            requestProductData(productId);
            product = productReader.getCurrentProduct();
            // menuAdapter is normally created in initViews; creating it here covers an event that
            // arrives before then.
            if (menuAdapter == null) {
                menuAdapter = new MenuAdapter();
                menuGrid.setAdapter(menuAdapter);
            }
            List<LinkMenuItem> menuItems = buildMenuItems();
            menuAdapter.setItems(menuItems);
            if (menuItems == null || menuItems.isEmpty()) {
                menuGrid.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Requests with the productId stored by initData or by the last product change.
        requestProductData(productId);
        showRefresh();
    }

    public void hideRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void showRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideWaitDailog() {
        // Only the swipe indicator stands in for the wait dialog, and the base implementation is
        // not called.
        hideRefresh();
    }

    public final void showNetworkError() {
        // Builds a dialog with two buttons: the first only dismisses, the second dismisses and
        // requests the data again. The back key also dismisses, but the handler returns false, so
        // the key is not reported as consumed.
        new AlertDialogBuilder(context).setup(
                getString(R.string.network_error),
                getString(R.string.network_error_content),
                new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                        }
                        return false;
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The productId is read from the outer fragment when the button is
                        // clicked, so a retry uses the latest id rather than the id at dialog
                        // creation.
                        requestDataFor(HomeFragment.this, getProductId(HomeFragment.this));
                    }
                });
    }

    public final void showContent() {
        // setPadding takes raw pixels. Content mode uses 16, 6, 16, 0, while showEmptyState uses
        // 16, 30, 16, 30.
        menuGrid.setPadding(16, 6, 16, 0);
        messageView.setVisibility(View.VISIBLE);
        headerView.findViewById(R.id.tv_most_view).setVisibility(View.VISIBLE);
        currentProductLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(ApiError error) {
        showNetworkError();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showWaitDailog() {
        showRefresh();
    }

    public final void requestProductData(String topThreeLevelProductId) {
        if (presenter == null) {
            presenter = new ProductDataPresenter();
            presenter.attachView(this);
        }
        // Region and language come from AppConfig, and the final true flag is passed through to
        // the presenter unchanged.
        presenter.loadProductData(AppConfig.getRegion(), AppConfig.getLanguage(), topThreeLevelProductId, true);
    }

    public final void showEmptyState() {
        messageView.setVisibility(View.GONE);
        headerView.findViewById(R.id.tv_most_view).setVisibility(View.GONE);
        menuGrid.setPadding(16, 30, 16, 30);
        currentProductLayout.setVisibility(View.VISIBLE);
    }

    public static void requestDataFor(HomeFragment fragment, String requestId) {
        fragment.requestProductData(requestId);
    }

    public List<LinkMenuItem> buildMenuItems() {
        // Remotely configured buttons take priority, and four built-in tiles are used only when
        // that list is empty. size is called directly, so getBtns must not return null.
        List<LinkMenuItem> menuItems = FeatureConfig.getInstance().getBtns();
        Logger.log(menuItems);
        if (menuItems.size() == 0) {
            // Example: with no remote buttons and a Moto-brand product, the tiles are Solutions,
            // User manual, Warranty check and Diagnostics. With any other product, or none, Videos
            // takes the second place.
            menuItems = new ArrayList<>(4);
            menuItems.add(new LinkMenuItem(
                    getString(R.string.solutions_text),
                    R.mipmap.ic_home_solution,
                    AnalyticsTag.get("solutions")));
            if (product != null && product.isMotoBrand()) {
                menuItems.add(new LinkMenuItem(
                        getString(R.string.self_help_user_manual),
                        R.mipmap.ic_home_user_manuals,
                        AnalyticsTag.get("usermanual")));
            } else {
                menuItems.add(new LinkMenuItem(
                        getString(R.string.videos_text),
                        R.mipmap.ic_home_videos,
                        AnalyticsTag.get("videos")));
            }
            menuItems.add(new LinkMenuItem(
                    getString(R.string.warranty_check_title),
                    R.mipmap.ic_home_warranty,
                    AnalyticsTag.get("warrantycheck")));
            menuItems.add(new LinkMenuItem(
                    getString(R.string.diagnostics_text),
                    R.mipmap.ic_home_device_info,
                    AnalyticsTag.get("deviceinfo")));
        } else {
            // The remote list goes through addLoaclResource with the activity, and that call's
            // result is returned in its place.
            return LinkMenuItem.addLoaclResource(getActivity(), menuItems);
        }
        return menuItems;
    }


    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnSelectProduct) {
            Bundle bundle = new Bundle();
            // The select-product page receives the origin key with the value 1.
            bundle.putInt("SELECT_PRODUCT_COME_FROM", 1);
            ServiceNavigator.startSimplePageWithTitleArgs(context, context.getString(R.string.str_title_change_my_current_product), SimplePageType.SELECT_PRODUCT, bundle);
        }
    }

    @Override
    public void initViews(View rootView) {
        // The header is inflated with no parent and then added to the adapter. messageView and
        // menuGrid are looked up inside this header, not in the fragment root.
        headerView = View.inflate(context, R.layout.home_list_header, null);
        currentProductLayout = (LinearLayout) findViewById(R.id.current_Product);
        selectProductButton = (Button) findViewById(R.id.btnSelectProduct);
        selectProductButton.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srlRefresh);
        listAdapter = new HomeListAdapter();
        recyclerView.setAdapter(listAdapter);
        listAdapter.addHeaderView(headerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(listAdapter);
        // Dispatches on the item's Type with a case-sensitive match. "Video" opens the loading
        // dialog with the item ID, "KB" opens solution detail, "External" opens the item's URL,
        // and any other type does nothing.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContentItem item = (ContentItem) adapter.getItem(position);
                if (item.Type.equals("Video")) {
                    HomeFragment.this.showDialogMessage(getHostContext(HomeFragment.this), item.ID);
                } else if (item.Type.equals("KB")) {
                    openSolutionDetail(getHostContext(HomeFragment.this), item);
                } else if (item.Type.equals("External")) {
                    openExternalLink(getHostContext(HomeFragment.this), item);
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        messageView = (ScrollingMessageView) headerView.findViewById(R.id.scrolling_message_view);
        // The product is read here, before initData uses it to choose between content and the
        // empty state.
        product = new CurrentProductReader(context).getCurrentProduct();
        menuGrid = (GridView) headerView.findViewById(R.id.grid_menu);
        menuAdapter = new MenuAdapter();
        List<LinkMenuItem> menuItems = buildMenuItems();
        menuAdapter.setItems(menuItems);
        menuGrid.setAdapter(menuAdapter);
        if (menuItems == null || menuItems.isEmpty()) {
            menuGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessors give the anonymous listeners the outer fragment's context and current
     * productId at the time they run.
     */
    public static Context getHostContext(HomeFragment fragment) {
        return fragment.context;
    }

    public static String getProductId(HomeFragment fragment) {
        return fragment.productId;
    }

    public static void openSolutionDetail(Context context, ContentItem item) {
        // The solution page receives the item's ID and Title as a serializable SolutionInfo, and
        // the same title is used as the page title.
        SolutionInfo solutionInfo = new SolutionInfo();
        solutionInfo.docId = item.ID;
        solutionInfo.title = item.Title;
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_SOLUTION", solutionInfo);
        ServiceNavigator.startSimplePageWithTitleArgs(context, solutionInfo.title, SimplePageType.SOLUTION_DETAIL, bundle);
    }

    public static void openExternalLink(Context context, ContentItem item) {
        ServiceNavigator.openUrlWithTitle(context, item.ContentUrl, item.Title);
    }

    public LoadingDialog loadingDialog;

    /**
     * One LoadingDialog per fragment is created from the activity on first use, then reused and
     * shown with the given string.
     */
    public void showDialogMessage(Context context, String url) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show(url);
    }

    @Override
    public void showFeedResult(FeedResult result) {
        // Doc-type items fill the list and news-type items fill the message strip. Either group
        // being non-empty switches to the content layout, but the refresh spinner is stopped only
        // when the list gets items.
        items = result.getItems(result.getDocType());
        List<ContentItem> messageItems = result.getItems(result.getNewsType());
        if (items != null && items.size() != 0) {
            showContent();
            listAdapter.setNewData(items);
            hideRefresh();
        }

        if (messageItems != null && messageItems.size() != 0) {
            showContent();
            messageView.bindMessages(messageItems);
        }
    }

}
