/*
 * Base activity that lazily builds an ActivityComponentManager and injects itself once its context
 * is available. The constructor registers a context listener, and when it fires inject obtains
 * generatedComponent through the double-checked getComponentManager. It then treats that component
 * as a SplashCallback and hands it this activity cast to SplashActivity. The injected flag makes
 * later listener calls do nothing, and the default ViewModel factory is wrapped by
 * ViewModelFactories for this activity.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.common.base.CommonActivity;
import com.lenovo.serviceit.start.SplashActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableSplashActivity extends CommonActivity implements GeneratedComponentManager {

    /**
     * Volatile, so the double-checked read in getComponentManager sees a fully built manager
     * created on another thread.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableSplashActivity() {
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

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /** Returns the component manager, creating it on first use. */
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
            // The flag is set before the callback runs, so a repeated or re-entrant context event
            // cannot inject twice.
            injected = true;
            ((SplashCallback) generatedComponent()).onSplashReady((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
