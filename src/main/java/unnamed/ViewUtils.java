/*
 * Resolves colors and drawables against the theme of the view's own context, so themed resources
 * follow that view; setBackground only forwards to the view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtils {

    public static int getColor2(View view,int color) {
        return view.getResources().getColor(color, view.getContext().getTheme());
    }

    public static Drawable getDrawable2(View view,int resId) {
        return view.getResources().getDrawable(resId, view.getContext().getTheme());
    }

    public static void setBackground(View view,Drawable drawable) {
        view.setBackground(drawable);
    }
}
