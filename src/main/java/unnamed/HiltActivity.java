/*
 * Base activity that wires up Hilt injection. The constructor registers a context-available
 * listener that calls inject(). inject() fetches the generated component through the lazily
 * created ActivityComponentManager, casts it to SchemeActivityListener, and passes this activity,
 * cast to SchemeActivity, to handleScheme. The injected flag stops that hand-off from repeating on
 * the same instance.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.common.base.CommonActivity;
import com.lenovo.serviceit.start.SchemeActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for {@link CommonActivity} that injects into {@link SchemeActivity} once a context is available.
 */
public abstract class HiltActivity extends CommonActivity implements GeneratedComponentManager {

    /**
     * This field is volatile so that the unlocked first null check in getComponentManager sees a
     * fully published manager created on another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * inject() sets this before calling into the component, so any later or nested call to
     * inject() skips the hand-off.
     */
    public boolean injected = false;

    public HiltActivity() {
        super();
        // Registering here means injection runs when the activity first gets a context, and no
        // subclass has to call inject() itself.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels created for this activity go through Hilt's
        // activity factory lookup.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses can override this to supply a different manager. getComponentManager calls it at
     * most once per instance, while holding componentLock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /** Performs field injection once. */
    public void inject() {
        if (!injected) {
            injected = true;
            final SchemeActivityListener children = ((SchemeActivityListener) (generatedComponent()));
            // unsafeCast performs no check, so this instance must really be a SchemeActivity.
            SchemeActivity activity = UnsafeCasts.unsafeCast(this);
            children.handleScheme(activity);
        }
    }
}
