/*
 * A fragment that lists saved search keywords in a ListView. ButterKnife binds the list when the
 * view is created and unbinds it when the view is destroyed. Clicking an entry passes its name to
 * the parent SearchOverFragment's searchFor. The adapter is refreshed on every resume after the
 * first.
 */
package com.lenovo.serviceit.support.search;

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
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.support.selectproduct.adapter.ShopKeyHistoryTipAdapter;

import unnamed.CatalogProduct;

public class SearchGoodsHistoryFragment extends HelpMvpBaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.lvItems)
    ListView lvItems;

    private ShopKeyHistoryTipAdapter historyAdapter;

    private Unbinder unbinder;

    /**
     * Lets onResume skip a refresh the first time, while the adapter made in initViews is still
     * fresh.
     */
    private boolean isFirstResume = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_goods_history;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View root) {
        lvItems.setOnItemClickListener(this);
        historyAdapter = new ShopKeyHistoryTipAdapter(getActivity());
        lvItems.setAdapter(historyAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onViewClick(View v) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the view the base class inflated. The unbinder is
        // kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the parent's teardown, which sets lvItems to null. A second unbind
        // throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final CatalogProduct product = historyAdapter.getItem(position);
        // Clicks do nothing unless this fragment is hosted inside a SearchOverFragment.
        if (getParentFragment() instanceof SearchOverFragment) {
            SearchOverFragment myParentFrag = (SearchOverFragment) getParentFragment();
            myParentFrag.searchFor(product.getName());
        }
    }


    @Override
    public void onResume() {
        // Only resumes after the first reload the history, for example when returning from a
        // search.
        if (!isFirstResume) {
            historyAdapter.refresh();
        }
        isFirstResume = false;
        super.onResume();
    }
}
