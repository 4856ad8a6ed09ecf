/*
 * Base fragment that wires itself into Hilt: on attach it builds a context wrapper around the host
 * context and injects itself once through the lazily created FragmentComponentManager. getContext
 * and onGetLayoutInflater hand out wrapped contexts, so code that resolves dependencies from the
 * context sees this fragment's component. Both onAttach overloads run the same initContext then
 * injectIfNeeded sequence.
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
import com.lenovo.serviceit.support.iws.IwsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class IwsFragmentBase<T extends ViewDataBinding> extends CommonFragment<T>
        implements GeneratedComponentManager {

    /**
     * Created once, from the first non-null host context; later calls reuse it.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile for the double-checked locking in getComponentManager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Before attach there is no host context, so null is returned and no wrapper is made.
        if (super.getContext() == null) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // The default factory is wrapped by Hilt's fragment factory instead of being replaced.
        return ViewModelFactories.getFragmentFactory(this , defaultFactory);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Overridable hook; getComponentManager calls it at most once, under componentLock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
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

    /** Injects this fragment once; later calls do nothing. */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((IwsFragmentCallback) generatedComponent()).onFragmentLoaded((IwsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /** Upon attach, ensure that injection is initiated if necessary. */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    /** Upon attach, ensure that injection is initiated if necessary. */
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing context wrapper must belong to the activity being attached.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the inflater on each call, so inflated views get a context
        // tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
