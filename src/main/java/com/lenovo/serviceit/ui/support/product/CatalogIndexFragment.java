/*
 * Catalog index screen showing a list of categories. Its adapter is built in loadInitialData from
 * the activity alone, and this class makes no presenter or request. Tapping a row stores that
 * row's realm under CATALOG_PRODUCT_REALM_PARAM and navigates to the catalog product page. With
 * the event bus enabled, any ProductChangeEvent finishes the hosting activity. Views are bound in
 * onCreateView and unbound in onDestroyView.
 */
package com.lenovo.serviceit.ui.support.product;

import android.content.Context;
import android.os.Bundle;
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
import com.lenovo.serviceit.ui.support.product.adapter.CatalogIndexAdapter;

import unnamed.Navigator;
import unnamed.PageType;
import unnamed.ProductChangeEvent;

/**
 * 产品分类首页，用户显示分类列表，点击后到达该分类
 * {@link CatalogProductFragment}
 */
public class CatalogIndexFragment extends HelpMvpBaseFragment
        implements AdapterView.OnItemClickListener {

    public Unbinder unbinder;

    @BindView(R.id.lvItems)
    public ListView lvItems;

    public CatalogIndexAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_listview;
    }

    @Override
    public void initViews(View view) {
        lvItems.setDividerHeight(0);
    }

    @Override
    public void onViewInflated(View view) {

    }

    @Override
    public void setupListeners() {
        lvItems.setOnItemClickListener(this);
    }

    @Override
    public void loadInitialData() {
        // The adapter is set here and not in setupListeners, so onItemClick depends on this having
        // run before any tap.
        adapter = new CatalogIndexAdapter(getActivity());
        lvItems.setAdapter(adapter);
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
        unbinder.unbind();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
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
        String realm = adapter.getItem(position).getRealm();

        // Reusing getArguments() forwards every key this fragment received to the next page. It
        // also writes the realm into this fragment's own arguments.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }

        // 存放产品realm
        bundle.putString("CATALOG_PRODUCT_REALM_PARAM", realm);
        Navigator.navigate((Context) getActivity(), PageType.CATALOG_PRODUCT, bundle);
    }


}
