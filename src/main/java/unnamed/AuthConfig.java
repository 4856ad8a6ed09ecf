package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * AppAuth sign-in configuration: the authorization, token and end-session endpoints of the web
 * API's sign-in service under AppConfig.getBaseUrl(), the app's client id, scope and redirect
 * URIs. The redirect scheme is the app's package name, which the manifest gives
 * RedirectUriReceiverActivity. A hash of the configuration is kept, so a changed configuration
 * can drop a stored AuthState that was made for another one.
 */
public class AuthConfig {
    private static final String PREFS_NAME = "AppConfig2";
    private static final String KEY_LAST_HASH = "lastHash";
    private static final String CLIENT_ID = "help-android";
    private static final String SCOPE = "openid profile email";
    private static final String REDIRECT_URI = "com.lenovo.serviceit:/oauth2redirect";
    private static final String END_SESSION_REDIRECT_URI = "com.lenovo.serviceit:/oauth2logout";

    private static AuthConfig instance;

    public final SharedPreferences prefs;
    public final String baseUrl;

    public AuthConfig(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String base = AppConfig.getBaseUrl();
        this.baseUrl = base.endsWith("/") ? base : base + "/";
    }

    public static synchronized AuthConfig getInstance(Context context) {
        String base = AppConfig.getBaseUrl();
        if (instance == null || !instance.baseUrl.equals(base.endsWith("/") ? base : base + "/")) {
            instance = new AuthConfig(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Endpoints must be http(s) URLs and the redirect URIs must carry a scheme.
     */
    public boolean isValid() {
        return isWebUri(getAuthEndpointUri()) && isWebUri(getTokenEndpointUri())
                && isWebUri(getEndSessionEndpointUri())
                && !TextUtils.isEmpty(getRedirectUri().getScheme())
                && !TextUtils.isEmpty(getEndSessionRedirectUri().getScheme());
    }

    private static boolean isWebUri(Uri uri) {
        return "https".equals(uri.getScheme()) || "http".equals(uri.getScheme());
    }

    public String getConfigurationHash() {
        return String.valueOf((baseUrl + CLIENT_ID + SCOPE + REDIRECT_URI + END_SESSION_REDIRECT_URI).hashCode());
    }

    public boolean hasConfigurationChanged() {
        return !getConfigurationHash().equals(prefs.getString(KEY_LAST_HASH, null));
    }

    public void acceptConfiguration() {
        prefs.edit().putString(KEY_LAST_HASH, getConfigurationHash()).apply();
    }

    /**
     * No discovery document: the endpoints below are used as they are.
     */
    @Nullable
    public Uri getDiscoveryUri() {
        return null;
    }

    @NonNull
    public Uri getAuthEndpointUri() {
        return Uri.parse(baseUrl + "oauth/authorize");
    }

    @NonNull
    public Uri getTokenEndpointUri() {
        return Uri.parse(baseUrl + "oauth/token");
    }

    /**
     * The client id is fixed, so no dynamic registration is made.
     */
    @Nullable
    public Uri getRegistrationEndpointUri() {
        return null;
    }

    @NonNull
    public Uri getEndSessionEndpointUri() {
        return Uri.parse(baseUrl + "oauth/logout");
    }

    @NonNull
    public String getClientId() {
        return CLIENT_ID;
    }

    @NonNull
    public String getScope() {
        return SCOPE;
    }

    @NonNull
    public Uri getRedirectUri() {
        return Uri.parse(REDIRECT_URI);
    }

    @NonNull
    public Uri getEndSessionRedirectUri() {
        return Uri.parse(END_SESSION_REDIRECT_URI);
    }

    @NonNull
    public UriConnectionOpener getConnectionBuilder() {
        return ConnectionBuilders.DEFAULT;
    }
}
