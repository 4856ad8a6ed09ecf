/*
 * Shows shop categories as a left menu beside one container, and swaps the selected category's
 * child fragment into that container. The screen also has a search hint, a home menu with its home
 * view hidden, and a cart button. onLazyLoad and stub clicks call fetchCategories, and the
 * presenter answers through showCategories or showError. buildFragments makes one
 * CategoryItemFragment per category and selects page 0. A menu tap calls selectPage, which
 * replaces the container's fragment and highlights the row.
 */
package com.lenovo.serviceit.ui.eshop.category;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.LazyLoadFragment;
import com.lenovo.serviceit.ui.eshop.category.adapter.CategoryMenuAdapter;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;
import com.lenovo.serviceit.ui.widget.HomeMenuView;
import com.lenovo.serviceit.ui.widget.SearchHintView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiError;
import unnamed.CategoryInfo2;
import unnamed.CategoryPresenter2;
import unnamed.CategoryView2;
import unnamed.Navigator;

public class CategoryHomeFragment extends LazyLoadFragment implements CategoryView2 {

    @BindView(R.id.rcvLeftMenu)
    public RecyclerView rcvLeftMenu;
    @BindView(R.id.emptyView)
    public EmptyViewStub emptyView;
    @BindView(R.id.ivCart)
    public ImageView ivCart;
    @BindView(R.id.searchView)
    public SearchHintView searchView;
    @BindView(R.id.homeMenu)
    public HomeMenuView homeMenu;

    public CategoryMenuAdapter menuAdapter;
    public CategoryPresenter2 presenter;
    public Unbinder unbinder;

    /**
     * Runs parallel to the menu data, so entry i holds the fragment for category i.
     */
    public List<Fragment> fragments;

    /**
     * -1 means no page has been committed yet. selectPage returns early when asked for the index
     * already shown, so a repeated tap on the same row does nothing.
     */
    public int selectedIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_category;
    }

    @Override
    public void setListeners() {
        setClickListeners(ivCart);

        emptyView.setEmptyClickListener(new EmptyViewStub.OnEmptyClickListener() {
            @Override
            public void onClick(View v) {
                fetchCategories();
            }
        });
    }

    /**
     * Only the loading stub is set here; the request itself starts in onLazyLoad.
     */
    @Override
    public void loadData() {
        if (menuAdapter == null || menuAdapter.getItemCount() <= 0) {
            emptyView.setLayoutType(1);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // With no categories yet this goes through tryLazyLoad. With categories already shown it
        // calls onLazyLoad directly, which fetches them again.
        if(menuAdapter == null || menuAdapter.getData() == null
                || menuAdapter.getData().isEmpty()) {
            tryLazyLoad();
        } else {
            onLazyLoad();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unlike CategoryFragment, this detaches and unbinds before calling super.onDestroyView.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showError(ApiError error) {
        super.showError(error);
        emptyView.setLayoutType(2);
        HelpApp.showToast(getActivity(), error.getMessage());
    }

    @Override
    public void initViews(View view) {
        // Tags this screen's search hint with the fixed string "ProductSearch-Shop".
        searchView.setCidTag("ProductSearch-Shop");
        emptyView.setEmptyImageResource(R.mipmap.ic_warranty_check_empty);
        emptyView.setEmptyContentVisible(false);
        emptyView.setLayoutType(1);

        // Hides the home view in the home menu.
        homeMenu.setHomeViewShow(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcvLeftMenu.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_shop_classifie_menu));
        rcvLeftMenu.addItemDecoration(divider);

        menuAdapter = new CategoryMenuAdapter(getActivity());
        rcvLeftMenu.setAdapter(menuAdapter);

        rcvLeftMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onMenuItemSelected(position);
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.ivCart) {
            // go to Shop Cart
            Navigator.openShopCart(getActivity());
        }
    }

    @Override
    public void onLazyLoad() {
        fetchCategories();
    }

    @Override
    public void showCategories(List<CategoryInfo2> categories) {
        if (categories != null && !categories.isEmpty()) {
            emptyView.setLayoutType(3);
            buildFragments(categories);
        } else {
            emptyView.setLayoutType(0);
        }
    }

    private void onMenuItemSelected(int position) {
        selectPage(position);
    }

    public final void buildFragments(List<CategoryInfo2> categories) {
        menuAdapter.setNewData(categories);
        // showCategories calls this only with a non-empty list. With null or empty input the menu
        // still gets the new data while fragments keeps its old entries.
        if (categories != null && !categories.isEmpty()) {
            if (fragments == null) {
                fragments = new ArrayList<>();
            }
            // The list is cleared and refilled with new instances on each reload, so no fragment
            // from an earlier category list stays in it.
            fragments.clear();
            for (CategoryInfo2 category : categories) {
                fragments.add(CategoryItemFragment.newInstance(category));
            }
        }
        // Resetting to -1 makes selectPage(0) commit even if page 0 was already shown. For
        // example, with selectedIndex 0 a reload sets -1, and 0 no longer matches, so the new
        // first fragment replaces the old one.
        this.selectedIndex = -1;
        selectPage(0);
    }

    public final void fetchCategories() {
        if (presenter == null) {
            presenter = new CategoryPresenter2();
            presenter.attachView(this);
        }
        if (menuAdapter == null || menuAdapter.getItemCount() == 0) {
            emptyView.setLayoutType(1);
        }
        presenter.loadCategories();
    }

    public final void selectPage(int position) {
        if (this.selectedIndex == position) {
            return;
        }
        // With no menu rows or no fragments there is nothing to show, so the stub falls back to
        // type 0.
        if (menuAdapter == null || menuAdapter.getItemCount() == 0
                || fragments == null || fragments.isEmpty()) {
            emptyView.setLayoutType(0);
            return;
        }
        // A position past the fragment list is ignored and leaves the current page and highlight
        // unchanged.
        if (position >= fragments.size()) {
            return;
        }

        FragmentManager fm = getChildFragmentManager();
        // commitAllowingStateLoss lets the replace go through even after the fragment's state is
        // saved, at the cost of losing the change if that state is restored.
        fm.beginTransaction().replace(R.id.flContainer, fragments.get(position))
                .commitAllowingStateLoss();
        // The highlight and selectedIndex change only after the transaction is scheduled, so an
        // early return above leaves both as they were.
        menuAdapter.setSelectedPosition(position);
        this.selectedIndex = position;
    }
}
