package unnamed;

import com.lenovo.lsf.account.qrcode.view.ViewfinderView;

/**
 * Passes every reported point unchanged to the viewfinder's addPoint.
 */
public final class ViewfinderResultCallback implements ResultPointCallback {
	public final ViewfinderView viewfinder;

	public ViewfinderResultCallback(ViewfinderView viewfinder) {
		this.viewfinder = viewfinder;
	}

	@Override
	public void onResultPoint(final Point2 point) {
		viewfinder.addPoint(point);
	}

}
