/*
 * Hilt scaffolding for SearchSupportFragment. The first attach builds a single context wrapper,
 * then the double-checked FragmentComponentManager yields the generated component, which is cast
 * to SearchComponent to inject this fragment. getContext returns that wrapper only while attached,
 * and inflaters are built over a fresh wrapper each time. ViewModels come from a factory that
 * ViewModelFactories wraps around the default.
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
import com.lenovo.serviceit.support.search.SearchSupportFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SearchBaseFragment<T extends ViewDataBinding> extends CommonFragment<T> implements GeneratedComponentManager {
    public ContextWrapper hiltContext;
    /**
     * Marked volatile so a thread seeing it non-null outside the lock also sees the finished
     * object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initContext() {
        if (hiltContext == null) {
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
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Detached fragments have no base context, so null is returned instead of building a
        // wrapper from null.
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

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Runs once per instance: both onAttach overloads call it, and the flag stops the second. The
     * fragment must really be a SearchSupportFragment for the cast to hold.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SearchComponent) generatedComponent()).injectSearchSupportFragment((SearchSupportFragment) UnsafeCasts.unsafeCast(this));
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
        // hiltContext is never rebuilt, so attaching to a different activity than the one it wraps
        // fails here.
        Preconditions.checkState(
                hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

}
