/*
 * Singleton EventBus subscriber that turns QR, login status, product and country events into
 * view_item analytics events through AnalyticsMonitor. startTracking and stopTracking register and
 * unregister it, and each checks the current state first, so repeated calls are harmless.
 */
package com.lenovo.serviceit.firebase.analytics;

import android.content.Context;

import unnamed.CountryInfoEvent;
import unnamed.DeviceInfoProvider;
import de.greenrobot.event.EventBus;
import unnamed.LoginStatusHolder;
import unnamed.ProductEvent;
import unnamed.SavedProduct;
import unnamed.QrEvent;

/**
 * Forwards EventBus events as view_item events while registered. AnalyticsMonitor must be
 * initialised first, or every handler throws.
 */
public class EventBusTracker implements AnalyticsHandler {
    Context mContext;
    private static volatile EventBusTracker instance;

    private EventBusTracker(Context context) {
        mContext = context;
    }

    /**
     * The first context is kept for the life of the process; later calls return the same instance
     * and ignore their argument.
     */
    public static EventBusTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EventBusTracker(context);
        }
        return instance;
    }

    @Override
    public boolean isAnalyticsTraceOpen() {
        // Always true, so the guard at the top of each handler never returns early.
        return true;
    }

    public void startTracking() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void stopTracking() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void traceAnalyticsEventInfo() {

    }

    /**
     * EventBus matches subscriber methods named onEventMainThread by parameter type and calls them
     * on the main thread. Here the QR result is sent as item_id and the QR serial as item_name.
     */
    public void onEventMainThread(QrEvent qrEvent) {
        if (!isAnalyticsTraceOpen()) {
            return;
        }
        AnalyticsMonitor.getInstance().uploadViewItemSelectEvent(qrEvent.result, qrEvent.getQrSn(), "QrEvent");
    }

    public void onEventMainThread(LoginStatusHolder loginStatusHolder) {
        if (!isAnalyticsTraceOpen()) {
            return;
        }
        boolean isLoggedIn = loginStatusHolder.isLoginStatus();
        // Sends an empty item_id, with Login or Logout as the name, depending on the holder's
        // status.
        AnalyticsMonitor.getInstance().uploadViewItemSelectEvent("",  isLoggedIn ? "Login": "Logout", "LogStatusEvent");
    }

    public void onEventMainThread(ProductEvent productEvent) {
        if (!isAnalyticsTraceOpen()) {
            return;
        }
        DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider(mContext);
        // The product name comes from the saved selection at the time the event is handled, not
        // from the event itself, and stays empty when nothing is saved.
        SavedProduct selectedProduct = deviceInfoProvider.getProductInfo();
        String productName = "";
        if (selectedProduct != null) {
            productName = selectedProduct.Name;
        }
        String action = "";
        // event types: 1 add, 2 delete, 3 update, 4 subscribe, 5 change
        switch (productEvent.getEventType()) {
            case 1:
                action = "Add";
                break;
            case 2:
                action = "Delete";
                break;
            case 3:
                action = "Update";
                break;
            case 4:
                action = "Subscribe";
                break;
            case 5:
                action = "Change";
                break;
        }
        AnalyticsMonitor.getInstance().uploadViewItemSelectEvent(action, productName, "ProductEvent");
    }

    public void onEventMainThread(CountryInfoEvent countryInfoEvent) {
        if (!isAnalyticsTraceOpen()) {
            return;
        }
        AnalyticsMonitor.getInstance().uploadViewItemSelectEvent("", countryInfoEvent.getCountryName(), "CountryInfoEvent");
    }
}
