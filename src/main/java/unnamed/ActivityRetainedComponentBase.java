/*
 * Abstract retained component whose builder entry point, when asked for an activity component
 * builder, returns the subclass's newActivityBuilder.
 */
package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Component kept in the activity's view-model store, so it outlives configuration changes.
 */
public abstract class ActivityRetainedComponentBase implements ActivityComponent,
        ActivityComponentHolder.ClearableEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponent, ViewModelFactoryMarker {

    public abstract ActivityComponentBuilderType newActivityBuilder();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // The narrower ActivityComponentBuilderType is handed out as the framework's
        // ActivityComponentBuilder type.
        return newActivityBuilder();
    }
}
