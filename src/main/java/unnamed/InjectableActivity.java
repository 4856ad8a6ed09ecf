/*
 * Base activity that builds its dependency component lazily and injects itself once its context
 * becomes available. The constructor registers a context listener that calls inject. inject takes
 * the component from generatedComponent, which delegates to the lazily created
 * ActivityComponentManager, treats it as a WelcomeCallback and attaches the activity. The default
 * ViewModel factory is also routed through ViewModelFactories.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.common.base.CommonActivity;
import com.lenovo.serviceit.start.WelcomeActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends CommonActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();

    /**
     * Volatile so that the double-checked creation in getActivityComponent hands a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager activityComponent;

    public boolean injected = false;

    public InjectableActivity() {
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
        return getActivityComponent().generatedComponent();
    }

    public ActivityComponentManager createActivityComponent() {
        return new ActivityComponentManager(this);
    }


    public final ActivityComponentManager getActivityComponent() {
        if (activityComponent == null) {
            synchronized (componentLock) {
                if (activityComponent == null) {
                    activityComponent = createActivityComponent();
                }
            }
        }
        return activityComponent;
    }

    public void inject() {
        if (!injected) {
            // The flag is set before attaching, so repeated context callbacks inject only once;
            // the concrete activity must be a WelcomeActivity, or the cast below throws.
            injected = true;
            ((WelcomeCallback) generatedComponent()).attach(
                    (WelcomeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
