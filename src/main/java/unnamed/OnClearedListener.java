package unnamed;

/**
 * Told when the retained component's view model is cleared.
 */
public interface OnClearedListener {
    void onCleared();
}
