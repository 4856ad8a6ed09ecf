/*
 * Converts between dp, sp and pixels and reads screen sizes, using the display metrics of a given
 * context or, in the context-free methods, of the HelpApp instance's resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.lenovo.serviceit.HelpApp;

/**
 * Unit conversions and screen sizes, from the application's resources or a given context.
 */
public class DisplayUtils {

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dpValue) {
        return (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int dpToPx(float dpValue)
    {
        return (int) ((dpValue * HelpApp.getInstance().getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * scaledDensity includes the user's font scale, and the result is rounded to a whole number
     * even though the return type is float: 42 px at scaledDensity 3 gives 14.0.
     */
    public static float pxToSp(float pxValue)
    {
        final float fontScale = HelpApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static float spToPx(float spValue)
    {
        final float fontScale = HelpApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * If the system defines no such dimen, getIdentifier returns 0 and getDimensionPixelSize
     * throws Resources.NotFoundException.
     */
    public static int getNavigationBarHeight()
    {
        Resources resources = HelpApp.getInstance().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm;
    }
}
