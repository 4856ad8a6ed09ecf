/*
 * Hilt base fragment that, on attach, wraps the host context in a component-aware ContextWrapper
 * and injects a SearchProductNumberFragment through SearchProductNumberComponent. The component
 * manager is created lazily with double-checked locking on componentLock, and the volatile field
 * makes the published manager visible to other threads. getContext, onGetLayoutInflater and the
 * view-model factory each go through FragmentComponentManager, so inflated views and view models
 * can reach the fragment's component.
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
import com.lenovo.serviceit.support.selectproduct.SearchProductNumberFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SearchProductNumberFragmentBase<T extends ViewDataBinding> extends CommonFragment<T> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;
    public boolean injected = false;

    /**
     * The wrapper is built only once, from the raw super context, and the same wrapper is reused
     * on later calls.
     */
    private void injectIfNeeded() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    public void inject() {
        // Both onAttach overloads call this method, and the flag keeps the fragment from being
        // injected twice.
        if (!injected) {
            injected = true;
            SearchProductNumberComponent component = (SearchProductNumberComponent) generatedComponent();
            // The cast throws ClassCastException unless the concrete fragment is a
            // SearchProductNumberFragment.
            SearchProductNumberFragment search = (SearchProductNumberFragment) UnsafeCasts.unsafeCast(this);
            component.inject(search);
        }
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        // Callers receive the component wrapper rather than the raw host context. This is why
        // injectIfNeeded must run before the wrapper is returned.
        injectIfNeeded();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Context newBase = componentContext;
        // On a repeated attach, the activity behind the existing wrapper must be the new one;
        // otherwise checkState fails with this message.
        dagger.hilt.internal.Preconditions.checkState(newBase == null || FragmentComponentManager.findActivity(newBase) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a wrapped context, so views inflated by this fragment can see its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed in, so view models that don't need Hilt are still created
        // the usual way.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
