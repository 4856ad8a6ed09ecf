/*
 * Fragment base that links a data-binding CommonFragment to Hilt through a
 * FragmentComponentManager. Attaching stores one ContextWrapper, which getContext then returns,
 * and triggers a single injection call: the generated component, cast to FragmentInjector,
 * receives this fragment as a LocalLanguageFragment. The manager is created lazily and guarded by
 * a lock. Inflaters are wrapped separately on each request.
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
import com.lenovo.serviceit.i18n.ui.LocalLanguageFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LocalLanguageFragmentBase<T extends ViewDataBinding> extends CommonFragment<T> implements GeneratedComponentManager {
    /**
     * Created once in initContextWrapper and kept for the fragment's lifetime. onAttach(Activity)
     * checks that it still belongs to the activity being attached.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile because getComponentManager reads it outside the lock before deciding whether to
     * synchronize.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards injectFragment so the two onAttach paths and any reattach inject only once. It is set
     * before the call, so a failed injection is not repeated.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The inner recheck stops a second manager from being built when two threads pass the
        // outer check together.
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
        // Returns null while detached. Otherwise it always returns the wrapper, never the raw
        // super context.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModel creation is routed through ViewModelFactories.getFragmentFactory, with
        // this fragment and the superclass factory as inputs.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Subclasses may override this to supply another manager. It is called at most once, from
     * inside the lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectLocalLanguageFragment((LocalLanguageFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper exists before injection, so injected code that calls getContext already sees
        // it.
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a new context, not the stored contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
