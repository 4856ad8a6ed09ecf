package unnamed;

/**
 * AccountErrorMessages's code-to-message table under the names some callers use.
 */
public final class ErrorMessages {

    public static String getErrorMessage(String errorCode) {
        return AccountErrorMessages.getErrorMessage(errorCode);
    }

    public static String getMessage(String errorCode) {
        return AccountErrorMessages.getErrorMessage(errorCode);
    }
}
