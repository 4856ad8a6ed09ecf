/*
 * Confirms sign-out and clears the signed-in account once confirmed. The log out button opens the
 * provider's end-session page in a browser tab when the configuration names one, and a successful
 * return runs completeLogout, which resets the token state, clears stored account data and
 * broadcasts a signed-out status. Without an end-session endpoint that local reset runs at once.
 * onStart also exchanges an authorization code carried by the launching intent when the stored
 * state is not yet authorized.
 */
package com.lenovo.serviceit.oauth2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.fcm.SyncToken;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.EndSessionRequest;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountUtils;
import unnamed.AuthConfig;
import unnamed.AuthStateManager;
import unnamed.BrowserConnectionConfig;
import de.greenrobot.event.EventBus;
import unnamed.HelpPreferences;
import unnamed.LoginStatusHolder;
import unnamed.Logger;
import unnamed.TrustedBrowser;
import unnamed.TrustedBrowserMatcher;

public class LogoutActivity extends AppCompatActivity {

    public ExecutorService executor;

    public AuthConfig appConfig;

    public AuthStateManager authStateManager;

    /**
     * User info restored from the saved state and written back in onSaveInstanceState when set.
     */
    public final AtomicReference<JSONObject> userInfo = new AtomicReference<>();

    /**
     * The authorization service, used to interact with the authorization and token endpoints.
     */
    public AuthorizationService authService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Logger.debug("dbg-->data:" + intent.getData() + "extra:" + intent.getExtras());

        authStateManager = AuthStateManager.getInstance(this);
        executor = Executors.newSingleThreadExecutor();
        this.appConfig = AuthConfig.getInstance(this);
        AuthConfig appConfig = AuthConfig.getInstance(this);

        // A changed configuration makes the stored session unusable, so completeLogout clears it
        // and finishes the screen before any service or layout is created.
        if (appConfig.hasConfigurationChanged()) {
            Toast.makeText(this, "Configuration change detected", Toast.LENGTH_SHORT)
                    .show();
            completeLogout();
            return;
        }

        BrowserConnectionConfig.Builder builder1 = new BrowserConnectionConfig.Builder();
        // The service only launches the browser matched by TrustedBrowser.CHROME_PRIMARY and
        // prefers custom tabs for the end-session page.
        builder1.setBrowserMatcher(new TrustedBrowserMatcher(TrustedBrowser.CHROME_PRIMARY));
        builder1.setConnectionBuilder(appConfig.getConnectionBuilder());
        builder1.setPreferTabs(Boolean.TRUE);
        authService = new AuthorizationService(this, builder1.build().toAppAuthConfiguration());

        setContentView(R.layout.activity_token);
        // Malformed saved JSON is ignored and userInfo stays empty.
        if (savedInstanceState != null && savedInstanceState.getString("userInfo") != null) {
            try {
                userInfo.set(new JSONObject(savedInstanceState.getString("userInfo")));
            } catch (JSONException ex) {
            }
        }

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.lid_login_reminder));

        TextView description = findViewById(R.id.tv_des);
        description.setText(getString(R.string.lid_login_already_login));

        TextView cancelText = findViewById(R.id.tv_cancel);
        cancelText.setText(getString(R.string.cancel));

        TextView confirmText = findViewById(R.id.tv_confirm);
        confirmText.setText(getString(R.string.lid_log_out));

        findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancelClicked(view));
        findViewById(R.id.tv_confirm).setOnClickListener(view -> onConfirmClicked(view));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // authService is not created when onCreate finished early
        if (authService != null) {
            authService.dispose();
        }
        executor.shutdownNow();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (userInfo.get() != null) {
            outState.putString("userInfo", userInfo.toString());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }

        // An authorized state needs no further work; otherwise the launching intent may carry a
        // browser result.
        if (authStateManager.getCurrentState().isAuthorized()) {
            return;
        }

        // the stored AuthState is incomplete, so check if we are currently receiving the result of
        // the authorization flow from the browser.
        AuthorizationResponse authorizationResponse = AuthorizationResponse.fromIntent(getIntent());
        AuthorizationException authorizationException = AuthorizationException.fromIntent(getIntent());

        if (authorizationResponse != null || authorizationException != null) {
            authStateManager.updateAfterAuthorization(authorizationResponse, authorizationException);
        }

        // Only a response with a code starts the token exchange; an error alone is just recorded.
        if (authorizationResponse != null && authorizationResponse.authorizationCode != null) {
            // authorization completed
            authStateManager.updateAfterAuthorization(authorizationResponse, authorizationException);
            handleAuthResponse(authorizationResponse);
        }
    }

    /**
     * Exchanges the received authorization code for tokens.
     */
    @MainThread
    private void handleAuthResponse(AuthorizationResponse authorizationResponse) {
        performTokenRequest(
                authorizationResponse.createTokenExchangeRequest(),
                this::onTokenResponse);
    }

    @WorkerThread
    private void onTokenResponse(
            @Nullable TokenResponse tokenResponse,
            @Nullable AuthorizationException authException) {
        Logger.debug("dbg-->TokenResponse: authException:" + authException);

        // The state keeps the tokens or the error; nothing on screen changes.
        authStateManager.updateAfterTokenResponse(tokenResponse, authException);
        authStateManager.getCurrentState().isAuthorized();
    }

    private void onCancelClicked(View v) {
        finish();
    }

    private void onConfirmClicked(View v) {
        startLogout();
    }

    /**
     * Signs out at the provider when it offers an end session endpoint,
     * otherwise only removes the local token state.
     */
    @MainThread
    public final void startLogout() {
        AuthState currentState = authStateManager.getCurrentState();
        AuthorizationServiceConfiguration config = currentState.getAuthorizationServiceConfiguration();
        // Expects a configuration in the state; the ID token hint names the session to end, the
        // redirect URI brings the browser back, and request code 911 is matched in
        // onActivityResult.
        if (config.endSessionEndpoint != null) {
            // the end session endpoint is used to end the session at the provider
            Intent endSessionIntent = authService.getEndSessionRequestIntent(
                    new EndSessionRequest.Builder(config)
                            .setIdTokenHint(currentState.getIdToken())
                            .setPostLogoutRedirectUri(appConfig.getEndSessionRedirectUri())
                            .build());
            startActivityForResult(endSessionIntent, 911);

        } else {
            // no end session endpoint exists for this provider, so simply remove
            // local state.
            completeLogout();
        }
    }

    /**
     * Final step which removes any local token state and notifies the app that
     * the user is signed out.
     */
    @MainThread
    public final void completeLogout() {
        AuthState currentState = authStateManager.getCurrentState();
        // The new state keeps the configuration and any dynamic registration but drops the tokens,
        // so a later sign-in in LoginActivity reuses the registered client ID instead of
        // registering again.
        AuthState clearedState = new AuthState(currentState.getAuthorizationServiceConfiguration());
        if (currentState.getLastRegistrationResponse() != null) {
            clearedState.update(
                    currentState.getLastRegistrationResponse());
        }
        authStateManager.replaceState(clearedState);
        // 清除记录的token的时间
        HelpPreferences.putString2("token_valid_time", null);
        HelpPreferences.putBoolean("need_create", false);
        AccountUtils.clearAccount();
        SyncToken.register("logout");
        EventBus.getDefault().post(new LoginStatusHolder(false));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful end-session return clears local state; any other result keeps the
        // session and shows a notice.
        if (requestCode == 911 && resultCode == RESULT_OK) {
            completeLogout();
            finish();
        } else {
            showCanceledMessage();
        }
    }

    public final void showCanceledMessage() {
        Snackbar.make(
                findViewById(R.id.coordinator),
                "Sign out canceled",
                Snackbar.LENGTH_SHORT)
                .show();
    }

    @MainThread
    private void performTokenRequest(
            TokenRequest request,
            AuthorizationService.TokenResponseCallback callback) {
        // An unsupported client authentication method reports a client error through the callback
        // at once instead of sending a request.
        ClientAuthentication authServiceConfig;
        try {
            authServiceConfig = authStateManager.getCurrentState().getClientAuthentication();
        } catch (ClientAuthentication.UnsupportedAuthenticationMethod ex) {
            callback.onTokenRequestCompleted(null, AuthorizationException.fromTemplate(
                    AuthorizationException.TokenRequestErrors.CLIENT_ERROR, ex));
            return;
        }
        authService.performTokenRequest(request, authServiceConfig, callback);
    }
}
