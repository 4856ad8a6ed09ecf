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
import com.lenovo.serviceit.support.knowledge.video.VideoPlayFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Fragment base for video playback that builds its component lazily, wraps its context once, and
 * injects on attach.
 */
public abstract class BaseVideoHiltFragment<T extends ViewDataBinding> extends CommonFragment<T> implements GeneratedComponentManager {
    // Cached ContextWrapper around the fragment's base context.
    public ContextWrapper contextWrapper;
    // Generated component reference.
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    // Set once the fragment has been injected, so injection runs only once.
    public boolean injected = false;

    /**
     * Set the base {@link Context} for {@code contextWrapper}.
     */
    private void initContextWrapper() {
        // Built once; a later change of base context does not replace the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the component manager. This creates a new instance if it was not previously created.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once
        // set, and the inner check prevents creating two managers.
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
        // Before attach there is no base context or wrapper, so null is returned rather than a
        // wrapper around null.
        if (super.getContext() == null) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the component manager. This method allows subclasses to override the creation
     * of the component manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the Fragment if it is not already injected.
     * <p>
     * This method allows subclasses to override when injection is appropriate.
     */
    public void inject() {
        if (!injected) {
            // Flag is set before injecting, so calls from both onAttach overloads inject only
            // once.
            injected = true;
            ((VideoFragmentCommonHiltBinding) generatedComponent()).bindVideoFragment((VideoPlayFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper exists before inject() builds the component.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here receive a context wrapped with this fragment, not the plain inflater
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast if attached again to a different activity, since the cached wrapper would
        // still point to the old one.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
