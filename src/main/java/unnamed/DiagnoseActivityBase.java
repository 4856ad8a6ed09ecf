/*
 * Supplies Hilt injection for DiagnoseActivity. The constructor registers a listener, and once the
 * activity has a Context it calls inject(), which asks the lazily built component to populate the
 * activity. The default ViewModel factory is passed to ViewModelFactories together with this
 * activity.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.common.base.CommonActivity;
import com.lenovo.serviceit.support.diagnose.activity.DiagnoseActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DiagnoseActivityBase extends CommonActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public DiagnoseActivityBase() {
        // Registered at construction so the listener is already in place when the activity
        // receives its Context.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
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
        return ViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside it stops two threads that both saw null from building two
        // managers.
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
        // The flag makes repeated calls no-ops; the cast to DiagnoseActivity fails with
        // ClassCastException for any subclass that is not one.
        if (!injected) {
            injected = true;
            ((DiagnoseActivityInjector) generatedComponent())
                    .injectDiagnoseActivity((DiagnoseActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
