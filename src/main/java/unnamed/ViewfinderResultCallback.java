/*
 * Forwards each possible result point that ZXing reports during decoding to the viewfinder view
 * through addPoint.
 */
package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.lenovo.lsf.account.qrcode.view.ViewfinderView;

public final class ViewfinderResultCallback implements ResultPointCallback {
	public final ViewfinderView viewfinder;

	public ViewfinderResultCallback(ViewfinderView viewfinder) {
		this.viewfinder = viewfinder;
	}

	@Override
	public void foundPossibleResultPoint(final ResultPoint point) {
		viewfinder.addPoint(point);
	}

}
