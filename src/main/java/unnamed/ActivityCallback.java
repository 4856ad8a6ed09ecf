package unnamed;

/**
 * Buttons of a {@link DialogUtil} dialog: the dialog was cancelled, the OK button, the other
 * button.
 */
public interface ActivityCallback {
    void onDialogCancel();

    void onCallback();

    void onClose();
}
