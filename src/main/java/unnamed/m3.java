package unnamed;

import android.app.Activity;

/**
 * Activity component builder under its short name.
 */
public interface m3 {
    m3 a(Activity activity);

    Object build();
}
