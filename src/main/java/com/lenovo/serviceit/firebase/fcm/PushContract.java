/*
 * Contract pairing a view that gets wait-dialog, error and registration-result callbacks with a
 * presenter that sends a push token plus a trigger event name; SyncTokenWithServer implements the
 * view and PushPresenterImpl the presenter.
 */
package com.lenovo.serviceit.firebase.fcm;

import unnamed.LabelledValue;
import unnamed.MvpView;

public interface PushContract {
    interface View extends MvpView {
        @Override
        void showWaitDailog();

        @Override
        void hideWaitDailog();

        @Override
        void showError(LabelledValue labelledValue);

        void registerTokenStatus(boolean success);
    }

    interface Presenter extends unnamed.Presenter<View> {
        /**
         * @param token push service token
         */
        void registerToken(String token,String trigger_event);

        @Override
        void attachView(View view);

        @Override
        void detachView();
    }
}
