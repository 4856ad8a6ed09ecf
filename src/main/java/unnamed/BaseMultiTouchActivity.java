/*
 * Base activity whose dependencies come from a Hilt activity component. A listener registered in
 * the constructor calls inject once the activity's context becomes available. The component
 * manager is built lazily under double-checked locking. inject casts the generated component to
 * MultiTouchCallback and hands this activity to it, guarded so it happens once.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.common.base.CommonActivity;
import com.lenovo.serviceit.support.diagnose.activity.MultiTouchActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseMultiTouchActivity extends CommonActivity implements GeneratedComponentManager {
    /**
     * volatile so that a thread doing the unlocked null check never sees a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so the component receives this activity only once per instance.
     */
    public boolean injected = false;

    public BaseMultiTouchActivity() {
        super();
        // Registering during construction ensures inject runs on the first context-available
        // dispatch and is not missed.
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
        // Wraps the default factory so ViewModels go through the Hilt activity factory, falling
        // back to the superclass factory.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The generated component provides the injector for this activity
            MultiTouchCallback callback = (MultiTouchCallback) generatedComponent();
            callback.onMultiTouch((MultiTouchActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
