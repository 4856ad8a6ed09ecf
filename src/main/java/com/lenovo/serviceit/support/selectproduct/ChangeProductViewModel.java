/*
 * Keeps a single UiState that is re-posted through resultLiveData whenever it changes. History
 * mode fills items synchronously from ProductHistoryStore. Other modes ask the repository to load
 * products, but only for a logged-in user. The repository's products LiveData then arrives in
 * onResponse, which records success or failure. Observers always receive the same mutable state
 * object.
 */
package com.lenovo.serviceit.support.selectproduct;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lenovo.serviceit.HelpApp;

import java.util.ArrayList;
import java.util.List;

import unnamed.CatalogProduct;
import unnamed.ErrorInfo;
import unnamed.Product;
import unnamed.ProductHistory;
import unnamed.ProductHistoryStore;
import unnamed.Resource;
import unnamed.WarrantyRecord;
import unnamed.WarrantyRepository;

public class ChangeProductViewModel extends ViewModel {
    public final WarrantyRepository repository;
    public final MediatorLiveData<UiState> resultLiveData;
    public final UiState state;

    public ChangeProductViewModel(WarrantyRepository repository) {
        this.repository = repository;
        resultLiveData = new MediatorLiveData<>();
        state = new UiState();
        // MediatorLiveData observes this source only while resultLiveData itself has active
        // observers.
        resultLiveData.addSource(repository.getProductsLiveData(), this::onResponse);
    }

    /**
     * Only the field matching the outcome is overwritten, so products or errorInfo may still hold
     * an earlier value and success should be checked first.
     */
    private void onResponse(Resource resource) {
        if (resource == null) {
            return;
        }
        state.status = UiState.STATUS_LOADED;
        state.success = resource.isSuccess();
        if (resource.isSuccess()) {
            state.products = (List<Product>) resource.getRes();
        } else {
            state.errorInfo = resource.getErrorInfo();
        }
        resultLiveData.setValue(state);
    }

    /**
     * Load items from local cache or from internet.
     *
     * @param context Context instance
     * @param which   The items type.
     * @param force   <code>true</code> don't care current status.
     * @return <code>true</code> if loaded, otherwise <code>false</code>.
     */
    public boolean loadItems(Context context, int which, boolean force) {
        // status becomes loaded only in onResponse, so history loads leave it idle. After any
        // repository response, non-forced calls return false. The method returns true even when no
        // load was started because the user was not logged in.
        boolean result = force || state.status == UiState.STATUS_IDLE;
        if (!result) {
            return false;
        }
        state.mode = which;
        if (which == UiState.MODE_HISTORY) {
            ProductHistoryStore store = new ProductHistoryStore(context);
            ProductHistory history = store.getHistory();
            if (history == null || history.isEmpty()) {
                state.items = new ArrayList<>();
            } else {
                state.items = history.getmAescItems();
            }
            resultLiveData.setValue(state);
        } else {
            if (HelpApp.isLoggedIn()) {
                repository.loadProducts();
            }
        }
        return true;
    }

    public void search(String query) {
        repository.searchProducts(query);
    }

    public MutableLiveData<UiState> getResultLiveData() {
        return resultLiveData;
    }

    /**
     * Returns the repository's LiveData directly, not a source mediated through this model.
     */
    public MutableLiveData<Resource<WarrantyRecord>> getProductListLiveData() {
        return repository.getWarrantyLiveData();
    }

    /**
     * Shared result state. mode records which load filled it: items is used in history mode, while
     * products and errorInfo come from repository responses.
     */
    public static class UiState {
        /**
         * Data loading for local cache mode.
         */
        public static final int MODE_HISTORY = 0;

        /**
         * Idle means no repository response has arrived yet; loadItems refuses non-forced loads
         * once status is loaded.
         */
        private static final int STATUS_IDLE = 0;
        private static final int STATUS_LOADED = 1;
        public List<CatalogProduct> items = new ArrayList<>();
        public List<Product> products = new ArrayList<>();
        /**
         * Current operation is success or not.
         */
        public boolean success = true;
        public ErrorInfo errorInfo;
        public int status = STATUS_IDLE;
        /**
         * The current mode.
         */
        public int mode;
    }
}
