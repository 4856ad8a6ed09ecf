/*
 * Holds the automatic check's result list, its issue count as a string and a first-run marker in
 * LiveData, so observers are notified on each change. Each getter returns the current value, which
 * is null until the matching setter runs.
 */
package com.lenovo.serviceit.support.diagnose.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import unnamed.StateHolder;

public class BeforeHardwareViewModel extends ViewModel {
  public MutableLiveData<List<StateHolder>> testItemsLiveData = new MutableLiveData<>();
  public MutableLiveData<String> issueCountLiveData = new MutableLiveData<>();
  public MutableLiveData<String> firstRunLiveData = new MutableLiveData<>();

  public List<StateHolder> getTestItems() {
    return testItemsLiveData.getValue();
  }

  public String getFirstRunFlag() {
    return firstRunLiveData.getValue();
  }

  public String getIssueCount() {
    return issueCountLiveData.getValue();
  }

  public void setTestItems(List<StateHolder> items) {
    testItemsLiveData.setValue(items);
  }

  public void setFirstRunFlag(String flag) {
    firstRunLiveData.setValue(flag);
  }

  public void setIssueCount(String count) {
    issueCountLiveData.setValue(count);
  }
}
