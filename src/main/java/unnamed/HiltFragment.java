/*
 * Base fragment that sends its context and layout inflater through Hilt's
 * FragmentComponentManager. Both onAttach overloads make sure the context wrapper exists and then
 * call inject, which works once per instance through the injector cast from generatedComponent.
 * The component manager is built lazily under componentLock, and the default ViewModel factory is
 * passed through ViewModelFactories.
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
import com.lenovo.serviceit.support.search.SearchFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@link SearchFragment} that wraps the fragment's context for Hilt and injects its members on attach.
 */
public abstract class HiltFragment<T extends ViewDataBinding> extends CommonFragment<T> implements GeneratedComponentManager {

    // Hilt context wrapper around the fragment's base context.
    public ContextWrapper componentContext;

    // Whether {@link #inject()} has been called.
    public boolean injected = false;

    /**
     * Guards the lazy creation of componentManager in getComponentManager.
     */
    public final Object componentLock = new Object();

    public void inject() {
        // The flag means repeated attaches inject only once.
        if (!injected) {
            injected = true;
            ((SearchFragmentInjector) generatedComponent()).injectSearchFragment((SearchFragment) UnsafeCasts.unsafeCast(this));
        }
    }




    /**
     * Returns null whenever super reports no context, so a detached fragment reports no
     * context.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }


    /**
     * Creates the Hilt context wrapper the first time it is needed.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }



    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A wrapper left from an earlier attach must belong to this same activity. Attaching to a
        // different activity fails the state check instead of keeping a stale wrapper.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // This overload makes no activity check; it only ensures the wrapper exists and then
        // injects.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater from super, so views this fragment inflates get the Hilt context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    /**
     * Called by getComponentManager under the lock the first time a manager is needed.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Lazily created with double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * volatile so that the unlocked first read in getComponentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;



    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory from super to ViewModelFactories.getFragmentFactory, and the
        // factory it returns is the one used.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
