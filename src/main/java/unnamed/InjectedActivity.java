/*
 * Base activity that runs dependency injection once a context becomes available and owns a lazily
 * built component. The constructor registers a context listener whose callback calls
 * injectActivity, which fetches the component through generatedComponent and getComponentManager
 * and injects this activity as a BackLightActivity. The injected flag limits injection to a single
 * run, and the default ViewModel factory is the superclass factory wrapped by
 * ViewModelFactories.getActivityFactory.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.common.base.CommonActivity;
import com.lenovo.serviceit.support.diagnose.activity.BackLightActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedActivity extends CommonActivity implements GeneratedComponentManager {
    /**
     * Guards creation of componentManager; because the field is volatile, the double-checked read
     * sees only a fully built manager.
     */
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public InjectedActivity() {
        registerContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Registers to listen for context on the Activity
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    // Lazily creates the component manager once.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();

                }
            }
        }
        return componentManager;
    }
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    public void injectActivity() {
        if (!injected) {
            // Setting the flag first means a repeated context callback never injects twice.
            injected = true;
            // unsafe cast
            ((BackLightActivityInjector) generatedComponent()).injectBackLightActivity((BackLightActivity) UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
