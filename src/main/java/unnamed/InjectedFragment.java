/*
 * Gives a data-binding fragment Hilt field injection. On attach it wraps the host context in a
 * fragment-scoped wrapper and injects the fragment once through the component, cast to
 * SearchOverInjector and SearchOverFragment. The component manager is built lazily with
 * double-checked locking, so generatedComponent can be reached from any thread. getContext and
 * onGetLayoutInflater both hand out wrapped contexts, so views inflated here see the same
 * component. The default ViewModel factory is routed through ViewModelFactories.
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
import com.lenovo.serviceit.support.search.SearchOverFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A convenience class to extend when you only want to be able to inject into a Fragment.
 * <p>
 * Injected via {@link GeneratedComponentManager}.
 *
 * @param <T> The target viewDataBinding
 */
public abstract class InjectedFragment<T extends ViewDataBinding> extends CommonFragment<T> implements GeneratedComponentManager {
    /**
     * volatile is required by the double-checked locking in getComponentManager; without it
     * another thread could see a reference to a manager that is not fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();

    /**
     * Created on first need and then reused; onAttach(Activity) compares the activity behind it
     * with the attaching one.
     */
    public ContextWrapper contextWrapper;
    /**
     * Both onAttach overloads call injectMembers, and this flag keeps the injection to a single
     * run.
     */
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Wraps super.getContext() rather than this.getContext(), which would call back into
            // this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null, so no wrapper is created and callers get null.
        if (super.getContext() == null) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    /** Returns the generated component. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Overridable factory, called at most once per instance by getComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two managers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void injectMembers() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call during injection does
            // nothing.
            injected = true;
            ((SearchOverInjector) generatedComponent()).inject((SearchOverFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's own context on each call instead of reusing contextWrapper, so
        // inflated views resolve against this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The state check above has already run, so on the first attach contextWrapper is still
        // null and passes; a later attach to the same activity reuses the existing wrapper.
        ensureContextWrapper();
        injectMembers();
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Unlike the Activity overload, this path does not check that the context matches an
        // earlier attach.
        super.onAttach(context);
        ensureContextWrapper();
        injectMembers();
    }
}
