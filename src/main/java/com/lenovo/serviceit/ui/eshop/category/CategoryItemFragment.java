/*
 * Shows the child entries of one category as a fixed vertical list. newInstance stores the
 * category as a serializable argument, and initView reads it back. initView then gives the list an
 * adapter over the children and picks the empty view's layout type from whether any children
 * exist. Pull to refresh is turned off, and the listener, data and empty hooks do nothing, so
 * nothing reloads after setup.
 */
package com.lenovo.serviceit.ui.eshop.category;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.eshop.category.adapter.CategoryItemsAdapter;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

import unnamed.CategoryInfo2;

public class CategoryItemFragment extends HelpMvpBaseFragment {

    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.sflRefresh)
    public SwipeRefreshLayout sflRefresh;
    @BindView(R.id.emptyView)
    public EmptyViewStub emptyView;
    public Unbinder unbinder;

    public CategoryInfo2 classifiesItem;

    /**
     * Use this factory rather than the constructor, because initView reads the category only from
     * the arguments bundle under this key.
     */
    public static CategoryItemFragment newInstance(CategoryInfo2 classifiesItem) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_PARAM_CLASSIFIES_ITEM", classifiesItem);
        CategoryItemFragment fragment = new CategoryItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class, and keeps the
        // unbinder so onDestroyView can null them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are null after this call, so no view field may be touched afterwards.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_rv_in_empty_stub_layout;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            classifiesItem = (CategoryInfo2) getArguments().getSerializable("KEY_PARAM_CLASSIFIES_ITEM");
        }
        sflRefresh.setEnabled(false);
        emptyView.setEmptyImageResource(R.mipmap.ic_empty_page);
        emptyView.setEmptyContentVisible(false);
        emptyView.setLayoutType(1);
        // A null category, null children and an empty children list all pick type 0. Only a
        // category with at least one child picks type 3; for example, a category with two children
        // gives type 3.
        if (classifiesItem == null || classifiesItem.getChildren() == null || classifiesItem.getChildren().isEmpty()) {
            emptyView.setLayoutType(0);
        } else {
            emptyView.setLayoutType(3);
        }
        //设置初始化数据
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(manager);
        // A null category leaves the list without an adapter, so no rows are drawn.
        if (classifiesItem != null) {
            CategoryItemsAdapter adapter = new CategoryItemsAdapter(getActivity(), classifiesItem.getChildren());
            rvList.setAdapter(adapter);
        }
        rvList.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setEmptyListener() {

    }
}
