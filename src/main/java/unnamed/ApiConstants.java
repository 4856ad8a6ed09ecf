package unnamed;

/**
 * Account API addresses built on the base URL.
 */
public final class ApiConstants {
    /** The signed-in user's info for an access token (%s). */
    public static final String TOKEN_URL_FORMAT = AppConfig.getBaseUrl() + "oauth/userinfo?access_token=%s";

    private ApiConstants() {
    }
}
