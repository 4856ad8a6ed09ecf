package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils2{

    /**
     * Returns the DisplayMetrics of this context's Resources, so the values follow that context's
     * configuration.
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm;
    }
}
