/*
 * Drives an OAuth 2 authorization-code sign-in through the AppAuth library and a browser custom
 * tab, then hands the access token to a view model that opens the app session. At start it
 * resolves the provider configuration and a client ID, while a loader lists the installed browsers
 * so the tab can use a chosen one. The configuration is stored, built from fixed endpoints or
 * fetched from a discovery document, and the client ID is static, registered earlier or newly
 * registered. Preparation steps run on one single-thread executor so they stay in queue order, and
 * a count-down latch holds a sign-in click until the custom-tab intent is ready. The browser
 * returns through onNewIntent, where the code is exchanged for tokens, and the session result
 * decides whether to finish, open a target page or show an error.
 */
package com.lenovo.serviceit.oauth2;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.snackbar.Snackbar;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.AuthorizationServiceDiscovery;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.RegistrationRequest;
import net.openid.appauth.RegistrationResponse;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import unnamed.AccessTokenViewModel;
import unnamed.LoginSessionResponse;
import unnamed.AuthConfig;
import unnamed.AuthStateManager;
import unnamed.BrowserConnectionConfig;
import unnamed.BrowserInfo;
import unnamed.BrowserMatcherByPackage;
import unnamed.BrowserMatchers;
import unnamed.ItemFilter;
import unnamed.LocaleContextUtils;
import unnamed.LocaleStorage;
import unnamed.Logger;
import unnamed.SimplePageType;
import unnamed.Resource;
import unnamed.ServiceNavigator;

public final class LoginActivity extends AppCompatActivity
        implements LoaderManager.LoaderCallbacks<List<BrowserInfo>> {

    /**
     * Target page from the launching intent: -1 means not read yet, 0 means only close after
     * sign-in, and a value above 0 is opened through SimplePageType.getPageByValue once the
     * session succeeds.
     */
    public int pageIndex = -1;
    // state
    public AuthStateManager authStateManager;
    /**
     * Client ID set by proceedWithClientId on the executor or by onClientRegistered on the main
     * thread, and read by createAuthRequest on either thread, hence the atomic holder.
     */
    public final AtomicReference<String> clientId = new AtomicReference<>();
    /**
     * Request built by createAuthRequest; recreateAuthService sets it to null, so it must be
     * rebuilt before warmUpCustomTabs or doAuth read it.
     */
    public final AtomicReference<AuthorizationRequest> authRequest = new AtomicReference<>();
    /**
     * Tab intent built by warmUpCustomTabs for the current request; doAuth passes it to the
     * authorization call only after the latch opens.
     */
    public final AtomicReference<CustomTabsIntent> customTabsIntent = new AtomicReference<>();
    public AuthConfig appConfig;

    // the Authorization Service used to perform requests to the authorization service
    // and the token endpoint
    public AuthorizationService authService;

    /**
     * Opens when warmUpCustomTabs has stored a tab intent, and doAuth blocks on it.
     * prepareCustomTabs swaps in a fresh latch with count 1 each time, so a later sign-in waits
     * for the tab that matches the newest request.
     */
    public CountDownLatch authIntentLatch = new CountDownLatch(1);
    /**
     * Single worker thread, so tasks queued with submit or execute run one after another in queue
     * order; onStop shuts it down and onStart replaces it.
     */
    public ExecutorService executor;

    /**
     * Browser matcher read by createAuthService; it starts as any browser and onLoadFinished
     * narrows it to one package.
     */
    @NonNull
    public ItemFilter browser = BrowserMatchers.ANY_BROWSER;

    /**
     * onTokenResponse starts the session login through it, and the observer registered in onCreate
     * reacts to its result.
     */
    public AccessTokenViewModel loginViewModel;
    /**
     * Set by the first onLoadFinished only; prepareAuthRequest prepares a tab only once it is set,
     * because the service is then rebuilt with the chosen browser.
     */
    public boolean browserListLoaded = false;

    @Override
    public void attachBaseContext(Context newBase) {
        Logger.debug("LoginActivity");
        String lang = LocaleStorage.getSavedLanguage();
        // Wraps the base context in the saved language before anything else uses it, so every
        // resource string on this screen resolves in that locale.
        super.attachBaseContext(LocaleContextUtils.createContextForLanguage(newBase, lang));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        executor = Executors.newSingleThreadExecutor();
        authStateManager = AuthStateManager.getInstance(this);
        appConfig = AuthConfig.getInstance(this);

        setContentView(R.layout.activity_login);
        findViewById(R.id.btnSignIn).setOnClickListener((View view) -> onSignInClicked(view));
        findViewById(R.id.tv_cancel).setOnClickListener((View view) -> onCancelClicked(view));

        adjustCardWidth();
        // The extra is read only while the field still holds -1, and a missing extra gives 0.
        if (pageIndex == -1) {
            pageIndex = getIntent().getIntExtra("BUNDLE_KEY_PAGE", 0);
        }

        // With an invalid configuration no loader or auth setup starts; the screen only shows the
        // retry state, and a click hits the same check again in startAuthFlow.
        if (!appConfig.isValid()) {
            showLoginError(true);
            return;
        }

        LoaderManager.getInstance(this).initLoader(0, null, this);

        // A changed configuration makes stored endpoints and tokens unusable, so the state is
        // reset here before initAuth reads it.
        if (appConfig.hasConfigurationChanged()) {
            authStateManager.replaceState(new AuthState());
            appConfig.acceptConfiguration();
        }


        // The cancel PendingIntent built in doAuth carries this extra, so a canceled browser flow
        // reopens this screen with a notice.
        if (getIntent().getBooleanExtra("failed", false)) {
            showCanceledMessage();
        }
        // Queued before any task that onLoadFinished adds, so initAuth starts first on the
        // executor.
        executor.submit(this::initAuth);

        loginViewModel = new AccessTokenViewModel();
        // Outcome of the session login started in onTokenResponse: an account cookie containing
        // "@" counts as signed in, any other account shows the phone-number message through
        // showLoginError(false), and a failed call shows the email message.
        loginViewModel.getResultLiveData().observe(this, new Observer<Resource<LoginSessionResponse>>() {
            @Override
            public void onChanged(Resource<LoginSessionResponse> apiResponseResource) {
                if (apiResponseResource.isSuccess()) {
                    LoginSessionResponse res = apiResponseResource.getRes();
                    String account = res.getCookies().get("account");
                    if (account.contains("@")) {
                        // Only a positive page index opens a follow-up page; with 0 the screen
                        // just closes.
                        if (pageIndex > 0) {
                            ServiceNavigator.startSimplePageNoTitle(LoginActivity.this, SimplePageType.getPageByValue(pageIndex));
                        }
                        finish();
                    } else {
                        showLoginError(false);
                    }
                } else {
                    showLoginError(true);
                }
            }
        });

    }


    /**
     * In landscape sets the card to 40% of the display width, for example a 2400 px wide display
     * gives (int)(2400 * 0.40f) = 960 px; in portrait the layout width is not touched.
     */
    public void adjustCardWidth() {
        // 检查当前的方向
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 计算卡片宽度（屏幕宽度的 40%）
            int cardWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.40f);

            // 获取 CardView 对象
            CardView cardView = findViewById(R.id.cvRoot);

            // 设置卡片的宽度
            ViewGroup.LayoutParams params = cardView.getLayoutParams();
            params.width = cardWidth;
            cardView.setLayoutParams(params);
        }
    }

    @AnyThread
    public final void showFailedOnUiThread() {
        // Posts showFailed to the main thread so it can be called from any thread.
        runOnUiThread(this::showFailed);
    }

    @MainThread
    public final void showProgress() {
        // Hides the buttons, alert and phone notice and shows the spinner under the normal title
        // while configuration, registration or token exchange is in flight.
        findViewById(R.id.btLayout).setVisibility(View.INVISIBLE);
        findViewById(R.id.rlAlert).setVisibility(View.GONE);
        findViewById(R.id.tv_attention).setVisibility(View.GONE);
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getResources().getString(R.string.login_title));
    }

    @MainThread
    public final void showSignInRetry() {
        // Restores the buttons and alert with the email failure title and relabels sign-in as
        // retry; unlike showLoginError it leaves the phone notice as it was.
        findViewById(R.id.btLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.rlAlert).setVisibility(View.VISIBLE);
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getResources().getString(R.string.str_login_failed_by_email));
        TextView signIn = findViewById(R.id.btnSignIn);
        signIn.setText(getResources().getString(R.string.retry));
    }

    @MainThread
    public void startAuthFlow() {
        // Click path: checks the configuration again, shows progress and queues doAuth, which does
        // the waiting off the main thread so the UI does not block.
        if (!appConfig.isValid()) {
            showLoginError(true);
            return;
        }
        showProgress();
        executor.submit(this::doAuth);
    }

    @WorkerThread
    public final void doAuth() {
        try {
            Logger.debug("dbg-->doAuth wait for auth intent");
            // Blocks until warmUpCustomTabs counts down; if no tab is ever prepared this task
            // waits until onStop interrupts it.
            authIntentLatch.await();
        } catch (InterruptedException ie) {
            // The screen stopped while waiting; nothing is launched and the retry UI is shown.
            Thread.currentThread().interrupt();
            runOnUiThread(this::showSignInRetry);
            return;
        }

        // Both results come back to this activity: completion arrives with the authorization
        // result, while cancel adds the failed extra and clears activities above this one.
        Intent completionIntent = new Intent(this, LoginActivity.class);
        Intent cancelIntent = new Intent(this, LoginActivity.class);
        cancelIntent.putExtra("failed", true);
        cancelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int flags = 0;
        // From API 31 a PendingIntent must declare its mutability, and a mutable one lets extras
        // be filled in when it is sent with the authorization result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }

        // Request codes 0 and 1 keep the two PendingIntents apart, because intents for the same
        // component that differ only in extras would otherwise resolve to one PendingIntent.
        authService.performAuthorizationRequest(
                authRequest.get(),
                PendingIntent.getActivity(this, 0, completionIntent, flags),
                PendingIntent.getActivity(this, 1, cancelIntent, flags),
                customTabsIntent.get());
        Logger.debug("dbg-->jump successfully");
    }

    /**
     * Exchanges the received authorization code for tokens.
     */
    @MainThread
    public final void handleAuthResponse(AuthorizationResponse authResponse) {
        showProgress();
        // The exchange request is derived from the response and its originating request, and its
        // callback runs onTokenResponse.
        performTokenRequest(
                authResponse.createTokenExchangeRequest(),
                this::onTokenResponse);
    }

    public final String loginHint() {
        // Always empty, so createAuthRequest never sets a login hint.
        return "";
    }

    @WorkerThread
    public final void onTokenResponse(
            @Nullable TokenResponse tokenResponse,
            @Nullable AuthorizationException authException) {
        Logger.debug("dbg-->TokenResponse: authException:" + authException);

        // Stores the tokens or the error first; on success the new access token opens the app
        // session through the view model, whose observer in onCreate handles the result.
        authStateManager.updateAfterTokenResponse(tokenResponse, authException);
        if (!authStateManager.getCurrentState().isAuthorized()) {
            runOnUiThread(this::showFailedAgain);
            return;
        } else {
            loginViewModel.startLogin(authStateManager.getCurrentState().getAccessToken());
        }

    }

    @MainThread
    public final void onServiceConfigFetched(
            AuthorizationServiceConfiguration config, AuthorizationException ex) {
        // A failed discovery fetch gives a null configuration, and only the generic error screen
        // is shown.
        if (config == null) {
            showLoginError(true);
            return;
        }

        // The fetched configuration replaces the state, then client ID resolution is queued on the
        // executor behind earlier tasks.
        authStateManager.replaceState(new AuthState(config));
        executor.submit(this::proceedWithClientId);
    }

    @MainThread
    public final void onClientRegistered(@Nullable RegistrationResponse registration, @Nullable AuthorizationException ex) {
        // Recording the registration in the state lets a later proceedWithClientId reuse it
        // instead of registering again.
        authStateManager.updateAfterRegistration(registration, ex);
        if (registration == null) {
            showFailedOnUiThread();
            return;
        }

        new StringBuilder().append("Dynamically registered client: ").append(registration.clientId);
        clientId.set(registration.clientId);
        prepareAuthRequest();
    }

    @WorkerThread
    public final void initAuth() {
        // A fresh service also clears any old request and tab intent, so nothing built before can
        // be launched with it.
        recreateAuthService();
        // A configuration already in the state skips discovery.
        if (authStateManager.getCurrentState().getAuthorizationServiceConfiguration() != null) {
            proceedWithClientId();
            return;
        }

        // Without a discovery URI the endpoints come straight from the app configuration.
        if (appConfig.getDiscoveryUri() == null) {
            AuthorizationServiceConfiguration config = new AuthorizationServiceConfiguration(
                            appConfig.getAuthEndpointUri(),
                            appConfig.getTokenEndpointUri(),
                            appConfig.getRegistrationEndpointUri(),
                            appConfig.getEndSessionEndpointUri());
            authStateManager.replaceState(new AuthState(config));
            proceedWithClientId();
            return;
        }

        runOnUiThread(this::showProgress);
        // Discovery runs asynchronously, and onServiceConfigFetched continues the chain when the
        // document arrives.
        AuthorizationServiceConfiguration.fetchFromUrl(
                appConfig.getDiscoveryUri(),
                this::onServiceConfigFetched,
                appConfig.getConnectionBuilder());
    }

    @WorkerThread
    public final void proceedWithClientId() {
        // Client ID priority: static from the app configuration, then one registered earlier and
        // kept in the state, and only then a new dynamic registration.
        if (appConfig.getClientId() != null) {
            new StringBuilder().append("Using static client ID: ")
                    .append(appConfig.getClientId());
            // use a statically configured client ID
            clientId.set(appConfig.getClientId());
            runOnUiThread(this::prepareAuthRequest);
            return;
        }

        RegistrationResponse registrationResponse = authStateManager.getCurrentState().getLastRegistrationResponse();
        if (registrationResponse != null) {
            new StringBuilder().append("Using dynamic client ID: ")
                    .append(registrationResponse.clientId);
            // already dynamically registered a client ID
            clientId.set(registrationResponse.clientId);
            runOnUiThread(this::prepareAuthRequest);
            return;
        }

        runOnUiThread(this::showProgress);
        // dynamically register a client ID for the app to use
        RegistrationRequest registrationRequest = new RegistrationRequest.Builder(
                authStateManager.getCurrentState().getAuthorizationServiceConfiguration(), Collections.singletonList(appConfig.getRedirectUri()))
                .setTokenEndpointAuthenticationMethod("client_secret_basic")
                .build();

        authService.performRegistrationRequest(registrationRequest, this::onClientRegistered);
    }

    @MainThread
    public final void prepareAuthRequest() {
        // The request is built as soon as a client ID exists; if the browser list is not loaded
        // yet, the task queued by onLoadFinished rebuilds the service and prepares the tab
        // instead.
        createAuthRequest(loginHint());
        logAuthState();
        if (browserListLoaded) {
            prepareCustomTabs();
        }
    }

    public final void showFailed() {
        showLoginError(true);
    }

    public final void showFailedAgain() {
        showLoginError(true);
    }

    public final void onSignInClicked(View v) {
        startAuthFlow();
    }

    public final void onCancelClicked(View v) {
        finish();
    }

    public final void warmUpCustomTabs() {
        // Runs on the executor and needs authRequest set; the builder gets the request URI as the
        // likely target, and the latch that doAuth waits on opens only after the intent is stored.
        CustomTabsIntent.Builder customTabsIntentBuilder =
                authService.createCustomTabsIntentBuilder(authRequest.get().toUri());
        customTabsIntent.set(customTabsIntentBuilder.build());
        authIntentLatch.countDown();
    }

    public final void prepareCustomTabs() {
        // The latch is replaced before the build is queued, so a doAuth started after this waits
        // for the new tab intent rather than a stale one.
        authIntentLatch = new CountDownLatch(1);
        executor.execute(this::warmUpCustomTabs);
    }

    @Override
    public void finish() {
        // Releases the service's browser connection on leaving; onDestroy disposes it again when
        // the activity ends another way.
        if (authService != null) authService.dispose();
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logAuthState();
        // A non-canceled result forwards its extras to LogoutActivity.
        if (resultCode == RESULT_CANCELED) {
            showCanceledMessage();
        } else {
            Intent intent = new Intent(this, LogoutActivity.class);
            intent.putExtras(data.getExtras());
            startActivity(intent);
        }
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // This runs only for changes the activity handles itself without being recreated, so the
        // card width, colours and button drawable are read again from resources for the new
        // configuration.
        super.onConfigurationChanged(newConfig);

        adjustCardWidth();

        findViewById(R.id.llRoot).setBackgroundColor(getResources().getColor(R.color.bg_card));
        TextView title = findViewById(R.id.tv_title);
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView signIn = findViewById(R.id.btnSignIn);

        title.setTextColor(getResources().getColor(R.color.text_color_title));
        cancel.setTextColor(getResources().getColor(R.color.lenovo_primary_blue));
        signIn.setBackground(getResources().getDrawable(R.drawable.bg_button_login));
        signIn.setTextColor(getResources().getColor(R.color.white));
    }

    public final void showCanceledMessage() {
        Snackbar.make(findViewById(R.id.coordinator),
                "Authorization canceled",
                Snackbar.LENGTH_SHORT).show();
    }

    @MainThread
    public final void performTokenRequest(
            TokenRequest request,
            AuthorizationService.TokenResponseCallback callback) {
        // An unsupported client authentication method calls the callback at once on this thread
        // with a client error, so onTokenResponse takes the same failure path as a rejected
        // request.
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

    public final void recreateAuthService() {
        // Disposing first releases the old service's browser connection; the request and tab
        // intent are cleared, so callers must rebuild both afterwards.
        if (authService != null) {
            authService.dispose();
        }
        authService = createAuthService();
        authRequest.set(null);
        customTabsIntent.set(null);
    }

    public final AuthorizationService createAuthService() {
        BrowserConnectionConfig.Builder builder = new BrowserConnectionConfig.Builder();
        // Uses the current value of browser, so a service created before onLoadFinished accepts
        // any browser.
        builder.setBrowserMatcher(browser);
        builder.setConnectionBuilder(appConfig.getConnectionBuilder());

        return new AuthorizationService(this, builder.build().toAppAuthConfiguration());
    }

    @Override
    @NonNull
    public Loader<List<BrowserInfo>> onCreateLoader(int id, @Nullable Bundle args) {
        return new BrowserLoader(this);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<List<BrowserInfo>> loader, List<BrowserInfo> data) {
        // The loader can deliver again, for example after a restart; only the first list is used.
        if (browserListLoaded) return;
        browserListLoaded = true;

        Logger.debug("Browser List: " + data);

        // Prefers a browser named exactly Chrome, then the first one listed, then any browser when
        // the list is empty.
        Optional<BrowserInfo> chromeBrowser = data.stream().filter(LoginActivity::isChrome).findFirst();
        if (chromeBrowser.isPresent()) {
            browser = new BrowserMatcherByPackage(chromeBrowser.get().packageName);
        } else {
            Optional<BrowserInfo> defaultBrowser = data.stream().findFirst();
            if (defaultBrowser.isPresent()) {
                browser = new BrowserMatcherByPackage(defaultBrowser.get().packageName);
            } else {
                browser = BrowserMatchers.ANY_BROWSER;
            }
        }

        // The order matters. The service must exist before the request is built, and
        // warmUpCustomTabs reads the request through toUri. The request needs the configuration
        // and client ID that initAuth sets on the single-thread executor, so the steps are queued
        // behind it (the browser list can arrive first).
        executor.execute(() -> {
            recreateAuthService();
            // The request is rebuilt here only when initAuth has already produced a configuration
            // and client ID; otherwise prepareAuthRequest does it later, now that
            // browserListLoaded is true.
            if (authStateManager.getCurrentState().getAuthorizationServiceConfiguration() != null
                    && clientId.get() != null) {
                createAuthRequest(loginHint());
                prepareCustomTabs();
            }
        });
    }

    @Override
    public void onLoaderReset(@NonNull Loader<List<BrowserInfo>> loader) {
    }

    public static boolean isChrome(BrowserInfo info) {
        // Exact, case-sensitive match on the display name.
        return info.name.equals("Chrome");
    }

    public final void createAuthRequest(@Nullable String loginHint) {
        new StringBuilder().append("Creating auth request for login hint: ")
                .append(loginHint);
        // Builds an authorization-code request from the current configuration, client ID, redirect
        // URI and scope; setPrompt(null) omits the prompt parameter, and the result replaces
        // authRequest.
        AuthorizationRequest.Builder authRequestBuilder =
                new AuthorizationRequest.Builder(
                        authStateManager.getCurrentState().getAuthorizationServiceConfiguration(),
                        clientId.get(),
                        "code",
                        appConfig.getRedirectUri()
                ).setScope(
                        appConfig.getScope()
                );

        if (!TextUtils.isEmpty(loginHint)) {
            authRequestBuilder.setLoginHint(loginHint);
        }

        authRequestBuilder.setPrompt(null);
        authRequest.set(authRequestBuilder.build());
    }

    @MainThread
    public final void showLoginError(boolean isAuthError) {
        // Both cases restore the buttons with sign-in relabelled as retry; true shows the email
        // failure title, false also shows the phone-number notice and a generic failure title in
        // the accent colour.
        findViewById(R.id.btLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        findViewById(R.id.rlAlert).setVisibility(View.VISIBLE);
        TextView signIn = findViewById(R.id.btnSignIn);
        signIn.setText(getResources().getString(R.string.retry));
        TextView title = findViewById(R.id.tv_title);
        if (isAuthError) {
            title.setText(getResources().getString(R.string.str_login_failed_by_email));
        } else {
            TextView attention = findViewById(R.id.tv_attention);
            attention.setVisibility(View.VISIBLE);
            attention.setText(getResources().getString(R.string.str_login_failed_by_phone));
            title.setText(getResources().getString(R.string.str_login_failed));
            title.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @MainThread
    public final void logAuthState() {
        // Expects a configuration in the state, since it reads its fields directly.
        AuthState currentState = authStateManager.getCurrentState();
        AuthorizationServiceConfiguration config = currentState.getAuthorizationServiceConfiguration();
        AuthorizationServiceDiscovery tokenEndpoint = config.discoveryDoc;
        Objects.toString(config.authorizationEndpoint);
        RegistrationResponse registrationResponse = currentState.getLastRegistrationResponse();
        Objects.toString(clientId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (authService != null) authService.dispose();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The completion and cancel PendingIntents from doAuth arrive here: a user cancel closes
        // the screen with a toast, an authorization code starts the token exchange, and any other
        // result offers retry.
        AuthorizationResponse authorizationResponse = AuthorizationResponse.fromIntent(intent);
        AuthorizationException authorizationException = AuthorizationException.fromIntent(intent);

        if (AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.equals(authorizationException)) {
            HelpApp.toast(this, getString(R.string.str_login_cancelled));
            finish();
            return;
        }

        // Any response or error is recorded in the state before acting on it.
        if (authorizationResponse != null || authorizationException != null) {
            authStateManager.updateAfterAuthorization(authorizationResponse, authorizationException);
        }

        if (authorizationResponse != null && authorizationResponse.authorizationCode != null) {
            // authorization completed
            authStateManager.updateAfterAuthorization(authorizationResponse, authorizationException);
            handleAuthResponse(authorizationResponse);
        } else if (authorizationException != null) {
            showSignInRetry();
        } else {
            // Authorization flow canceled
            showSignInRetry();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStop shut the executor down, so a new one is made when the screen returns; tasks
        // dropped by that shutdown are not queued again.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // shutdownNow interrupts a doAuth waiting on the latch and discards queued tasks.
        executor.shutdownNow();
    }
}
