/*
 * Injects ModifyNickNameDialogFragment through a fragment component that is created lazily, and
 * wraps the fragment's context and layout inflater so that its views and view models reach that
 * component. Both onAttach overloads build the context wrapper first and then call inject, which
 * runs at most once per instance. getContext hands out the wrapper only while the fragment has a
 * base context.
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

import com.lenovo.serviceit.support.selectproduct.ModifyNickNameDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of ModifyNickNameDialogFragment: wraps its context with the fragment component and
 * hands out the Hilt view model factory, so its view models get their repositories.
 */
public abstract class CommonDialogFragment<T extends ViewDataBinding> extends com.lenovo.serviceit.common.base.CommonDialogFragment<T> implements GeneratedComponentManager {
    /**
     * Being volatile, together with componentLock, lets the double-checked creation in
     * getComponentManager publish a single manager to every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Built on the first attach and then kept, so onAttach(Activity) can compare a later attach
     * with it.
     */
    public ContextWrapper contextWrapper;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check, made under the lock, means two threads that both pass the
                // first check still create only one manager.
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

    @Override
    public Context getContext() {
        // While the fragment is detached this returns null rather than a wrapper around a null
        // base.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass's default factory, together with this fragment, to
        // ViewModelFactories.
        return ViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, so a second onAttach call (both overloads can run for
        // one attach) does not inject again.
        if (!injected) {
            injected = true;
            ((CommonInfoDialogFragmentInjector) generatedComponent())
                    .injectModifyNickName((ModifyNickNameDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater's context so that views inflated for this fragment resolve the
        // fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The field is read before initContextWrapper so the check sees the wrapper from an
        // earlier attach, if there was one.
        ContextWrapper contextWrapper = this.contextWrapper;
        // A first attach passes because the wrapper is null; a later attach must be to the same
        // activity, otherwise checkState throws.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
