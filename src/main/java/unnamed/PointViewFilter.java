/*
 * Tests views against an anchor point, unless a delegate filter is set, which then answers both
 * accepts and rejects; strict only affects rejects.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class PointViewFilter implements ViewFilter {

    public boolean strict = true;

    public PointF anchor;

    public ViewFilter delegate;

    @Override
    public boolean accepts(View view) {
        if (delegate != null) {
            return delegate.accepts(view);
        }
        return ViewPointUtils.accepts(view, anchor);
    }

    @Override
    public boolean rejects(View view) {
        if (delegate != null) {
            return delegate.rejects(view);
        }
        return ViewPointUtils.rejects(view, anchor, strict);
    }
}
