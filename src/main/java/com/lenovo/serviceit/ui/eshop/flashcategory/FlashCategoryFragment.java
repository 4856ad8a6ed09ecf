/*
 * Loads the flash category list through a CategoryPresenter and shows it in a
 * FlashCategoryAdapter, with an EmptyViewStub for the loading, error and empty states. When
 * results arrive, each type 1 category gains a leading synthetic child that reuses the parent's
 * URL, and the list is converted into rows. Contact and cart icon URLs are gathered into a
 * FlashNavigatorEvent passed to a90.c().b. A DrawerStateEvent reporting an open drawer retries the
 * load while no result has been stored.
 */
package com.lenovo.serviceit.ui.eshop.flashcategory;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;
import com.callevex.soil.ui.BaseFragment;

import java.util.List;

import unnamed.ApiError;
import unnamed.CategoryConverter;
import unnamed.CategoryInfo;
import unnamed.CategoryPresenter;
import unnamed.CategoryPresenterImpl;
import unnamed.CategoryResult;
import unnamed.CategoryView;
import unnamed.DrawerStateEvent;
import unnamed.FlashNavigatorEvent;
import unnamed.Logger;
import unnamed.NavigatorIcon;
import unnamed.a90;

/**
 * 产品类目首页
 */
public class FlashCategoryFragment extends BaseFragment implements CategoryView {

    public RecyclerView recyclerView;
    public EmptyViewStub emptyView;
    public OnCategoryClickListener listener;
    public FlashCategoryAdapter adapter;
    public CategoryPresenter presenter;
    public CategoryResult categoryResult;


    public static FlashCategoryFragment newInstance(OnCategoryClickListener clickListener) {

        Bundle args = new Bundle();

        FlashCategoryFragment fragment = new FlashCategoryFragment();
        fragment.setArguments(args);
        fragment.setListener(clickListener);
        return fragment;
    }

    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.rvCategory);
        emptyView = view.findViewById(R.id.empty_view);
        // Paired with a90.c().f(this) in onDestroy.
        a90.c().d(this);
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_flash_category_layout;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        emptyView.setEmptyImageResource(R.mipmap.ic_empty_page);
        emptyView.setEmptyContentVisible(true);

        // The adapter captures the listener present at this moment, so setListener must run before
        // initData, as newInstance ensures. Later calls do not reach the adapter.
        adapter = new FlashCategoryAdapter(listener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        presenter = new CategoryPresenterImpl();
        // The view is attached before loadCategories, so callbacks from that load can reach this
        // fragment.
        presenter.attachView(this);

        presenter.loadCategories();
    }

    @Override
    public void hideWaitDailog() {
        emptyView.setLayoutType(3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the initView registration and detaches the presenter from this view.
        a90.c().f(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }


    public void onEventMainThread(DrawerStateEvent event) {
        Logger.log("DrawerStatus-->" + event.isOpen());
        if (event.isOpen()) {
            // categoryResult is set only by a non-null showCategories result. Opening the drawer
            // retries until one load succeeds, and after that it does nothing.
            if (categoryResult == null) {
                if (presenter != null) {
                    presenter.loadCategories();
                }
            }
        }
    }

    @Override
    public void showError(ApiError apiError) {
        emptyView.setLayoutType(3);
    }

    @Override
    public void showWaitDailog() {
        emptyView.setLayoutType(1);
    }

    @Override
    public void showCategories(final CategoryResult result) {

        if (result == null) {
            return;
        }
        this.categoryResult = result;
        List<CategoryInfo> data = result.getfCategoryInfos();
        List<NavigatorIcon> icons = result.getNavigatorIcons();

        // An empty category list leaves the adapter's current rows untouched and only switches the
        // empty view to layout type 0.
        if (data.size() > 0) {
            for (CategoryInfo categoryInfo : data) {
                if (categoryInfo.getType() == 1) {
                    // Index 0 puts the combined entry first among the children. This changes the
                    // result's own child list, so categoryResult holds the added entry.
                    categoryInfo.getChildren().add(0, createAllCategoryItem(categoryInfo));
                }
            }
            adapter.setData(CategoryConverter.convert(data));
        } else {
            emptyView.setLayoutType(0);
        }

        // Built even when no categories came back. Icons with other names are ignored, and if
        // several share a name, the last one wins.
        FlashNavigatorEvent event = new FlashNavigatorEvent();
        for (NavigatorIcon icon : icons) {
            if ("contact".equals(icon.getName())) {
                event.setContactUrl(icon.getUrl());
            }
            if ("cart".equals(icon.getName())) {
                event.setCartUrl(icon.getUrl());
            }
        }
        a90.c().b(event);

    }


    public final CategoryInfo createAllCategoryItem(CategoryInfo parent) {

        CategoryInfo item = new CategoryInfo();
        item.setUrl(parent.getUrl());
        String mAllFollowUp = "";
        if (getActivity() != null) {

            mAllFollowUp = getActivity().getString(R.string.fragment_home);
        }

        // The name is the parent's name, a space, then the fragment_home string, so "Tablets"
        // becomes "Tablets " followed by that string. Without an attached activity, the name ends
        // in a bare trailing space.
        item.setName(parent.getName() + " " + mAllFollowUp);
        return item;
    }

    public interface OnCategoryClickListener {

        /**
         * Receives the URL of a tapped category row that qualifies for navigation.
         */
        void onUrlSelected(String url);

    }
}
