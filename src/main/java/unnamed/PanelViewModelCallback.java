package unnamed;

/**
 * A view model shared by the panels of SupportMultiPanelActivity that is told when the screen
 * changes (size or orientation).
 */
public interface PanelViewModelCallback {
    void onScreenChanged(android.app.Activity activity);
}
