package unnamed;

/**
 * A group of views shown as loading placeholders: start() saves each view's content and shows
 * the placeholder background and animation; stop(), cancel() and reset() put the content back;
 * clear() also forgets the views.
 */
public class ColorConstants {
    /** The placeholder colour used when a view's info names none. */
    public static final int PLACEHOLDER_COLOR = 0xFFE0E0E0;

    public final ViewStateManager manager = new ViewStateManager();

    public void add(ViewAnimationInfo info) {
        if (info != null && info.getView() != null) {
            manager.putViewState(info);
        }
    }

    public void start() {
        manager.resetAll();
    }

    public void stop() {
        manager.restoreViews(false);
    }

    public void cancel() {
        stop();
    }

    public void reset() {
        stop();
    }

    public void clear() {
        manager.restoreViews(true);
    }
}
