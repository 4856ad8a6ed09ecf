package unnamed;

/**
 * The answer to the permission reminder: the user went to the settings (confirm, which finishes
 * the asking page) or cancelled.
 */
public interface ConfirmCallback {
    default void onConfirm() {
        onFinish();
    }

    void onFinish();

    void onCancel();
}
