/*
 * Keeps the product list filters and the position of the row being renamed across fragment
 * recreation, and exposes the repository's product list and add-product results as LiveData. Loads
 * go through refreshProducts; results arrive only through the observed LiveData.
 */
package com.lenovo.serviceit.account.myproducts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import unnamed.Product;
import unnamed.Resource;
import unnamed.SortItem;
import unnamed.WarrantyRepository;

public class UserProductViewModel extends ViewModel {

    public SortItem timeline;

    public SortItem warranty;

    public String keyword;

    /**
     * -1 means that no rename position is stored.
     */
    public int position = -1;

    public final WarrantyRepository repository;


    public UserProductViewModel(WarrantyRepository repository) {
        this.repository = repository;
    }

    /**
     * 提交序列号数据
     */
    public void addProductBySerial(String serial) {
        repository.addProductBySerial(serial);
    }

    /**
     * 刷新产品列表
     */
    public boolean refreshProducts(boolean force) {
        if (getProductListResult().getValue() == null || force) {
            repository.refresh();
            return true;
        }
        return false;
    }

    public SortItem getTimeline() {
        return timeline;
    }

    public SortItem getWarranty() {
        return warranty;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 提交序列号返回值
     */
    public LiveData<Resource<Product>> getProductResult() {
        return repository.getProductResultLiveData();
    }

    /**
     * 获取产品列表对象
     */
    public LiveData<Resource<List<Product>>> getProductListResult() {
        return repository.getProductListLiveData();
    }

    public void setTimeline(SortItem timeline) {
        this.timeline = timeline;
    }

    public void setWarranty(SortItem warranty) {
        this.warranty = warranty;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
