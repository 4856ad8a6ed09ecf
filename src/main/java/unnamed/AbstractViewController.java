/*
 * Base for a test's screen controller: it keeps the given context and listener, builds its view
 * lazily, and maps the public prepare, start and stop calls onto the subclass hooks onBind, onShow
 * and onHide.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public abstract class AbstractViewController {

    public TextView titleView;
    public View rootView;
    public DiagnoseHardware.DiagnoseItem listener;
    public Context context;

    public AbstractViewController(Context context, DiagnoseHardware.DiagnoseItem listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract void onShow();

    public abstract void onHide();

    public abstract void onBind();

    public abstract View createView();

    /**
     * The test's view, built by createView on first use.
     */
    public View getView() {
        // The view is built once and the same one is returned afterwards, so createView runs at
        // most once unless rootView is cleared.
        if (rootView == null) {
            rootView = createView();
        }
        return rootView;
    }

    public void prepare() {
        onBind();
    }

    public void start() {
        onShow();
    }

    public void stop() {
        onHide();
    }

}
