/*
 * Builds animation descriptors that fade a view's background with a linear interpolator;
 * createCardBackground binds a view to a fade that starts at the page color and ends at the card
 * color.
 */
package unnamed;

import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

public class CardStyles {
    public static ShimmerDrawable createColorFade(int startColor, int endColor) {
        return new ShimmerDrawable(startColor, endColor, 0.0f, 1000, new LinearInterpolator());
    }

    public static ViewAnimationInfo createCardBackground(View view) {
        return new ViewAnimationInfo.Builder().setView(view).setAnimation(createColorFade(getPageColor(), HelpApp.getInstance().getResources().getColor(R.color.bg_card, null))).build();
    }

    public static int getPageColor() {
        // The null theme argument makes getColor resolve the color without applying any theme.
        return HelpApp.getInstance().getResources().getColor(R.color.bg_page, null);
    }
}
