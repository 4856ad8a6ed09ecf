/*
 * Supplies a view outline shaped as a rounded rectangle over the whole view, using the given
 * corner radius, for clipping.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 裁剪区域
 */

public class RoundOutlineProvider extends ViewOutlineProvider {

    public float radius;

    public RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // The bounds come from the view's own width and height starting at 0,0, so the outline is
        // in the view's local coordinates.
        outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), radius);
    }
}
