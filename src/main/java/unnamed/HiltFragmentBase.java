/*
 * Hilt base for a data-binding fragment. It wraps the fragment's context in a Hilt context
 * wrapper, creates its FragmentComponentManager lazily and injects once when attached. Both
 * onAttach overloads run initBaseContext before injectOnce. injectOnce casts the component to
 * HomeFragmentListener and this fragment to SupportServiceHomeFragment, so a subclass must be a
 * SupportServiceHomeFragment.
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
import com.lenovo.serviceit.portal.service.SupportServiceHomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase<T extends ViewDataBinding> extends CommonFragment<T>
        implements GeneratedComponentManager {

    /**
     * Stays null until the first attach or getContext, and is not replaced afterwards here.
     */
    public ContextWrapper baseContext;


    public volatile FragmentComponentManager componentManager;


    public final Object componentLock = new Object();


    public boolean injected = false;

    private void initBaseContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }


    /**
     * Double-checked locking: the volatile field and componentLock make concurrent first calls
     * create a single manager.
     */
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
        // Returns null while detached instead of wrapping a null context.
        if (super.getContext() == null) {
            return null;
        }
        initBaseContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    /**
     * injected is set before the call, so a repeated attach does not inject again.
     */
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((HomeFragmentListener) generatedComponent())
                    .onHomeFragmentReady((SupportServiceHomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initBaseContext();
        injectOnce();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a re-attach to a different activity once a wrapper exists.
        Preconditions.checkState(
                baseContext == null
                        || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initBaseContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Builds a fresh wrapper around the inflater's context on each call, so inflated views use
        // the fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

}
