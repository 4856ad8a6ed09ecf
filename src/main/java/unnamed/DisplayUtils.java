package unnamed;

import android.content.Context;

/**
 * DisplayUtils3 with the context-taking forms that some callers use.
 */
public class DisplayUtils extends DisplayUtils3 {

    public static int dpToPx(Context context, float dpValue) {
        return (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
