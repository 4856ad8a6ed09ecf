package unnamed;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds an activity component for the given activity.
 */
public interface ActivityComponentBuilderType extends ActivityComponentBuilder {
    @Override
    ActivityComponentBuilderType activity(Activity activity);

    @Override
    InjectableBase build();
}
