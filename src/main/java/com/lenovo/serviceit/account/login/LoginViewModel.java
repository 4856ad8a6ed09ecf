/*
 * Holds the login form's text and UI flags across view recreation and connects the fragment to
 * AccountRepository. The repository's login LiveData is relayed through a MediatorLiveData, and
 * each successful result is persisted before observers receive it, while submit results pass
 * through unchanged. The email and password getters fall back to saved preferences when their
 * fields are empty.
 */
package com.lenovo.serviceit.account.login;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.lenovo.serviceit.firebase.fcm.SyncToken;

import unnamed.AccountRepository;
import unnamed.Resource;
import de.greenrobot.event.EventBus;
import unnamed.LoginInfo;
import unnamed.LoginStateEvent;
import unnamed.UserPrefs;

public class LoginViewModel extends ViewModel {
    public final AccountRepository repository;
    public final MediatorLiveData<Resource<LoginInfo>> loginResult;
    public String email = "";
    public String password = "";
    public boolean passwordVisible = false;
    public LoginNoticeDialog loadingDialog;
    public LoginErrorDialog errorDialog;
    public boolean autoLogin;
    public boolean loginCancelled;
    public boolean rememberMe;
    public boolean errorShown;

    public LoginViewModel(AccountRepository repository) {
        this.repository = repository;
        loginResult = new MediatorLiveData<>();
        // The source is added once here; the mediator relays repository results only while it has
        // an active observer.
        loginResult.addSource(repository.getLoginResult(), this::onLoginResult);
    }

    public void login() {
        // Sends the current fields, which the fragment sets before calling.
        repository.login(email, password);
    }

    public LoginNoticeDialog getLoadingDialog() {
        return loadingDialog;
    }

    public String getEmail() {
        // An empty email is refilled from preferences each time it is read.
        if (TextUtils.isEmpty(email)) {
            email = UserPrefs.getSavedEmail();
        }
        return email;
    }

    public String getPassword() {
        // The saved password is loaded only when remember-me is on in preferences.
        if (TextUtils.isEmpty(password) && UserPrefs.isRememberMe()) {
            password = UserPrefs.getSavedPassword();
        }
        return password;
    }

    public LoginErrorDialog getErrorDialog() {
        return errorDialog;
    }

    public boolean isLoginCancelled() {
        return loginCancelled;
    }

    public boolean isRememberMe() {
        // True when either the in-memory flag or the saved preference is set.
        return rememberMe || UserPrefs.isRememberMe();
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public boolean isPasswordVisible() {
        return passwordVisible;
    }

    public boolean isErrorShown() {
        return errorShown;
    }

    public LiveData<Resource<LoginInfo>> getLoginResult() {
        return loginResult;
    }

    public final void onLoginResult(Resource result) {
        // Saving comes before publishing, so observers see the persisted state; failures are
        // published without saving anything.
        if (result.isSuccess()) {
            LoginInfo data = (LoginInfo) result.getRes();
            saveLoginState(data);
        }

        loginResult.setValue(result);
    }

    public final void saveLoginState(LoginInfo data) {
        // persist the account and the login info
        UserPrefs.saveAccount(email, password, rememberMe);

        UserPrefs.saveLoginInfo(data);

        EventBus.getDefault()
                .post(new LoginStateEvent(true));
        // After the state event is posted, the messaging token is registered with the "login" tag.
        SyncToken.register("login");
    }

    public void setLoadingDialog(LoginNoticeDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLoginCancelled(boolean loginCancelled) {
        this.loginCancelled = loginCancelled;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setErrorShown(boolean errorShown) {
        this.errorShown = errorShown;
    }

    public void setErrorDialog(LoginErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    public void togglePasswordVisible() {
        // Flips the flag only; the fragment applies it in updatePasswordVisibility.
        passwordVisible = !passwordVisible;
    }

    public void forgetAccount() {
        repository.forgetAccount(email);
    }

    public LiveData<Resource<Object>> getSubmitResult() {
        return repository.getSubmitResult();
    }
}
