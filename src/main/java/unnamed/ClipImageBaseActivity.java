/*
 * Injects dependencies into the clip-image activity once its context exists: the constructor
 * registers a listener, the listener calls injectOnce, and injectOnce gets the component from a
 * lazily built ActivityComponentManager, casts it to ClipImageEntryPoint and injects this
 * activity. The ViewModel factory is routed through ViewModelFactories.getActivityFactory.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.account.profile.clip.ClipImageActivity;
import com.lenovo.serviceit.common.base.CommonActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ClipImageBaseActivity extends CommonActivity implements GeneratedComponentManager {
    /**
     * Volatile so that a manager published inside the lock is seen fully built by threads that
     * read it without the lock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();
    public boolean injected = false;

    public ClipImageBaseActivity() {
        super();
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectOnce();
                    }
                }
        );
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
        // Double-checked locking: the unlocked check skips synchronization once the manager
        // exists, and the check under the lock stops two racing threads from building two
        // managers.
        if (componentManager == null) {
            synchronized (lock) {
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

    public void injectOnce() {
        // The flag is set before the injection call, so a repeated context callback injects at
        // most once.
        if (!injected) {
            injected = true;
            ((ClipImageEntryPoint) generatedComponent()).injectClipImageActivity((ClipImageActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
