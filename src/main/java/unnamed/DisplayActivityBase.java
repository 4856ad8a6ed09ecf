/*
 * Connects DisplayActivity to Hilt. The first time a context becomes available, the activity is
 * injected through a lazily built ActivityComponentManager. generatedComponent always goes through
 * getComponentManager, which creates the manager once and reuses it. inject casts the component to
 * ScreenInjector and hands it the activity. The default ViewModel factory is wrapped by
 * ViewModelFactories so view models can come from the same component.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.common.base.CommonActivity;
import com.lenovo.serviceit.support.diagnose.activity.DisplayActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of DisplayActivity: injects it through the activity component once its context is available.
 */
public abstract class DisplayActivityBase extends CommonActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public DisplayActivityBase() {
        // The listener is registered in the constructor, so injection is tied to the first moment
        // a context is available rather than to any later lifecycle call.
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
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // This is double-checked locking. The volatile field lets a second thread see the finished
        // manager without locking, and the lock makes sure only one manager is ever built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // The flag makes any further calls do nothing, so the activity is injected at most once.
        if (!injected) {
            injected = true;
            ((ScreenInjector) generatedComponent()).injectDisplay((DisplayActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
