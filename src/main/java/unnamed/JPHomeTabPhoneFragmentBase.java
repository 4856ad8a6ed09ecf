/*
 * Fragment base that attaches a data-binding CommonFragment to a Hilt FragmentComponentManager. On
 * attach it builds one ContextWrapper around the base context, which getContext then hands out,
 * and runs a one-time callback passing this fragment to the generated component as a
 * HomeTabListener. The component manager is created lazily under a lock, so concurrent first calls
 * still produce a single manager. Layout inflaters get their own fresh wrapper on each call. The
 * injection casts require the concrete instance to be a JPHomeTabPhoneFragment.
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
import com.lenovo.serviceit.portal.home.JPHomeTabPhoneFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class JPHomeTabPhoneFragmentBase<T extends ViewDataBinding> extends CommonFragment<T> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully built manager
     * once another thread has published it.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;

    /**
     * A monitor used only by getComponentManager's locked section.
     */
    public final Object componentLock = new Object();

    /**
     * Set before the callback runs. Both onAttach overloads call injectOnce, and this flag limits
     * the callback to once per instance, even if it throws.
     */
    public boolean injected = false;

    /**
     * Built from super.getContext() on first call and then reused. Later calls keep the first
     * wrapper even if the base context changes.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the second null check inside the lock stops two threads that
        // both saw null from each creating a manager.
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
        // Returns null whenever the base context is null, so a detached fragment reports no
        // context.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels made with the default factory go through
        // ViewModelFactories.getFragmentFactory, which receives this fragment and the superclass
        // factory.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * 定制你的创建过程
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement HomeTabListener or
            // this object is not a JPHomeTabPhoneFragment. In that case injected is already true,
            // so there is no retry.
            HomeTabListener hiltActivity = (HomeTabListener)generatedComponent();
            hiltActivity.onHomeTabAttached((JPHomeTabPhoneFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injectOnce, so anything the callback reads through
        // getContext gets the wrapped context.
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps each inflater in a new context tied to this fragment, separate from the stored
        // contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * @see #onAttach(Context)
     */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Make sure that an existing context wrapper belongs to the activity being attached.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // When the check passes with an existing wrapper, that wrapper is reused and not rebuilt.
        ensureContextWrapper();

        injectOnce();
    }
}
