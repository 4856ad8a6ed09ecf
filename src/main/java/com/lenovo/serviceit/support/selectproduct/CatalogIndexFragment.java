/*
 * Lists catalog entries. Tapping one opens the catalog product page, with the entry's realm added
 * to this fragment's own arguments. Any ProductEvent received on the event bus closes the hosting
 * activity.
 */
package com.lenovo.serviceit.support.selectproduct;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.myproducts.CatalogIndexAdapter;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.databinding.LayoutListviewBinding;

import unnamed.SimplePageType;
import unnamed.ProductEvent;
import unnamed.ServiceNavigator;

public class CatalogIndexFragment extends HelpMvpBaseFragment implements AdapterView.OnItemClickListener {

    public LayoutListviewBinding binding;
    public CatalogIndexAdapter adapter;

    @Override
    public void initListener() {
        binding.listView.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_listview;
    }

    @Override
    public void initData() {
        adapter = new CatalogIndexAdapter(getActivity());
        binding.listView.setAdapter(adapter);
    }

    @Override
    public void initViews(View view) {
        binding.listView.setDividerHeight(1);
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * binding is created here; initListener, initData and initViews all dereference it, so they
     * depend on this having run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutListviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * CatalogProductFragment posts a ProductEvent after a product is set, which ends this
     * selection flow too.
     */
    public void onEventMainThread(ProductEvent event) {
        getActivity().finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String realm = adapter.getItem(position).getRealm();
        // Reuses this fragment's arguments so values such as the come-from mode pass on to the
        // next page. The realm is written into that same bundle, and a fresh bundle is used when
        // there are none.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("CATALOG_PRODUCT_REALM_PARAM", realm);
        ServiceNavigator.startSimplePageWithArgs(getActivity(), SimplePageType.CATALOG_PRODUCT, bundle);

    }
}
