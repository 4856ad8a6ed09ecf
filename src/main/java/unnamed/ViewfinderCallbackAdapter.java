package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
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
    public void foundPossibleResultPoint(ResultPoint point) {
        // Each reported point is forwarded to the view with the same coordinates, with no filtering
        // or coordinate mapping.
        viewfinderView.addPossibleResultPoint(new BarcodePoint(point.getX(), point.getY()));
    }
}
