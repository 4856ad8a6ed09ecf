/*
 * Refreshes an OAuth access token through AppAuth from the app's stored auth state. Both refresh
 * methods build a new AuthorizationService from the app context and AuthConfig's connection
 * builder. performTokenRequest then sends a refresh request made from AuthStateManager's current
 * state. The response goes to onTokenRefreshed, which starts a login with the new token, or to
 * onTokenRefreshedWithCallback, which hands the token or an error to the caller; each records the
 * response in the auth state first and disposes the service last. initServices, run from the
 * constructor, fills both fields before any request can be made.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.HelpApp;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.TokenResponse;

public class TokenRefreshManager {
    /**
     * Despite its name this holds the AuthStateManager; the local variables named authService in
     * the methods are AppAuth AuthorizationService instances.
     */
    public AuthStateManager authService;
    /**
     * Supplies the connection builder for each AuthorizationService built here.
     */
    public AuthConfig tokenStore;

    /**
     * 单例
     */
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, so HelpApp's context must already be
         * available at the first getInstance call.
         */
        public static final TokenRefreshManager instance = new TokenRefreshManager();

        public static TokenRefreshManager getInstance() {
            return instance;
        }
    }

    public TokenRefreshManager() {
        initServices();
    }

    public static TokenRefreshManager getInstance() {
        return TokenRefreshManager.SingletonHolder.getInstance();
    }

    public void refreshToken() {
        try {
            // A new service is built for each refresh; it is disposed in the completion handler,
            // not in this method.
            final AuthorizationService authService = new AuthorizationService(HelpApp.getContext(),
                    new BrowserConnectionConfig.Builder().setConnectionBuilder(tokenStore.getConnectionBuilder()).setPreferTabs(true).build().toAppAuthConfiguration());

            performTokenRequest(authService,
                    (response, ex) -> onTokenRefreshed(authService, response, ex));
        } catch (Exception e) {
            Logger.logException("Error refreshing token", e);
        }
    }

    public void refreshTokenWithCallback(@NonNull StringResultCallback stringResultCallback) {
        try {
            final AuthorizationService authService = new AuthorizationService(
                    HelpApp.getContext(),
                    new BrowserConnectionConfig.Builder()
                            .setConnectionBuilder(tokenStore.getConnectionBuilder())
                            .setPreferTabs(true).build().toAppAuthConfiguration());

            performTokenRequest(authService,
                    (response, ex) -> onTokenRefreshedWithCallback(stringResultCallback, authService, response, ex));
        } catch (Exception e) {
            Logger.logException("Error refreshing token", e);
        }
    }

    public final void initServices() {
        Context context = HelpApp.getContext();

        authService = AuthStateManager.getInstance(context);
        tokenStore = AuthConfig.getInstance(context);
    }

    public final void onTokenRefreshed(final AuthorizationService authService, TokenResponse response, AuthorizationException ex) {
        // updateAfterTokenResponse records the response or error in the stored state, and the
        // access token is then read from that state.
        AuthState authState = this.authService.updateAfterTokenResponse(response, ex);
        if (authState.getAccessToken() != null) {
            AccessTokenViewModel accessTokenViewModel = new AccessTokenViewModel();
            // A new view model is created on each successful refresh to start the login with the
            // token.
            accessTokenViewModel.startLogin(authState.getAccessToken());
        } else {
            Logger.logError("Error refreshing token: accessToken is null");
        }
        // Disposed on both branches, after the state update.
        authService.dispose();
    }

    public final void onTokenRefreshedWithCallback(StringResultCallback callback, final AuthorizationService authService, TokenResponse response, AuthorizationException ex) {
        AuthState authState = this.authService.updateAfterTokenResponse(response, ex);
        if (authState.getAccessToken() != null) {
            // On success the token is passed along with a null error.
            callback.onResult(authState.getAccessToken(), null);
        } else {
            if (ex != null) {
                Logger.logException("Error refreshing token: ", ex);
                // Both error cases use code 2900: the exception message when there is one,
                // otherwise a fixed text.
                callback.onResult(null, LabelledValue.of("2900", ex.getMessage()));
            } else {
                Logger.logError("Error refreshing token: accessToken is null");
                callback.onResult(null, LabelledValue.of("2900", "Unknow error"));
            }
        }
        authService.dispose();
    }

    public final void performTokenRequest(final AuthorizationService authService, AuthorizationService.TokenResponseCallback callback) {
        try {
            // If the request cannot be started, the failure is logged and the callback is called
            // with a token error, so the handler reports no token instead of the old one.
            ClientAuthentication clientAuthentication = this.authService.getCurrentState().getClientAuthentication();
            // The client authentication and the refresh request both come from the current stored
            // state, so a refresh token must already be stored there.
            authService.performTokenRequest(this.authService.getCurrentState().createTokenRefreshRequest(), clientAuthentication, callback);
        } catch (ClientAuthentication.UnsupportedAuthenticationMethod | IllegalStateException ex) {
            Logger.logException("UnsupportedAuthenticationMethod-->", ex);
            callback.onTokenRequestCompleted(null, AuthorizationException.fromTemplate(
                    AuthorizationException.TokenRequestErrors.CLIENT_ERROR, ex));
        }
    }
}
