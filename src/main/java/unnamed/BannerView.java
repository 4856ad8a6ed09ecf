package unnamed;

import android.view.View;

/**
 * Rounds the corners of a view (an image or card) by clipping it to a RoundOutlineProvider.
 */
public class BannerView {
    public final View view;

    public BannerView(View view) {
        this.view = view;
    }

    public void setCornerRadius(float radius) {
        view.setOutlineProvider(new RoundOutlineProvider(radius));
        view.setClipToOutline(true);
    }

    public void setRadius(float radius) {
        setCornerRadius(radius);
    }
}
