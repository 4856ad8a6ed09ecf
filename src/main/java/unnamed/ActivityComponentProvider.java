package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds the activity component once, from the retained component that the activity's
 * view-model store keeps across configuration changes.
 */
public class ActivityComponentProvider implements ComponentManagerOwner<Object> {

    public volatile Object component;
    public final Object componentLock = new Object();
    public final Activity activity;
    public final ActivityComponentHolder retainedComponentManager;

    public ActivityComponentProvider(Activity activity) {
        this.activity = activity;
        this.retainedComponentManager = new ActivityComponentHolder((ComponentActivity) activity);
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public Object createComponent() {
        if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
            if (Application.class.equals(activity.getApplication().getClass())) {
                throw new IllegalStateException(
                        "Hilt Activity must be attached to an @HiltAndroidApp Application. Did you forget"
                                + " to specify your Application's class name in your manifest's <application />'s"
                                + " android:name attribute?");
            }
            throw new IllegalStateException(
                    "Hilt Activity must be attached to an @AndroidEntryPoint Application. Found: "
                            + activity.getApplication().getClass());
        }
        return ComponentUtils.getComponent(retainedComponentManager, ActivityComponentBuilderEntryPoint.class)
                .newActivityBuilder()
                .activity(activity)
                .build();
    }

    public interface ActivityComponentBuilderEntryPoint {
        ActivityComponentBuilderType newActivityBuilder();
    }
}
