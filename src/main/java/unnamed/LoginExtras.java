package unnamed;

/**
 * Argument keys of the password sign-in page.
 */
public final class LoginExtras {
    /**
     * A positive value signs in at once with the remembered account.
     */
    public static final String KEY_AUTO_LOGIN = "key_auto_login";

    private LoginExtras() {
    }
}
