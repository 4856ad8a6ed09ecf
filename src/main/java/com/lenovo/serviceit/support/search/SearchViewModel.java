/*
 * Holds search screen state shared by the activity's fragments: the chosen tab, typed keyword and
 * history/result status as plain fields, plus a query LiveData that the support page observes.
 * Searches go to the repository. Its result LiveData is exposed directly to the support page and
 * is also merged through onResult into one accumulated SearchViewState.
 */
package com.lenovo.serviceit.support.search;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.Resource;
import unnamed.SearchParams;
import unnamed.WarrantyRepository;

public class SearchViewModel extends ViewModel {
    public String status, keyword, tab;
    public MutableLiveData<String> query = new MutableLiveData<>();
    public MediatorLiveData<SearchViewState> resultLiveData = new MediatorLiveData<>();
    public final WarrantyRepository repository;
    /**
     * One state object is reused and posted again on each result, so observers receive the same
     * instance every time.
     */
    public final SearchViewState state = new SearchViewState();
    public boolean loaded;

    public SearchViewModel(WarrantyRepository repository) {
        this.repository = repository;
        // MediatorLiveData observes its sources only while it has an active observer, so onResult
        // runs only then.
        resultLiveData.addSource(repository.getSearchResult(), r -> onResult(r));
    }


    private void onResult(Resource<SearchResponse> result) {
        if (result.isSuccess()) {
            SearchResponse res = result.getRes();
            state.response = result.getRes();
            // Page "1" clears the accumulated list so a new search replaces it, and later pages
            // append. The same PageSize comparison as in the fragment decides between
            // "load_complete" and "can_load_more".
            if ("1".equals(res.Request.Page)) {
                state.results.clear();
            }
            state.results.addAll(res.Results);
            if (res.Results.size() < Integer.parseInt(res.Request.PageSize)) {
                state.loadStatus = "load_complete";
            } else {
                state.loadStatus = "can_load_more";
            }
        } else {
            state.loadStatus = "load_fail";
        }
        resultLiveData.setValue(state);
    }

    public void search(SearchParams params) {
        repository.search(params);
    }

    public String getStatus() {
        return status;
    }

    public String getKeyword() {
        return keyword;
    }

    public MutableLiveData<Resource<SearchResponse>> getResponseLiveData() {
        return repository.getSearchResult();
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public String getTab() {
        return tab;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * setValue must run on the main thread; posting the same keyword again still notifies
     * observers, which is what lets a repeated search run again.
     */
    public void postQuery(String keyword) {
        query.setValue(keyword);
    }

    public static class SearchViewState {
        public String loadStatus;
        public SearchResponse response;
        public List<SearchResponse.SearchResult> results = new ArrayList<>();
    }
}
