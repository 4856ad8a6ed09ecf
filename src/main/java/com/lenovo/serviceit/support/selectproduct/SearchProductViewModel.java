/*
 * Forwards searches, result LiveData and add-product requests to a repository and a
 * ProductSelectViewModel. Each search method sets searchMode before calling the repository, so
 * observers of either result can tell whether a value belongs to the current search. It also keeps
 * the last keyword so a recreated screen can restore it.
 */
package com.lenovo.serviceit.support.selectproduct;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import unnamed.Resource;
import unnamed.WarrantyRecord;
import unnamed.WarrantyRepository;

public class SearchProductViewModel extends ViewModel {
    public WarrantyRepository repository;
    public ProductSelectViewModel productOperations;
    public String keyword;
    // 1: search by keyword, 2: search by product number
    public int searchMode = 0;

    public void searchByProductNumber(String productNumber) {
        searchMode = 2;
        repository.searchByProductNumber(productNumber);
    }

    public void searchByKeyword(String keyword) {
        searchMode = 1;
        repository.searchByKeyword(keyword);
    }

    public int getSearchMode() {
        return searchMode;
    }

    public MediatorLiveData<ProductSelectViewModel.ViewState> getAddProductResult() {
        return productOperations.getStateLiveData();
    }

    public MutableLiveData<Resource<WarrantyRecord>> getProductNumberResult() {
        return repository.getProductNumberResult();
    }

    public MutableLiveData<Resource<List<WarrantyRecord>>> getKeywordResults() {
        return repository.getKeywordResults();
    }

    public void loadInitialData() {
        // Sources may be added once only; setProductIdAndLoad checks the same flag.
        if (!productOperations.loaded) {
            productOperations.observeSources();
            productOperations.loaded = true;
        }
    }

    public void addProduct(String id) {
        productOperations.setProductIdAndLoad(id);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
