package com.lenovo.serviceit.firebase.fcm;

import unnamed.HelpPreferences;
import unnamed.LabelledValue;
import unnamed.Logger;

/**
 * Headless view that drives PushPresenterImpl to upload the token saved in preferences, resending
 * after failures. The constructor attaches itself to a new presenter, syncFCMToken sends the token
 * with the scenario, and registerTokenStatus resends or detaches.
 */
public class SyncTokenWithServer implements PushContract.View {
    private static final String TAG = "FCM SyncToken-->";
    private final PushPresenterImpl pushPresenter;
    private final String scenario;
    /**
     * Read once when the object is built, so a token refreshed later is not seen by this instance.
     */
    private final String token = HelpPreferences.getString2("KEY_FCM_TOKEN");
    private int registerCount = 0;

    public SyncTokenWithServer(String scenario) {
        this.scenario = scenario;
        pushPresenter = new PushPresenterImpl();
        pushPresenter.attachView(this);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showError(LabelledValue labelledValue) {

    }

    @Override
    public void registerTokenStatus(boolean success) {
        // The count is checked before it is raised. A failure seen while it is 0 through 4
        // resends, and the failure seen at 5, or any success, detaches the presenter.
        if (!success && registerCount < 5) {
            syncFCMToken();
        } else {
            pushPresenter.detachView();
        }
        registerCount++;
        Logger.log(TAG + "success:" + success + ";registerCount:" + registerCount);
    }

    public void syncFCMToken() {
        pushPresenter.registerToken(token, scenario);
    }
}
