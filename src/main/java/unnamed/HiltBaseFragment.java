/*
 * Sets up dependency injection for PopStepTwoFragment: on attach it wraps the host context through
 * FragmentComponentManager and calls injectOnce, which hands this fragment to the component cast
 * to PopStepTwoListener. The component manager is built lazily under double-checked locking on
 * lock. getContext returns the wrapper instead of the host context, and onGetLayoutInflater
 * inflates through a wrapped context. The ViewModel factory is routed through
 * ViewModelFactories.getFragmentFactory.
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
import com.lenovo.serviceit.portal.pop.PopStepTwoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base fragment that sets up Hilt injection for {@link PopStepTwoFragment}.
 *
 * @param <T> the bound view subclass
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding>
        extends CommonFragment<T> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    private void injectContextIfNeeded() {
        // The wrapper is built once and then reused, so later calls keep the first wrapper even if
        // the host context changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on lock: after the first creation no thread synchronizes, and the
        // second check stops two racing threads from building two managers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Returns null whenever there is no host context, so a detached fragment reports no
        // context.
        if (super.getContext() == null) {
            return null;
        }
        // Builds the wrapper on first request, so getContext also works when it is called before
        // either onAttach overload.
        injectContextIfNeeded();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void injectOnce() {
        // Both onAttach overloads reach this method; the flag, set before the call, limits
        // injection to one run per fragment instance.
        if (!injected) {
            injected = true;
            ((PopStepTwoListener) generatedComponent()).onStepTwoReady((PopStepTwoFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection, so injected code that asks for the context gets
        // the wrapped one.
        injectContextIfNeeded();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentLayoutInflater =
                super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the parent inflater in a new wrapper rather than reusing contextWrapper.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(parentLayoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        ContextWrapper wrapper = contextWrapper;
        // On the first attach the wrapper is null and the check passes; afterwards it fails with
        // the message unless the activity found in the existing wrapper is the one passed in.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        injectOnce();
    }
}
