/*
 * Injects a PopNoInvoiceDialogFragment once by calling onDialogShown on the component from a
 * lazily created FragmentComponentManager. It also wraps the fragment's context and layout
 * inflater through FragmentComponentManager.createContextWrapper. Both onAttach overloads create
 * the wrapper and call injectIfNeeded, and the null check and the injected flag keep each of these
 * to a single time. The Activity overload also refuses a reattach to a different activity. The
 * component manager is built with double-checked locking on componentLock.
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

import com.lenovo.serviceit.common.base.CommonDialogFragment;
import com.lenovo.serviceit.portal.pop.PopNoInvoiceDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PopNoInvoiceDialogFragmentBase<T extends ViewDataBinding> extends CommonDialogFragment<T>
        implements GeneratedComponentManager {

    /** A {@link ContextWrapper} for the component */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is required here: the overridden getContext calls this method, so
            // using it would recurse while the wrapper is still null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Returns null whenever super has no context, so a detached fragment reports no context.
     */
    @Override
    public Context getContext() {
        // After a detach and reattach, the wrapper built on the first attach is still returned.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the inflater is built on every call.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper c = contextWrapper;
        // Passes on the first attach, when no wrapper exists, or when the wrapper's activity is
        // the one now attaching; otherwise checkState fails with this message.
        Preconditions.checkState(
                c == null
                        || FragmentComponentManager.findActivity(c) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();
        injectIfNeeded();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // The unlocked check avoids taking the lock once the manager is set.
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
     * Makes a new instance of the component holder class. A subclass can override to provide a
     * custom component.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }



    /** Hilt and Lifecycle viewmodel integration */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super .getDefaultViewModelProviderFactory());
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the injection call, so the other onAttach overload does not
            // inject again.
            injected = true;
            ((NoInvoiceDialogListener) generatedComponent())
                    .onDialogShown(((PopNoInvoiceDialogFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

}
