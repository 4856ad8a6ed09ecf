package unnamed;

import com.lenovo.serviceit.zxing.view.ViewfinderView;

/**
 * Adapts the ResultPointCallback to a ViewfinderView.
 */
public final class ViewfinderCallbackAdapter implements ResultPointCallback {

    public final ViewfinderView viewfinderView;

    public ViewfinderCallbackAdapter(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void onResultPoint(Point2 point) {
        // Each reported point is forwarded to the view unchanged, with no filtering or coordinate
        // mapping.
        viewfinderView.addPossibleResultPoint(point);
    }
}
