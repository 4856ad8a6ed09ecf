/*
 * Hilt base for a data-binding dialog fragment that injects PopAttachmentDialogFragment. The
 * context is wrapped in a Hilt context wrapper on first need, and the FragmentComponentManager is
 * created lazily under a lock. The first onAttach of either overload injects through
 * PopAttachmentDialogFragmentInjector. Because this is cast to PopAttachmentDialogFragment during
 * injection, a subclass of any other type fails with a cast error on attach.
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
import com.lenovo.serviceit.portal.pop.PopAttachmentDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PopAttachmentDialogFragmentBase<T extends ViewDataBinding> extends CommonDialogFragment<T>
        implements GeneratedComponentManager {

    /**
     * volatile, so the unlocked first read in getComponentManager sees a fully set manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectOnce; it is set before injecting and never cleared here.
     */
    public boolean injected = false;
    public ContextWrapper baseContext;
    /**
     * Creates the wrapper only once. Later attaches reuse it, and the activity check in
     * onAttach(Activity) relies on that.
     */
    private void initBaseContext() {
        if (baseContext == null) {
            Context context = super.getContext();
            baseContext = FragmentComponentManager.createContextWrapper(context, this);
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

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Null while not attached; otherwise the wrapped context, not the raw host context.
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


    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((PopAttachmentDialogFragmentInjector) generatedComponent())
                    .injectPopAttachmentDialogFragment((PopAttachmentDialogFragment) UnsafeCasts.unsafeCast(this));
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
        // Fails when a wrapper already exists for another activity, such as a retained instance
        // attached to a new activity.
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
        // Wraps the inflater's context in a new wrapper on every call rather than reusing
        // baseContext.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

}
