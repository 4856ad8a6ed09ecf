/*
 * View model that works out which product the screen is about and keeps the result as an int under
 * key_current_product in a SavedStateHandle, mirrored into the DeviceInfoHolder. detectProduct
 * computes the value and setCurrentProduct writes it to both stores, while currentProductLiveData
 * observes the same handle key. A separate ActivityEvent is kept in product and pushed to
 * productLiveData only when it changes.
 */
package com.lenovo.serviceit.common.base;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.lenovo.serviceit.R;

import unnamed.ActivityEvent;
import unnamed.AppUtils;
import unnamed.DealItem;
import unnamed.DeviceInfoHolder;
import unnamed.DeviceInfoProvider;
import unnamed.Logger;
import unnamed.SavedProduct;

public class SavedStateViewModel extends ViewModel {


    public final SavedStateHandle savedState;

    /**
     * Backed by the handle key, so each setCurrentProduct call emits the new value to observers.
     */
    public final LiveData<Integer> currentProductLiveData;

    public ActivityEvent product;

    public final DeviceInfoHolder productStore;

    public MutableLiveData<ActivityEvent> productLiveData = new MutableLiveData<>();


    public SavedStateViewModel(SavedStateHandle savedStateHandle, DeviceInfoHolder productStore) {
        this.savedState = savedStateHandle;
        this.productStore = productStore;
        currentProductLiveData = savedStateHandle.getLiveData("key_current_product");
    }

    public int detectProduct(Context context) {
        int product_state;
        boolean isl3Installed = AppUtils.isAppInstalled(context, context.getPackageName());
        DeviceInfoProvider deviceInfo = new DeviceInfoProvider(context);
        SavedProduct product = deviceInfo.getProductInfo();
        DealItem dealItem = productStore.getDealItem();
        // A null device product counts as a match; otherwise the serials are compared ignoring
        // case, so "ab12" matches "AB12".
        boolean productExist = product == null || product.Serial.equalsIgnoreCase(dealItem.getSerialNumber());
        // Either a failed install check or a serial mismatch gives 2; only when both checks pass
        // is the result 1.
        if (!isl3Installed || !productExist) {
            product_state = 2;
        } else {
            product_state = 1;
        }
        setCurrentProduct(product_state);
        Logger.log("currentProduct:" + product_state);
        return product_state;
    }

    public int getCurrentProduct() {
        Integer current_product = savedState.get("key_current_product");
        if (current_product != null) {
            return current_product;
        } else {
            // 0 means no value has been stored in this handle yet, and getProductLabel then
            // returns an empty string.
            return 0;
        }
    }


    public String getProductLabel(Context context) {
        DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(context);
        String productLabel;
        // State 1 is labelled with the deal item's serial number and state 2 with the provider's
        // product name.
        switch (getCurrentProduct()) {
            case 1:
                DealItem dealItem = productStore.getDealItem();
                productLabel = dealItem.getSerialNumber();
                break;
            case 2:
                productLabel = deviceInfoProvider.getProductName();
                break;
            default:
                productLabel = "";
        }
        return productLabel;
    }

    public void setProduct(ActivityEvent product) {
        this.product = product;
    }


    public boolean isScreenPortrait(Context context) {
        return context.getResources().getBoolean(R.bool.screen_direction_portrait);
    }

    public void setCurrentProduct(int product) {
        Logger.log("currentProduct:" + product);
        // Both stores are written so the holder and the handle agree.
        productStore.setProductType(product);
        savedState.set("key_current_product", product);
    }

    public void updateProduct(ActivityEvent event) {
        // Equality comes from ActivityEvent.equals, so an equal event is ignored and observers are
        // not notified again. A null event throws here.
        if (!event.equals(product)) {
            productLiveData.setValue(event);
            product = event;
        }
    }
}
