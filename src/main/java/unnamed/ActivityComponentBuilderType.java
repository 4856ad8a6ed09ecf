package unnamed;

import android.app.Activity;

/**
 * Builds an activity component for the given activity.
 */
public interface ActivityComponentBuilderType extends m3 {
    ActivityComponentBuilderType activity(Activity activity);

    @Override
    InjectableBase build();

    @Override
    default m3 a(Activity activity) {
        return activity(activity);
    }
}
