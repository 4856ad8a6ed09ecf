package unnamed;

/**
 * Result codes that the product screens test for, besides those ErrorMessageResolver words.
 */
public final class ErrorCodes {
    /** A required parameter was empty; raised on the app side before anything is sent. */
    public static final int PARAM_NULL = 1001;
    public static final int PARAMS_NULL = PARAM_NULL;
    /** No product is known for the serial number that was looked up. */
    public static final String PRODUCT_NOT_FOUND = "0706";
    /** A search found no record. */
    public static final String NO_DATA = "404";
    /** The product number matched no machine type (same code as ErrorMessageResolver's invalid MTM). */
    public static final String NOT_MATCHED = "0708";

    private ErrorCodes() {
    }

    /**
     * Server-side failures ("0135", "0998", "0999"), whose message the server words itself and the
     * app shows as it comes.
     */
    public static boolean isDirectMessage(String code) {
        return "0135".equals(code) || "0998".equals(code) || "0999".equals(code);
    }
}
