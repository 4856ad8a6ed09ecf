/*
 * Exposes the shop category list through CategoryRepository's loading call and LiveData, and keeps
 * the selected category position across configuration changes.
 */
package com.lenovo.serviceit.portal.shop;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.MainViewModel;

import java.util.List;

import unnamed.CategoryRepository;
import unnamed.ProductCategory;
import unnamed.Resource;

public class CategoryViewModel extends ViewModel {
    public final CategoryRepository repository;
    public int selectedPosition;

    public CategoryViewModel(CategoryRepository repository) {
        this.repository = repository;
    }

    public void loadCategories() {
        repository.loadCategories();
    }

    public MutableLiveData<Resource<List<ProductCategory>>> getCategories() {
        return repository.getCategories();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns true when the shop tab is flagged for refresh or the last load is absent or
     * unsuccessful; in the refresh case it also clears the cached value, on the main thread as
     * LiveData.setValue requires, so observers see null before the reload.
     */
    public boolean shouldReload(MainViewModel mainViewModel) {
        boolean canRefresh = mainViewModel.isTabEnabled(R.id.shopTabFragment);
        Resource<List<ProductCategory>> lastResource = getCategories().getValue();
        boolean shouldReset = (lastResource == null || !lastResource.isSuccess());
        if (canRefresh) {
            shouldReset = true;
            getCategories().setValue(null);
        }
        return shouldReset;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
