package unnamed;

/**
 * Answer of an account SDK input dialog (for example a captcha): the two values entered, or
 * cancel.
 */
public interface AccountNameCallback {
    void onResult(String first, String second);

    void onCancel();
}
