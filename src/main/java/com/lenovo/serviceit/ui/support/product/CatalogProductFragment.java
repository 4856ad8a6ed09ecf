/*
 * Browses the products of one catalog realm and lets the user either add one to their products or
 * set it as the current product. Arguments supply the realm, a product id and
 * SELECT_PRODUCT_COME_FROM. loadProducts asks CatalogPresenter for items, which return through
 * showProducts or showError and decide emptyView's layout type. Tapping a row switches the list to
 * a highlighting adapter, shows llProduct and has seriesView load sub-series for that row.
 * btnAddProduct then acts on the product selected in sunbSeriesView. Any ProductChangeEvent
 * received finishes the activity.
 */
package com.lenovo.serviceit.ui.support.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.support.product.adapter.CatalogChildAdapter;
import com.lenovo.serviceit.ui.support.product.widget.CatalogSeriesView;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

import java.util.List;

import unnamed.AddProductDialog;
import unnamed.ApiError;
import unnamed.CatalogPresenter;
import unnamed.CatalogType;
import unnamed.CatalogView;
import unnamed.CurrentProductReader;
import de.greenrobot.event.EventBus;
import unnamed.KeywordItem;
import unnamed.ProductChangeEvent;

/**
 * 产品分类下的产品列表展示页。
 */
public class CatalogProductFragment extends HelpMvpBaseFragment
        implements CatalogView, AdapterView.OnItemClickListener {

    @BindView(R.id.lvItems)
    public ListView lvItems;
    @BindView(R.id.tvOptsTitle)
    public TextView tvOptsTitle;

    @BindView(R.id.seriesView)
    public CatalogSeriesView seriesView;

    @BindView(R.id.sunbSeriesView)
    public CatalogSeriesView sunbSeriesView;

    @BindView(R.id.btnAddProduct)
    public Button btnAddProduct;

    @BindView(R.id.llProduct)
    public LinearLayout llProduct;

    @BindView(R.id.emptyView)
    public EmptyViewStub emptyView;

    public CatalogChildAdapter adapter;
    public CatalogPresenter presenter;
    public Unbinder unbinder;

    public String productId;
    public String realm;
    /**
     * A value of 0, which is also the default when the argument is absent, means add to the user's
     * products. Any other value means set as the current product. It picks both the button label
     * and the action in addSelectedProduct.
     */
    public int selectFrom;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_catalog_product;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectFrom = bundle.getInt("SELECT_PRODUCT_COME_FROM", 0);
            realm = bundle.getString("CATALOG_PRODUCT_REALM_PARAM");
            // productId defaults to "" but realm has no default; loadProducts maps an empty or
            // null realm to CatalogType.ALL.
            productId = bundle.getString("PARAM_PRODUCT_ID", "");
        }

        emptyView.setEmptyImageResource(R.mipmap.ic_empty_page);
        emptyView.setEmptyContentVisible(false);
        // Set to 1 before any load. showProducts later sets 3 when rows arrive or 0 when none do,
        // and showError sets 2 only when the adapter is empty.
        emptyView.setLayoutType(1);

        lvItems.setDividerHeight(0);
        llProduct.setVisibility(View.GONE);

        seriesView.setSerireTitle(R.string.add_product_item_browse_dialog_top);
        sunbSeriesView.setSerireTitle(R.string.add_product_item_browse_dialog_bottom);
        // The button is handed to sunbSeriesView, and sunbSeriesView to seriesView.
        // addSelectedProduct later reads the selection from sunbSeriesView.
        sunbSeriesView.setAttachBtn(btnAddProduct);

        // 子类别与父类别之间的关联
        seriesView.setAttachSubView(sunbSeriesView);

        // 可以展示
        sunbSeriesView.setProductViewVisible(true);
        if (selectFrom == 0) {
            btnAddProduct.setText(R.string.str_title_add_to_my_product);
        } else {
            btnAddProduct.setText(R.string.str_set_as_current_product);
        }
    }

    @Override
    public void onViewInflated(View view) {
        final int viewId = view.getId();
        switch (viewId) {
            case R.id.btnAddProduct:
                addSelectedProduct();
                break;
            default:
                break;
        }
    }

    @Override
    public void setupListeners() {
        addClickListener(btnAddProduct);
        // The adapter is created here, and showProducts, showError and onItemClick all read it.
        adapter = new CatalogChildAdapter(getActivity());
        lvItems.setAdapter(adapter);
        lvItems.setOnItemClickListener(this);
        // Retrying from the empty view goes through loadProducts, which reuses the existing
        // presenter.
        emptyView.setEmptyClickListener(new EmptyViewStub.OnEmptyClickListener() {
            @Override
            public void onClick(View v) {
                // 重新获取产品列表
                loadProducts();
            }
        });
    }

    @Override
    public void loadInitialData() {
        loadProducts();
    }

    @Override
    public void showProducts(List<KeywordItem> items) {
        // Null and empty lists are treated alike. The adapter is not touched, so any earlier rows
        // stay in it, and only the empty view's type changes.
        if (items != null && !items.isEmpty()) {
            adapter.setItems(items);
            emptyView.setLayoutType(3);
        } else {
            emptyView.setLayoutType(0);
        }
    }

    /**
     * 根据规定的cate和search，获取产品数据
     */
    public final void loadProducts() {
        if (presenter == null) {
            presenter = new CatalogPresenter();
            presenter.attachView(this);
        }

        // Example: with no arguments, this queries ("" is not set, so productId is null) and
        // CatalogType.ALL.name(). With only a realm of "" given, it queries productId "" and
        // CatalogType.ALL.name().
        presenter.queryProducts(productId,
                TextUtils.isEmpty(realm) ? CatalogType.ALL.name() : realm);
    }

    @Override
    public void showError(ApiError error) {
        // When rows are already shown, the error appears only as a message and the list stays as
        // it is. Otherwise the empty view switches to type 2, which has a retry click.
        super.showError(error);

        // 如果当前的Adapter里面存在数据了，那么显示提示的error信息
        if (adapter != null && adapter.getCount() > 0) {
            HelpApp.showMessage(getActivity(), error.getMessage());
            return;
        }

        emptyView.setLayoutType(2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        unbinder.unbind();
    }

    /**
     * 产品变化事件
     */
    public void onEventMainThread(ProductChangeEvent event) {
        // 如果产品发生改变，那么当前界面销毁
        getActivity().finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The first tap finds a non-highlighting adapter. It builds a new CatalogChildAdapter over
        // the same items, with highlighting on at the tapped position, and reveals llProduct.
        // Later taps only move the selection, and tapping the selected row changes nothing there
        // but still reloads the sub-series below.
        if (adapter.isHighlightSelected()) {
            if (adapter.getSelectedPosition() != position) {
                adapter.setSelectedPosition(position);
            }
        } else {
            // 展示详细操作底部栏
            adapter = new CatalogChildAdapter(getActivity(), adapter.getItems(), true, position);
            lvItems.setAdapter(adapter);

            llProduct.setVisibility(View.VISIBLE);
        }

        // The divider goes from 0 to 1 once a row has been selected.
        lvItems.setDividerHeight(1);
        lvItems.setSelection(position);

        // 重新加载新的选中项子类
        KeywordItem item = adapter.getItem(position);
        // After the first tap, adapter is the new highlighting one. realm is passed raw here and
        // may be null, unlike in loadProducts.
        seriesView.loadSubSeries(item.getID(), realm);
    }

    public final void addSelectedProduct() {
        // Nothing happens when sunbSeriesView has no selected product.
        KeywordItem item = sunbSeriesView.getCurSelectProduct();
        if (item != null) {
            if (selectFrom == 0) {
                // No reference to the dialog is kept. The null and the product id are all it is
                // given.
                new AddProductDialog(getActivity(), null, item.getID()); // 添加到自己产品列表
            } else {
                CurrentProductReader currentProductReader = new CurrentProductReader(getActivity());

                // The selection is stored before the event is posted, so subscribers that read the
                // current product see the new one. This class finishes the activity on that event,
                // and BaseProductFragment refreshes its list.
                currentProductReader.setSelectedProduct(item.toSelectedProduct());
                EventBus.getDefault().post(new ProductChangeEvent(5));
            }
        }
    }

    /**
     * Static entry point that only calls loadProducts on form. A null form throws
     * NullPointerException.
     */
    public static void reloadProducts(CatalogProductFragment form) {
        form.loadProducts();
    }
}
