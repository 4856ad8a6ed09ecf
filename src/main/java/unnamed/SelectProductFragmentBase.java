/*
 * Hilt-style base for the product selection fragment: it wraps the host context, builds a single
 * FragmentComponentManager on demand, and injects the SelectProductFragment once. Both onAttach
 * overloads call super, then initContext, then inject, so the wrapper is ready before the
 * component is used. Inflation is wrapped the same way, and the ViewModel factory is obtained from
 * ViewModelFactories.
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
import com.lenovo.serviceit.support.selectproduct.SelectProductFragment;

public abstract class SelectProductFragmentBase<T extends ViewDataBinding> extends CommonFragment<T> implements GeneratedComponentManager {
  /**
   * Created from the first non-null host context and kept afterwards, which lets
   * onAttach(Activity) detect an attach to a different activity.
   */
  public ContextWrapper hiltContext;
  /**
   * Volatile so the unsynchronized first check in getComponentManager never sees a partly built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Guards inject, which both onAttach overloads call, so injection happens only once per
   * instance.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Null whenever the host context is null; once set, hiltContext is reused while attached.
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
    // First check avoids locking on later calls; the second, under the lock, keeps concurrent
    // callers from creating two managers.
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
   * Subclasses may override this; it is called at most once per instance.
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
      // Flag is raised before injecting, so a nested call during injection does nothing.
      injected = true;
      ((SelectProductFragmentInjector) generatedComponent()).injectSelectProductFragment((SelectProductFragment) UnsafeCasts.unsafeCast(this));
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
    // Fails unless this is the first attach or the wrapper already belongs to this activity, so a
    // retained fragment cannot be attached to a new one.
    Preconditions.checkState(
            hiltContext == null || FragmentComponentManager.findActivity(hiltContext)
                    == activity, "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context bound to the fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory( /* fragment= */ this, super.getDefaultViewModelProviderFactory());
  }
}
