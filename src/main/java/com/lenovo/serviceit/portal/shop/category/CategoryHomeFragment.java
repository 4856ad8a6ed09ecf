/*
 * Shows a two-pane shop category screen: a left menu of top-level categories and, on the right, a
 * child-fragment container for the selected category. Categories come from an activity-scoped
 * CategoryViewModel whose LiveData feeds onCategoriesChanged, which sets the empty view's layout
 * type and passes non-empty results to showCategories. showCategories builds one
 * CategoryItemFragment per category, then reselects the position stored in the view model, so the
 * choice outlives this fragment's view. Menu taps log an analytics event and go through selectTab,
 * which swaps the child fragment and records the position in both the adapter and the view model.
 */
package com.lenovo.serviceit.portal.shop.category;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentShopCategoryBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.portal.MainViewModel;
import com.lenovo.serviceit.portal.shop.CategoryViewModel;
import com.lenovo.serviceit.portal.shop.category.adapter.CategoryMenuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.ProductCategory;
import unnamed.Resource;

public class CategoryHomeFragment extends CommonFragment<FragmentShopCategoryBinding> {
    public MainViewModel mainViewModel;
    public CategoryViewModel categoryViewModel;
    public CategoryMenuAdapter menuAdapter;
    /**
     * One fragment per menu entry, in the adapter's order; selectTab indexes both lists with the
     * same position.
     */
    public List<Fragment> itemFragments;

    @Override
    public boolean isBackPressEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back handling is passed to MainActivity; in any other host activity the press is ignored
        // here.
        if(requireActivity() instanceof MainActivity){
            ((MainActivity)requireActivity()).handleBackPress();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_category;
    }

    @Override
    public void initData() {
        categoryViewModel = getActivityViewModel(CategoryViewModel.class);
        mainViewModel = getActivityViewModel(MainViewModel.class);
        categoryViewModel.getCategories().observe(this, this::onCategoriesChanged);
        // Categories are requested only when the view model reports a reload is needed, so
        // returning to this screen can reuse what the activity-scoped view model already holds;
        // the shop tab is disabled through MainViewModel at that point.
        if(categoryViewModel.shouldReload(mainViewModel)){
            reloadCategories();
            mainViewModel.disableTab(R.id.shopTabFragment);
        }
    }

    @Override
    public void initViews(View view) {
        getBinding().searchView.setCidTag("ProductSearch-Shop");
        getBinding().emptyView.setEmptyImageResource(R.drawable.ic_warranty_check_empty);
        getBinding().emptyView.setEmptyContentVisible(false);
        getBinding().emptyView.setLayoutType(1);
        getBinding().homeMenu.setHomeViewShow(false);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        getBinding().rcvLeftMenu.setLayoutManager(manager);

        DividerItemDecoration divider = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_shop_classifie_menu)));
        getBinding().rcvLeftMenu.addItemDecoration(divider);
        menuAdapter = new CategoryMenuAdapter(getActivity());
        getBinding().rcvLeftMenu.setAdapter(menuAdapter);
        getBinding().rcvLeftMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the code logged under
                // "option" belongs to the tapped row.
                ProductCategory item = menuAdapter.getData().get(position);
                AnalyticsMonitor.getInstance().uploadClickEvent("shop_first_level_item",
                        new HashMap<String, String>(){
                            {
                                put("option", item.getCode());
                            }
                        });
                selectTab(position);
            }
        });
    }

    @Override
    public void initObservers() {
        getBinding().emptyView.setEmptyClickListener(this::onEmptyClick);
    }

    private void onEmptyClick(View view){
        reloadCategories();
    }

    public final void reloadCategories(){
        // Layout type 1 is set only when the menu is still empty, so a reload over existing
        // categories leaves the current content in place.
        if(menuAdapter == null || menuAdapter.getItemCount() == 0){
            getBinding().emptyView.setLayoutType(1);
        }
        categoryViewModel.loadCategories();
    }

    /**
     * Null results are ignored. On success a null or empty list gives layout type 0 and a
     * non-empty one gives type 3 plus showCategories; any unsuccessful result gives type 2 and
     * leaves the menu as it was.
     */
    public void onCategoriesChanged(Resource<List<ProductCategory>> listResource){
        if(listResource == null){
            return;
        }
        if(listResource.isSuccess()){
            List<ProductCategory> items = listResource.getRes();
            if(items == null || items.isEmpty()){
                getBinding().emptyView.setLayoutType(0);
            }else{
                getBinding().emptyView.setLayoutType(3);
                showCategories(items);
            }
        }else{
            getBinding().emptyView.setLayoutType(2);
        }
    }

    public final void selectTab(int position){
        // With no menu entries or no fragments there is nothing to select, so layout type 0 is
        // shown instead.
        if(menuAdapter == null || menuAdapter.getItemCount() == 0
                || itemFragments == null || itemFragments.isEmpty()){
            getBinding().emptyView.setLayoutType(0);
            return;
        }
        // Positions past the end are ignored: a stored position 2 after a reload that returned two
        // categories changes nothing.
        if(position >= itemFragments.size()){
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace drops the previously shown category fragment; commitAllowingStateLoss lets the
        // switch run even after the host's state has been saved.
        transaction.replace(R.id.flContainer, itemFragments.get(position)).commitAllowingStateLoss();
        menuAdapter.setSelectedPosition(position);
        categoryViewModel.setSelectedPosition(position);
    }

    public final void showCategories(List<ProductCategory> items){
        menuAdapter.setNewData(items);
        if(items != null && !items.isEmpty()){
            if(itemFragments == null){
                itemFragments = new ArrayList<>();
            }
            itemFragments.clear();
            for(ProductCategory item: items){
                itemFragments.add(CategoryItemFragment.newInstance(item));
            }
        }
        // The stored position restores the earlier selection after a reload or after the view is
        // recreated.
        selectTab(categoryViewModel.getSelectedPosition());
    }
}
