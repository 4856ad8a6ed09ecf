/*
 * Ties the activity to a lazily built component. Once the activity's context becomes available,
 * the component is fetched and given this activity through onNavigated, only on the first call.
 * The component manager is created under double-checked locking, and the default ViewModel factory
 * is wrapped through ViewModelFactories.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.common.base.CommonActivity;
import com.lenovo.serviceit.router.SimpleNavActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * 基础Activity
 *
 */
public abstract class BaseHiltActivity extends CommonActivity implements GeneratedComponentManager {

    /**
     * Volatile so that a manager published inside the lock is seen fully built by threads that
     * read it outside the lock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseHiltActivity() {
        // Registered in the constructor so the listener is in place before the context is attached
        // and injectOnce can fire.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * 定制你的创建过程
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * 只执行一次依赖注入
     */
    public void injectOnce() {
        if (!injected) {
            // Set before the callback, so a nested call to injectOnce during onNavigated returns
            // at once.
            injected = true;
            NavigationListener hiltActivity = (NavigationListener) generatedComponent();
            hiltActivity.onNavigated((SimpleNavActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
