/*
 * Checks that the user is logged in, loads the user's product list, and then either confirms that
 * the chosen product is already in it or asks to add it. Each outcome is reported through one
 * MediatorLiveData. Three sources feed the mediator, and their handlers chain: a saved login
 * session reloads the list, a missing product triggers an add, and a rejected token may be
 * refreshed and followed by a portal search. setProductIdAndLoad registers the sources on first
 * use. Every result then goes through setState, which changes one shared ViewState and emits that
 * same instance again.
 */
package com.lenovo.serviceit.support.selectproduct;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;

import java.util.List;
import java.util.Objects;

import unnamed.AccountUtils;
import unnamed.LoginSessionResponse;
import unnamed.ErrorMessageResolver;
import unnamed.LabelledValue;
import unnamed.PortalDataSource;
import unnamed.Product;
import unnamed.Resource;
import unnamed.TokenRefreshManager;
import unnamed.TokenTimeUtils;
import unnamed.WarrantyRepository;

public class ProductSelectViewModel {
    public final WarrantyRepository dataSource;
    public final PortalDataSource repository;

    public final ViewState state;
    public final MediatorLiveData<ProductSelectViewModel.ViewState> stateLiveData;
    public String productId;

    public ProductSelectViewModel(PortalDataSource repository, WarrantyRepository dataSource) {
        this.repository = repository;
        this.dataSource = dataSource;
        state = new ViewState();
        stateLiveData = new MediatorLiveData<>();
    }

    /**
     * Set once observeSources has run, so repeated setProductIdAndLoad calls register the three
     * sources only one time.
     */
    public boolean loaded;

    public MediatorLiveData<ProductSelectViewModel.ViewState> getStateLiveData() {
        return stateLiveData;
    }

    public final void observeSources() {
        stateLiveData.addSource(repository.getNotices(), this::handleProductSaved);
        stateLiveData.addSource(dataSource.getProductListLiveData(), this::handleProductList);
        stateLiveData.addSource(dataSource.getAddProductLiveData(), this::handleStatusResult);
    }

    public void setProductIdAndLoad(String productId) {
        this.productId = productId;
        if (!loaded) {
            observeSources();
            loaded = true;
        }

        if (!AccountUtils.isLoggedIn()) {
            setState(ViewState.TOKEN_EXPIRE, "");
        } else {
            dataSource.loadProducts();
        }
    }

    /**
     * Objects.equals lets a null product id match only while productId is also null.
     */
    public final boolean matchesProductId(Product it) {
        return Objects.equals(it.getId(), productId);
    }

    /**
     * Callback for the token refresh started in handleProductList. A non-empty token starts a
     * portal search, while a null or empty one reports EXCEPTION with the pair's value as the
     * message.
     */
    public final void handleTokenResult(String token, LabelledValue pair) {
        if (!TextUtils.isEmpty(token)) {
            repository.search(token);
        } else {
            setState(ViewState.EXCEPTION, pair.getValue());
        }
    }

    public final void handleProductSaved(Resource<LoginSessionResponse> result) {
        if (result.isSuccess()) {
            AccountUtils.saveLoginResponse(result.getRes());
            dataSource.loadProducts();
        } else {
            setState(ViewState.EXCEPTION, result.getErrorInfo().getMsg());
        }
    }

    public final void handleProductList(Resource<List<Product>> result) {
        if (result.isSuccess()) {
            // Example: productId "A1" checked against ids "B2" and "A1" matches on the second
            // entry and emits LGS_LOGIN_SUCCESS. Checked against "B2" alone, the product is added
            // instead, and handleStatusResult then reports SUCCESS or EXCEPTION.
            boolean contains = result.getRes().stream()
                    .anyMatch(this::matchesProductId);

            if (contains) {
                setState(ViewState.LGS_LOGIN_SUCCESS, "");
            } else {
                dataSource.addProduct(this.productId);
            }
        } else {
            String codeStr = result.getErrorInfo().getCodeStr();
            // token rejected: refresh it while still possible, otherwise report the expiry
            if (ErrorMessageResolver.isSpecialCode(codeStr)) {
                if (!TokenTimeUtils.isTokenValid()) {
                    setState(ViewState.TOKEN_EXPIRE, "");
                } else {
                    TokenRefreshManager.getInstance().refreshTokenWithCallback(this::handleTokenResult);
                }
            } else {
                setState(ViewState.EXCEPTION, result.getErrorInfo().getMsg());
            }
        }
    }

    public final void handleStatusResult(Resource<Product> result) {
        if (result.isSuccess()) {
            setState(ViewState.SUCCESS, "Success");
        } else {
            setState(ViewState.EXCEPTION, result.getErrorInfo().getMsg());
        }
    }

    /**
     * Changes only the code and emits nothing. Observers holding the shared instance see NONE on
     * it, but no new value is dispatched to them.
     */
    public void reset() {
        state.setCode(ViewState.NONE);
    }

    /**
     * The message is overwritten on every call and is empty for TOKEN_EXPIRE and
     * LGS_LOGIN_SUCCESS. LiveData requires setValue to be called on the main thread.
     */
    public final void setState(int code, String message) {
        state.setCode(code);
        state.setMessage(message);
        stateLiveData.setValue(state);
    }

    public static class ViewState {
        public static final int NONE = 0;

        public static final int TOKEN_EXPIRE = 1;
        public static final int SUCCESS = 2;
        public static final int EXCEPTION = 3;

        public int code;
        public String message;

        public String getMessage() {
            return message;
        }

        public int getCode() {
            return code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public static final int LGS_LOGIN_SUCCESS = 4;
    }
}
