/*
 * Base web fragment that gives Hilt a fragment-scoped component and injects when attached. Both
 * onAttach overloads first call ensureContext(), which wraps the base context once through
 * FragmentComponentManager. They then call inject(), which casts the generated component to
 * ForumFragmentListener and hands this fragment, cast to ForumFragment, to onForumFragment.
 * getContext and the layout inflater expose Hilt-wrapped contexts instead of the raw ones. The
 * component manager is created lazily under componentLock.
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

import com.lenovo.serviceit.portal.forum.ForumFragment;
import com.lenovo.serviceit.supportweb.core.CommonMultiWebFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for {@link CommonMultiWebFragment} that injects into {@link ForumFragment} once attached.
 */
public abstract class HiltMultiWebFragment<T extends ViewDataBinding> extends CommonMultiWebFragment<T> implements GeneratedComponentManager {

    /**
     * Created on the first attach and then kept. getContext returns it in place of the base
     * context.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject(), so this flag keeps injection to a single run per
     * instance.
     */
    public boolean injected = false;

    private void ensureContext() {
        if (contextWrapper == null) {
            // Wraps super.getContext() so that lookups through the fragment's context resolve via
            // Hilt. Only the first call creates the wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    // Lazily creates the component manager with double-checked locking.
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

    /** Performs field injection once. */
    public void inject() {
        if (!injected) {
            injected = true;
            final ForumFragmentListener children = ((ForumFragmentListener) (generatedComponent()));
            ForumFragment fragment = UnsafeCasts.unsafeCast(this);
            children.onForumFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While the fragment is detached this returns null, instead of building a wrapper around a
        // missing base context.
        if (super.getContext() == null) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Unlike contextWrapper, this builds a fresh wrapper around the inflater from super on
        // every call. Views inflated by this fragment therefore also resolve through Hilt.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper already exists for a different activity, meaning the same fragment
        // instance was re-attached elsewhere. A first attach, or a re-attach to the same activity,
        // passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be" +
                        " retained.");
        ensureContext();
        inject();
    }
}
