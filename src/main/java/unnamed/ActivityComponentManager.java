package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds one component for its activity lazily and caches it. The constructor casts to
 * ComponentActivity, so other Activity types throw ClassCastException.
 */
public class ActivityComponentManager implements GeneratedComponentManager<Object> {

    // component is a volatile for double-checked locking
    public volatile Object component;
    public final Object componentLock = new Object();
    public final Activity activity;
    public final GeneratedComponentManager<ActivityComponent> activityRetainedComponentManager;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
        activityRetainedComponentManager = new ActivityComponentHolder((ComponentActivity) activity);
    }

    // Only called when a lock is already held.
    public Object createComponent() {
        // The Application must implement GeneratedComponentManager; a plain Application gets its own
        // message, separate from other classes.
        if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
            if (Application.class.equals(activity.getApplication().getClass())) {
                throw new IllegalStateException(
                        "Hilt Activity must be attached to an @HiltAndroidApp Application. Did you forget"
                                + " to specify your Application's class name in your manifest's <application />'s"
                                + " android:name attribute?");
            }
            throw new IllegalStateException(
                    "Hilt Activity must be attached to an @AndroidEntryPoint Application. Found: "
                            + String.valueOf(activity.getApplication().getClass()));
        }
        return EntryPoints.get(activityRetainedComponentManager, ActivityComponentBuilderEntryPoint.class)
                .activityComponentBuilder()
                .activity(activity)
                .build();
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking on the volatile field keeps createComponent() to one call, as it
        // expects the lock held.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public interface ActivityComponentBuilderEntryPoint {
        ActivityComponentBuilder activityComponentBuilder();
    }

}
