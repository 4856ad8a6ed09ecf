/*
 * Logs the user out after a confirmation dialog and then wipes local login state. showLogoutDialog
 * builds a RoundCornerDialog whose confirm button calls requestLogout. requestLogout lazily
 * creates a LogoutRequestPresenter, attaches this object as its view and asks it to log out. The
 * request ends in onLogoutResult or showError, and both clear the local session and detach the
 * presenter, so the next request creates a fresh one. Clearing ends by posting a logged-out
 * LoginStatusHolder on the default EventBus for subscribers such as UserInfoView.
 */
package com.lenovo.serviceit.account.login;

import android.content.Context;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.fcm.SyncToken;

import net.openid.appauth.AuthState;

import unnamed.AccountUtils;
import unnamed.AuthStateManager;
import unnamed.DeviceInfoProvider;
import de.greenrobot.event.EventBus;
import unnamed.HelpPreferences;
import unnamed.LabelledValue;
import unnamed.LoadingSpinnerDialog;
import unnamed.LoginStatusHolder;
import unnamed.LogoutRequestPresenter;
import unnamed.LogoutView;

public class LogoutPresenter implements LogoutView {

    public Context context;
    /**
     * Created on the first requestLogout and set back to null by detachPresenter; the null check
     * in requestLogout relies on that reset to build a new presenter each time.
     */
    public LogoutRequestPresenter presenter;
    public LoadingSpinnerDialog loadingDialog;

    public LogoutPresenter(Context context) {
        this.context = context;
    }

    public void showLogoutDialog() {
        // The texts are stored before show because the dialog copies them into its views only
        // once, when it is created.
        RoundCornerDialog dialog = new RoundCornerDialog(context);
        dialog.setTitleText(context.getString(R.string.lid_login_reminder));
        dialog.setDescription(context.getString(R.string.lid_login_already_login));
        dialog.setCancelText(context.getString(R.string.cancel));
        dialog.setConfirmText(context.getString(R.string.lid_log_out));
        dialog.setListener(new RoundCornerDialog.DialogActionListener() {
            @Override
            public void onConfirm() {
                requestLogout();
            }

            @Override
            public void onCancel() {
                // do nothing
            }
        });
        dialog.show();
    }
    public final void requestLogout() {
        if (presenter == null) {
            presenter = new LogoutRequestPresenter();
            presenter.attachView(this);
        }
        presenter.logout();
    }

    /**
     * Status and message are ignored: whatever the server answers, the same local cleanup and
     * detach follow.
     */
    @Override
    public void onLogoutResult(boolean status, String message) {
        clearSession();
        detachPresenter();
    }

    @Override
    public void showError(LabelledValue error) {
        // nothing to do, clear local cache
        clearSession();
        detachPresenter();

    }

    /**
     * clear local session
     */
    public final void clearSession() {
        // Builds a new AuthState that keeps only the authorization service configuration and, when
        // present, the last registration response, so tokens and authorization results are dropped
        // while the client registration survives.
        AuthState currentAuthState = AuthStateManager.getInstance(context).getCurrentState();
        AuthState clearedState =
                new AuthState(currentAuthState.getAuthorizationServiceConfiguration());
        if (currentAuthState.getLastRegistrationResponse() != null) {
            clearedState.update(currentAuthState.getLastRegistrationResponse());
        }
        AuthStateManager.getInstance(context).replaceState(clearedState);

        // reset device uuid
        DeviceInfoProvider provider = new DeviceInfoProvider(context);
        provider.resetUuid();

        // reset token valid time
        HelpPreferences.putString2("token_valid_time", null);

        // set site need create
        HelpPreferences.putBoolean("need_create", false);

        // clear user cache
        AccountUtils.clearUserCache();

        // send logout to firebase token register again
        SyncToken.register("logout");

        // notify listeners that the user logged out
        EventBus.getDefault().post(new LoginStatusHolder(false));
    }

    @Override
    public void hideWaitDailog() {
        // Dismisses only a dialog that is on screen and then drops the reference; a dialog closed
        // some other way stays referenced until showWaitDailog replaces it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showWaitDailog() {
        // Opens a new spinner only when none is showing, so repeated calls do not stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadingSpinnerDialog.show(context);
        }
    }

    public final void detachPresenter() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}
