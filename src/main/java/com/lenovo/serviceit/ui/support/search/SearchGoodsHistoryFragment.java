/*
 * Shows the stored keyword history in a list and forwards a tapped entry's name to the parent
 * fragment. Views are bound in onCreateView, and the history adapter is created in setupViews. A
 * tap calls searchKeyword on the parent, which must be a SearchOverFragment, or the cast throws
 * ClassCastException. The remaining lifecycle hooks are left empty.
 */
package com.lenovo.serviceit.ui.support.search;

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
import com.lenovo.serviceit.ui.support.product.adapter.ShopKeyHistoryTipAdapter;

import unnamed.KeywordItem;

public class SearchGoodsHistoryFragment extends HelpMvpBaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.lvItems)
    public ListView lvItems;
    public Unbinder unbinder;
    public ShopKeyHistoryTipAdapter historyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_goods_history;
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setupViews(View view) {
        lvItems.setOnItemClickListener(this);
        // The adapter is created here, after binding, because lvItems is null until onCreateView
        // has run ButterKnife.bind.
        historyAdapter = new ShopKeyHistoryTipAdapter(getActivity());
        lvItems.setAdapter(historyAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // View fields are released before the base teardown runs.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the entry by position, then hands its name to the parent to run the search.
        KeywordItem item = historyAdapter.getItem(position);
        SearchOverFragment parentFrag = (SearchOverFragment) getParentFragment();
        parentFrag.searchKeyword(item.getName());
    }
}
