/*
 * Shows a support home screen: a pull-to-refresh list of shelves, or a product prompt when no
 * product is saved. Each refresh reads the current product and always asks the quick-items
 * presenter for tiles. Only when a product exists does it also ask the home-data presenter for
 * hero images and support content, keyed by the product's top-three-level id. Both presenters are
 * created lazily, attach this fragment as their view, and push results back through setGoods and
 * setHomeData, which feed the single SupportHomeAdapter. The swipe spinner follows the base wait
 * dialog, and onDestroyView cancels both presenters before releasing the bound views.
 */
package com.lenovo.serviceit.ui.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.home.adapter.SupportHomeAdapter;

import java.util.List;

import unnamed.ApiError;
import unnamed.AppConfig;
import unnamed.Cancellable;
import unnamed.ContentItem;
import unnamed.CurrentProductReader;
import unnamed.FeedResult;
import unnamed.FeedView;
import unnamed.HeroImage;
import unnamed.HomeDataPresenter;
import unnamed.HomeView;
import unnamed.ServiceNavigator;
import unnamed.SimplePageType;
import unnamed.ProductChangeEvent;
import unnamed.ProductDataPresenter;
import unnamed.SavedProduct;
import unnamed.TileItem;
import unnamed.QuickItemsPresenter;
import unnamed.QuickPresenter;

public class SupportHomeFragment extends HelpMvpBaseFragment implements SwipeRefreshLayout.OnRefreshListener, FeedView, HomeView {
    /**
     * The four view fields are filled by the ButterKnife binding made in onCreateView and set back
     * to null by its unbind, so any access after onDestroyView sees null.
     */
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.srlRefresh)
    public SwipeRefreshLayout srlRefresh;
    @BindView(R.id.btnSelectProduct)
    public Button btnSelectProduct;
    @BindView(R.id.current_Product)
    public LinearLayout currentProduct;

    /**
     * Created on first use by loadSupportData and loadRecommend, then cancelled and nulled in
     * onDestroyView, so a recreated view builds fresh presenters attached to it.
     */
    public HomeDataPresenter supportPresenter;
    public QuickPresenter recommendPresenter;

    /**
     * Last product read by refreshProduct; null means no product is chosen, and the list is then
     * hidden in favour of the product prompt.
     */
    public SavedProduct selectedProduct;
    public SupportHomeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initViews(View fragmentView) {
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // A vertical linear list; the adapter builds its hero, goods and static shelves in its
        // constructor, so those rows exist before any data arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);

        // 设置 Adapter 等信息...
        adapter = new SupportHomeAdapter();
        rvList.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the select-product button is handled: it opens the product selection page with a
        // title and an origin flag of 1, and any other id does nothing.
        if (id == R.id.btnSelectProduct) {
            Bundle bundle = new Bundle();
            bundle.putInt("SELECT_PRODUCT_COME_FROM", 1);
            ServiceNavigator.startSimplePageWithTitleArgs(context, context.getString(R.string.str_title_change_my_current_product), SimplePageType.SELECT_PRODUCT, bundle);
        }
    }

    @Override
    public void setupProductButton() {

        // Registers the select button with the base fragment's click binding; onClick then matches
        // its id.
        bindClick(btnSelectProduct);
    }

    @Override
    public void refreshProduct() {
        // Re-read on every call, so a product changed elsewhere is picked up by the next pull,
        // configuration change or ProductChangeEvent.
        selectedProduct = new CurrentProductReader(context).getCurrentProduct();

        // Quick items load whether or not a product exists; only the support data depends on the
        // product.
        loadRecommend();
        if (selectedProduct != null) {
            currentProduct.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            // The top-three-level id, not the full product, keys the home data request.
            loadSupportData(selectedProduct.getTopThreeLevelProductId());
        } else {
            rvList.setVisibility(View.GONE);
            currentProduct.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideWaitDailog() {
        super.hideWaitDailog();
        // Stops the swipe spinner whenever the base wait dialog is hidden, so both indicators end
        // together.
        hideRefreshing();
    }

    public final void loadSupportData(String productCode) {
        if (supportPresenter == null) {
            supportPresenter = new ProductDataPresenter();
            supportPresenter.attachView(this);
        }
        // The request carries the app's country and language codes with the product code, so the
        // same product can give different content per region.
        supportPresenter.loadHomeData(AppConfig.getCountryCode(), AppConfig.getLanguageCode(), productCode, true);
    }

    public final void loadRecommend() {
        if (recommendPresenter == null) {
            recommendPresenter = new QuickItemsPresenter();
            recommendPresenter.attachView(this);
        }
        recommendPresenter.loadQuickItems();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change reloads everything, just as a pull to refresh would.
        onRefresh();
    }

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can clear the view fields; it can be
        // unbound only once.
        unbinder = ButterKnife.bind(this, fragmentView);

        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        // Cancels pending work in each presenter and drops it before the views are released.
        Cancellable c = supportPresenter;
        if (c != null) {
            c.cancel();
            supportPresenter = null;
        }
        c = recommendPresenter;
        if (c != null) {
            c.cancel();
            recommendPresenter = null;
        }

        // After this the view fields are null; hideRefreshing and showRefreshing check srlRefresh
        // for null so late calls do nothing.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread by the event bus that isEventBusEnabled turns on; product
     * events that are not a selection change are ignored.
     */
    public void onEventMainThread(ProductChangeEvent event) {
        if (event.isSelectProductChange()) {
            refreshProduct();
        }
    }

    @Override
    public void onRefresh() {
        refreshProduct();
    }

    public void hideRefreshing() {
        if (srlRefresh != null)
            srlRefresh.setRefreshing(false);
    }

    public void showRefreshing() {
        if (srlRefresh != null)
            srlRefresh.setRefreshing(true);
    }

    @Override
    public void showError(ApiError error) {
        super.showError(error);
        // Keeps the base error handling and adds the same network-error toast whatever the
        // ApiError holds.
        HelpApp.showToast(getActivity(), getString(R.string.network_error));
    }

    @Override
    public void showWaitDailog() {
        super.showWaitDailog();
        showRefreshing();
    }

    @Override
    public void setGoods(List<TileItem> items) {
        adapter.setGoods(items);
    }

    @Override
    public void setHomeData(FeedResult result) {
        // The result converts its own raw support and hero data into the lists the adapter takes.
        List<ContentItem> items = result.toContentItems(result.getSupportData());
        List<HeroImage> heros = result.toHeroImages(result.getHeroData());
        adapter.setHeroTiles(heros);
        // setSupportItems replaces the content shelves and notifies the whole list; setHeroTiles
        // does not notify, so heroes are set first and shown by that same notify.
        adapter.setSupportItems(items);
    }
}
