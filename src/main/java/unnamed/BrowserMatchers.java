package unnamed;

/**
 * Browser filters for the sign-in flow.
 */
public final class BrowserMatchers {
    /**
     * Accepts every browser; AppAuth then prefers one that supports custom tabs.
     */
    public static final ItemFilter ANY_BROWSER = signatureInfo -> true;
    public static final ItemFilter DEFAULT = ANY_BROWSER;

    private BrowserMatchers() {
    }
}
