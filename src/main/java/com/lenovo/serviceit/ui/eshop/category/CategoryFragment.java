/*
 * Shows shop categories as a left menu list kept in step with a vertical pager of per-category
 * pages, plus a cart button. onLazyLoad and stub clicks call fetchCategories, and the presenter
 * answers through showCategories or showError. renderPages gives the same list to the menu adapter
 * and the pager adapter, so index i in both means the same category. A menu tap moves the pager,
 * and a pager change highlights the menu row, so either one drives the other.
 */
package com.lenovo.serviceit.ui.eshop.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.LazyLoadFragment;
import com.lenovo.serviceit.ui.eshop.category.adapter.CategoryFragmentAdapter;
import com.lenovo.serviceit.ui.eshop.category.adapter.CategoryMenuAdapter;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.ui.widget.VerticalViewPager;

import java.util.List;

import unnamed.ApiError;
import unnamed.CategoryInfo2;
import unnamed.CategoryPresenter2;
import unnamed.CategoryView2;
import unnamed.ServiceNavigator;

public class CategoryFragment extends LazyLoadFragment implements CategoryView2 {

    @BindView(R.id.rcvLeftMenu)
    public RecyclerView rcvLeftMenu;
    @BindView(R.id.emptyView)
    public EmptyViewStub emptyView;
    @BindView(R.id.vpMenuItems)
    public VerticalViewPager vpMenuItems;
    @BindView(R.id.ivCart)
    public ImageView ivCart;

    /**
     * Created lazily in renderPages and reused across reloads rather than rebuilt.
     */
    public CategoryFragmentAdapter pagerAdapter;
    public CategoryMenuAdapter menuAdapter;
    public CategoryPresenter2 presenter;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_classifies;
    }

    @Override
    public void initListener() {
        // onViewClick handles the ivCart id that is registered here.
        setClickListeners(ivCart);

        emptyView.setEmptyClickListener(new EmptyViewStub.OnEmptyClickListener() {
            @Override
            public void onClick(View v) {
                fetchCategories();
            }
        });
    }

    /**
     * Prepares the stub when nothing is shown yet, then starts the request.
     */
    @Override
    public void onLazyLoad() {
        // The loading stub goes up only while the menu is empty; fetchCategories repeats the check
        // against the pager's page count.
        if (menuAdapter == null || menuAdapter.getItemCount() <= 0) {
            emptyView.setLayoutType(1);
        }
        fetchCategories();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before unbind clears the views, so its callbacks cannot reach
        // the nulled fields.
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        unbinder.unbind();
    }

    @Override
    public void showError(ApiError error) {
        // Any error switches the stub to type 2, even if categories are already shown, and toasts
        // the error's message.
        super.showError(error);
        emptyView.setLayoutType(2);
        HelpApp.showToast(getActivity(), error.getMessage());
    }

    @Override
    public void initViews(View view) {
        emptyView.setEmptyImageResource(R.mipmap.ic_warranty_check_empty);
        emptyView.setEmptyContentVisible(false);
        // Type 1 is the starting stub state before any request has been made.
        emptyView.setLayoutType(1);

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
                // The menu position is used directly as the pager index, which relies on
                // renderPages giving both adapters the same list.
                vpMenuItems.setCurrentItem(position);
            }
        });

        vpMenuItems.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Do nothing.
            }

            @Override
            public void onPageSelected(int position) {
                // A pager swipe highlights the matching menu row, closing the loop with the menu
                // tap above.
                getMenuAdapter().setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Do nothing.
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.ivCart) {
            // go to Shop Cart
            ServiceNavigator.openShopCart(getActivity());
        }
    }

    @Override
    public void showCategories(List<CategoryInfo2> categories) {
        // An empty or null result shows stub type 0 and leaves any pages already rendered.
        if (categories != null && !categories.isEmpty()) {
            emptyView.setLayoutType(3);
            renderPages(categories);
        } else {
            emptyView.setLayoutType(0);
        }
    }

    public void renderPages(List<CategoryInfo2> categories) {
        if (pagerAdapter == null) {
            // The pager adapter is built with the activity's fragment manager.
            pagerAdapter = new CategoryFragmentAdapter(getActivity().getSupportFragmentManager());
        }
        // The adapter is attached only once, so a reload updates the categories in place and does
        // not reset the pager.
        if (vpMenuItems.getAdapter() != pagerAdapter) {
            vpMenuItems.setAdapter(pagerAdapter);
        }
        // The menu and the pager get the same list in the same order, which keeps their indexes
        // matched.
        menuAdapter.setNewData(categories);
        pagerAdapter.setCategories(categories);
    }

    public final void fetchCategories() {
        // The presenter is made and attached on the first fetch, then reused until onDestroyView
        // clears it.
        if (presenter == null) {
            presenter = new CategoryPresenter2();
            presenter.attachView(this);
        }
        // The loading stub goes up only when the pager has no pages, so a reload over shown
        // content keeps it visible.
        if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
            emptyView.setLayoutType(1);
        }
        presenter.loadCategories();
    }

    private CategoryMenuAdapter getMenuAdapter() {
        return menuAdapter;
    }
}
