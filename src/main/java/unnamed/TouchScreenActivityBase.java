/*
 * Hands a TouchScreenActivity to the onTouchScreen method of the component returned by a lazily
 * created ActivityComponentManager, once per instance. A context-available listener registered in
 * the constructor triggers this, so it waits until the activity has a context. Double-checked
 * locking on componentLock, with the volatile field, builds the manager at most once across
 * threads. The default ViewModel factory is the superclass factory wrapped by ViewModelFactories.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.common.base.CommonActivity;
import com.lenovo.serviceit.support.diagnose.activity.TouchScreenActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class TouchScreenActivityBase extends CommonActivity
    implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public TouchScreenActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectIfNeeded();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager()
        .generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getActivityFactory(this, super
        .getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // The unlocked check is the fast path once the manager is set; the second check inside the
    // lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((TouchScreenListener) generatedComponent()).onTouchScreen(((TouchScreenActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
