/*
 * Adapts the platform OverScroller to the ScrollerBase interface, and each override passes its
 * arguments or result through unchanged.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

/**
 * OverScroller exists from API level 9, and this annotation tells lint that the class is only used
 * at that level or above.
 */
@TargetApi(9)
public class FlingScroller extends ScrollerBase {
	
	public final OverScroller scroller;
	public boolean flinging = false;
	
	public FlingScroller(Context context) {
		scroller = new OverScroller(context);
	}
	@Override
	public void fling(int startX, int startY, int velocityX, int velocityY,
			int minX, int maxX, int minY, int maxY, int overX, int overY) {
		// Bounds and overscroll distances are handed to OverScroller as given, with no clamping or
		// checks here.
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY,
				overX, overY);		
	}
	@Override
	public boolean isFinished() {
		return scroller.isFinished();
	}
	@Override
	public void forceFinished(boolean finished) {
		scroller.forceFinished(finished);		
	}
	@Override
	public int getCurrX() {
		return scroller.getCurrX();
	}
	@Override
	public int getCurrY() {
		return scroller.getCurrY();
	}

}
