/*
 * Base activity that wires itself into Hilt: the constructor registers a listener so inject runs
 * once a context is available, inject casts the lazily built component to SimpleActivityCallback
 * and hands it this activity, and the view model factory is wrapped for Hilt.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.common.base.CommonActivity;
import com.lenovo.serviceit.router.SimpleActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends CommonActivity implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards inject so a second context callback does not inject again.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        super();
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
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's activity factory wraps the default one rather than replacing it.
        return ViewModelFactories.getActivityFactory(this , defaultFactory);
    }

    /**
     * Overridable hook; getComponentManager calls it at most once, under componentLock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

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

    public void inject() {
        if (!injected) {
            injected = true;
            ((SimpleActivityCallback) generatedComponent()).handleActivity((SimpleActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
