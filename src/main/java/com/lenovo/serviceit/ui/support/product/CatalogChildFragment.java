/*
 * List of catalog products under one realm, which is taken from the CATALOG_PRODUCT_REALM_PARAM
 * argument. initListener creates the adapter, and initData calls loadProducts. loadProducts
 * creates a RealmPresenter when needed, attaches this view and requests the catalog children;
 * results arrive through showUserProducts, which writes into the adapter. Because of that, the
 * adapter must exist before any result comes back. Tapping a row opens the catalog product page
 * with the realm and that row's id. onDestroyView detaches and drops the presenter and unbinds the
 * views.
 */
package com.lenovo.serviceit.ui.support.product;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.account.myproducts.CatalogChildAdapter;

import java.util.List;

import unnamed.BrandCode;
import unnamed.CatalogChildView;
import unnamed.CatalogProduct;
import unnamed.RealmPresenter;
import unnamed.ServiceNavigator;
import unnamed.SimplePageType;

/**
 * 某一产品分类的列表，该Fragment用于列表展示以及Item响应操作
 */
public class CatalogChildFragment extends HelpMvpBaseFragment
        implements CatalogChildView, AdapterView.OnItemClickListener {

    @BindView(R.id.lvItems)
    public ListView lvItems;

    public CatalogChildAdapter adapter;
    public RealmPresenter presenter;
    public Unbinder unbinder;
    public String realm;

    @Override
    public int getLayoutId() {
        return R.layout.layout_listview;
    }

    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments or this key, realm stays null and loadProducts falls back to
            // BrandCode.ALL.
            realm = bundle.getString("CATALOG_PRODUCT_REALM_PARAM");
        }

        lvItems.setDividerHeight(0);
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void initListener() {
        adapter = new CatalogChildAdapter(getActivity());
        lvItems.setAdapter(adapter);
        lvItems.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        loadProducts();
    }

    @Override
    public void showUserProducts(List<CatalogProduct> items) {
        // A null list leaves the current rows untouched, while an empty list clears them.
        if (items != null) {
            // Replaces the adapter's own items list in place, then notifies the ListView so it
            // redraws.
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据规定的cate和search，获取产品数据
     */
    public final void loadProducts() {
        // Created lazily. After onDestroyView nulls it, the next call builds and attaches a fresh
        // presenter.
        if (presenter == null) {
            presenter = new RealmPresenter();
            presenter.attachView(this);
        }

        // Example: a realm of null or "" becomes BrandCode.ALL.name(). The first argument is
        // always an empty string here.
        presenter.getCatalogChild("", TextUtils.isEmpty(realm)
                ? BrandCode.ALL.name()
                : realm);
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
        // unbinder is set in onCreateView, so this relies on onCreateView having run.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CatalogProduct item = adapter.getItem(position);


        Bundle data = new Bundle();
        // The stored realm is passed on as is, possibly null, not the ALL fallback used for
        // loading.
        data.putString("CATALOG_PRODUCT_REALM_PARAM", realm);
        data.putString("PARAM_PRODUCT_ID", item.getID());

        ServiceNavigator.startSimplePageWithArgs((Context) getActivity(), SimplePageType.CATALOG_PRODUCT, data);
    }


}
