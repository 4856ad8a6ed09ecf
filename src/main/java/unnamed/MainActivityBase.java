/*
 * Activity base that creates its ActivityComponentManager on first use and injects itself at most
 * once when its context becomes available. The constructor registers the listener, and
 * onContextAvailable calls inject. inject resolves generatedComponent through getComponentManager
 * and calls injectMain with this activity cast to MainActivity. Subclasses can override
 * createComponent to supply a different manager.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.MainActivity;
import com.lenovo.serviceit.common.base.CommonActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MainActivityBase extends CommonActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MainActivityBase() {
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * The outer null check skips taking componentLock once the manager exists. The second check
     * inside the lock stops two racing threads from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMain((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
