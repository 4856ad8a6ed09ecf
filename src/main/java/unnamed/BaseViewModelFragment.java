/*
 * Builds the Hilt fragment component for the inbox fragment and injects it as an InboxFragment
 * through MessageBoxCallback on first attach. Attach wraps the host context once into hiltContext,
 * which getContext then returns, and onGetLayoutInflater builds each inflater from a new wrapper,
 * so lookups reach the fragment's component. The component manager is created lazily with
 * double-checked locking on componentLock and shared by every generatedComponent call. View models
 * come from ViewModelFactories, which is given super's default factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.support.inbox.InboxFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base of the inbox fragment: builds its fragment component and injects it through
 * MessageBoxCallback.
 */
public abstract class BaseViewModelFragment extends CommonFragment<ViewDataBinding> implements GeneratedComponentManager {
    public ContextWrapper hiltContext;
    /**
     * Volatile so that the double-checked build below hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initContext() {
        if (hiltContext == null) {
            // Built once from the first host context; onAttach(Activity) compares later activities
            // against it.
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock, so threads racing past the outer check still
                // create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Returns null whenever detached, so a detached fragment reports no context.
        if (super.getContext() == null) {
            return null;
        }
        initContext();
        return hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Public and not final, so a subclass may supply its own manager; getComponentManager calls it
     * at most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Both onAttach overloads call this; the flag keeps injection to once per instance.
    public void inject() {
        if (!injected) {
            injected = true;
            ((MessageBoxCallback) generatedComponent()).injectInboxFragment((InboxFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a fragment that already holds a wrapper is attached to a different activity.
        Preconditions.checkState(
                hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

}
