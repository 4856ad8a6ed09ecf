/*
 * Hilt-style base for the home tab fragment: it wraps the host context in a component-aware
 * wrapper, builds one FragmentComponentManager lazily, and injects the HomeTabPhoneFragment once.
 * Each onAttach overload runs super, then initContext, then inject, so the wrapper exists before
 * the component is requested. getContext and layout inflation hand out wrapped contexts, and the
 * default ViewModel factory comes from ViewModelFactories.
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.portal.home.HomeTabPhoneFragment;

public abstract class HomeTabPhoneFragmentBase<T extends ViewDataBinding> extends CommonFragment<T> implements GeneratedComponentManager {
  /**
   * Built once from the first non-null host context and not cleared here, so a later attach to
   * another activity is caught by the check in onAttach(Activity).
   */
  public ContextWrapper hiltContext;
  /**
   * Volatile so the unlocked read in getComponentManager sees a fully built manager published by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Needed because both onAttach overloads call inject; without it the component would inject
   * twice.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null whenever the host context is null; while attached, the same wrapper is
    // returned.
    if (super.getContext() == null) {
      return null;
    }
    initContext();
    return hiltContext;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the outer check skips the lock after creation, and the inner check
    // stops two threads from each building a manager.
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
   * Overridable hook; getComponentManager calls it at most once per instance.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initContext() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void inject() {
    if (!injected) {
      // Set before the injection call so a re-entrant inject returns instead of injecting again.
      injected = true;
      ((HomeTabPhoneFragmentInjector) generatedComponent()).injectHomeTabPhoneFragment((HomeTabPhoneFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet or when the wrapper's activity is this one; a fragment
    // reattached to a different activity fails the state check.
    boolean isInTestMode =
        hiltContext == null
            || FragmentComponentManager.findActivity(hiltContext) == activity;
    Preconditions.checkState(
        isInTestMode, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater gives views inflated by this fragment a context tied to its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory( /* fragment= */ this, super.getDefaultViewModelProviderFactory());
  }
}
