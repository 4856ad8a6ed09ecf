/*
 * Shows the contents of one category, passed in through the fragment arguments, as a list, or an
 * empty state when it has no children. newInstance stores the category in a Bundle and initViews
 * reads it back under the same key, so both must use the same key string. Views are bound with
 * ButterKnife in onCreateView and released in onDestroyView.
 */
package com.lenovo.serviceit.portal.shop.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.portal.shop.category.adapter.CategoryItemsAdapter;

import unnamed.ProductCategory;

public class CategoryItemFragment extends HelpMvpBaseFragment{

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.sflRefresh)
    SwipeRefreshLayout sflRefresh;
    @BindView(R.id.emptyView)
    EmptyViewStub emptyView;

    public ProductCategory item;

    public Unbinder unbinder;

    public static CategoryItemFragment newInstance(ProductCategory item) {
        Bundle args = new Bundle();
        // The category travels as a Serializable, so the fragment can be rebuilt from its
        // arguments alone.
        args.putSerializable("KEY_PARAM_CLASSIFIES_ITEM", item);
        CategoryItemFragment fragment = new CategoryItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rv_in_empty_stub;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews(View views) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            item = (ProductCategory) arguments.getSerializable("KEY_PARAM_CLASSIFIES_ITEM");
        }
        // Pull-to-refresh is turned off because the list is built entirely from the passed
        // category and never reloads.
        sflRefresh.setEnabled(false);
        emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        emptyView.setEmptyContentVisible(false);
        emptyView.setLayoutType(1);

        // A missing argument, null children or empty children all show the empty state. The
        // adapter is created only for an item.
        if (item == null || item.getChildren() == null
                || item.getChildren().isEmpty()) {
            emptyView.setLayoutType(0);
        } else {
            emptyView.setLayoutType(3);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(manager);
        if (item != null) {
            // Without an item no adapter is set, and the list stays blank behind the empty view.
            rvList.setAdapter(new CategoryItemsAdapter(getActivity(), item));
        }
    }

    @Override
    public void onViewClick(View view) {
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
        // Unbinding after super clears the bound view fields; a second unbind would throw, so it
        // must pair with exactly one bind in onCreateView.
        unbinder.unbind();
    }

}
