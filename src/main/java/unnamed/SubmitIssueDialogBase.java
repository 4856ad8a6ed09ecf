/*
 * Dialog fragment base that wires Hilt injection into PopSubmitIssueDialogFragment. On attach it
 * wraps the host context in a ContextWrapper tied to this fragment. It then calls inject, which
 * takes the generated component from a FragmentComponentManager built on first use and passes this
 * fragment to SubmitIssueListener.onSubmitIssue. getContext and the layout inflater both hand out
 * wrapped contexts, and the ViewModel factory goes through ViewModelFactories. The injected flag
 * keeps injection to once per instance.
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
import com.lenovo.serviceit.portal.pop.PopSubmitIssueDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SubmitIssueDialogBase<T2 extends ViewDataBinding> extends CommonDialogFragment<T2> implements GeneratedComponentManager {

    /**
     * Volatile, so the double-checked setup in getComponentManager shows other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * @return - ComponentManager created by createComponentManager()
     */
    public final FragmentComponentManager getComponentManager() {
        // The outer check skips the lock once the manager exists; the inner check, under
        // componentLock, stops two threads from both creating one.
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
     * Returns an instance of our generated ComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        // Lazy creation covers calls that arrive after super.onAttach but before onAttach builds
        // the wrapper.
        initContextWrapper();
        return contextWrapper;
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the call, so a reentrant inject during injection does
            // nothing.
            injected = true;
            ((SubmitIssueListener) generatedComponent()).onSubmitIssue((PopSubmitIssueDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater's context is wrapped with this fragment as well, so views inflated here are
        // built from the wrapped context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to this same activity; reattaching to
        // a different activity fails the check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

}
