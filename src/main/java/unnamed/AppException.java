package unnamed;

/**
 * Result of an account SDK call that sends a code: its error code ("USS-xxxx"), or "" on success.
 */
public class AppException extends Exception {
    private final String errorCode;

    public AppException(String errorCode) {
        super(errorCode);
        this.errorCode = errorCode == null ? "" : errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
