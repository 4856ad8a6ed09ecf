/*
 * Activity-scoped state shared by the promotion list and detail fragments. It holds the selected
 * promotion and its title as LiveData, keeps the arguments and title in the SavedStateHandle, and
 * forwards page requests to the repository. Requests and results take separate paths:
 * loadPromotions calls fetchFourth, while results are observed through getPromotions, which
 * returns getThirdResult.
 */
package com.lenovo.serviceit.support.promotion;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.List;

import unnamed.PageQuery;
import unnamed.PromotionPage;
import unnamed.RepositoryHolder;
import unnamed.Resource;
import unnamed.ServiceEntry;

public class PromotionViewModel extends ViewModel {
    public final RepositoryHolder repository;
    public final SavedStateHandle savedStateHandle;
    public final MutableLiveData<ServiceEntry> selectedPromotion;
    public MutableLiveData<String> selectedTitle;

    public PromotionViewModel(SavedStateHandle savedStateHandle, RepositoryHolder repository) {
        this.savedStateHandle = savedStateHandle;
        this.repository = repository;
        selectedPromotion = new MutableLiveData<>();
        selectedTitle = new MutableLiveData<>();
    }

    public void clearSelection() {
        selectedPromotion.setValue(null);
        // The title is reset to an empty string, not null.
        selectedTitle.setValue("");
    }

    public void loadPromotions(String id, PageQuery pageQuery) {
        repository.fetchFourth(id, pageQuery);
    }

    public LiveData<Resource<PromotionPage>> getPromotions() {
        return repository.getThirdResult();
    }

    public void setArguments(Bundle args) {
        savedStateHandle.set("arguments", args);
        // The title comes from the arguments' name entry; null arguments store an empty title.
        savedStateHandle.set("title", args == null ? "" : args.getString("name"));
    }

    public Bundle getArguments() {
        return savedStateHandle.get("arguments");
    }

    /**
     * The returned type is whatever the caller expects; a mismatch surfaces as a
     * ClassCastException where the value is used.
     */
    public <T> T getSavedValue(String key) {
        return savedStateHandle.get(key);
    }

    public boolean hasSelection() {
        return selectedPromotion.getValue() != null;
    }

    public void uncheckAll(List<ServiceEntry> dataChildBeanList) {
        if (dataChildBeanList == null) return;
        for (int i = 0; i < dataChildBeanList.size(); i++) {
            dataChildBeanList.get(i).setCheck(false);
        }
    }

    public void selectItem(List<ServiceEntry> dataChildBeanList, int position) {
        if (dataChildBeanList == null) return;
        // Positions past the end are ignored: with 5 entries, position 4 is selected and position
        // 5 changes nothing.
        if (position <= dataChildBeanList.size() - 1) {
            for (int i = 0; i < dataChildBeanList.size(); i++) {
                // Afterwards exactly one entry in the list is checked, the one at position.
                dataChildBeanList.get(i).setCheck(i == position);
            }
            ServiceEntry dataChildBean = dataChildBeanList.get(position);
            selectedPromotion.setValue(dataChildBean);
            selectedTitle.setValue(dataChildBean.getName());
        }
    }
}
