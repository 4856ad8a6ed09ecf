/*
 * Base class for a fragment that gets its dependencies from a Hilt fragment component. The
 * component manager is created lazily under double-checked locking. FragmentComponentManager wraps
 * the fragment's context and layout inflater, so lookups and inflated views see the wrapped
 * context. Both onAttach overloads set up that context first and then call inject, which runs only
 * once and hands this fragment to the generated component. The Activity overload also checks that
 * a repeat attach uses the same activity.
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

import com.lenovo.serviceit.account.myaddresses.AddressDetailFragment;
import com.lenovo.serviceit.common.base.CommonFragment;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AddressDetailFragmentBase<T extends ViewDataBinding> extends CommonFragment<T> implements GeneratedComponentManager {
    /**
     * Wrapped context, built on the first attach or on the first getContext call while the
     * superclass context is non-null, and kept after that.
     */
    public ContextWrapper baseContext;
    /**
     * volatile so that the unlocked null check in getComponentManager sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag makes sure the fragment is handed to the
     * component only once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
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
        // Returns null whenever the superclass context is null, so a detached fragment reports
        // no context.
        if (super.getContext() == null) {
            return null;
        }
        initBaseContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels are created through the Hilt factory for this
        // fragment, with the superclass factory passed in as the fallback.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public final void initBaseContext() {
        // The wrapper is built once and then kept, which is why onAttach(Activity) checks that a
        // later attach belongs to the same activity.
        if (baseContext == null) {
            baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The generated component provides the injector for this fragment
            AddressDetailListener listener = (AddressDetailListener) generatedComponent();
            listener.onAddressDetailClick((AddressDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initBaseContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflating from the wrapped context means views created by this inflater carry the
        // fragment's wrapped context rather than the plain activity context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initBaseContext runs: null means this is the first attach; otherwise the
        // existing wrapper must resolve to the same activity, or checkState throws with the
        // message below.
        ContextWrapper contextWrapper = baseContext;
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initBaseContext();
        inject();
    }
}
