/*
 * Injects a CaptureActivity once, through a component taken from a lazily created
 * ActivityComponentManager. The constructor registers a context-available listener, so injection
 * runs when the activity first gets its context rather than at construction. The manager is built
 * with double-checked locking on componentLock, and the volatile field lets other threads see a
 * fully built manager. The default ViewModel factory is the superclass factory wrapped by
 * ViewModelFactories.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.common.base.CommonActivity;
import com.lenovo.serviceit.zxing.activity.CaptureActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CaptureActivityBase extends CommonActivity
    implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public CaptureActivityBase() {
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
    // The first check skips the lock once the manager exists.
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
      // The flag is set before the injection call, so a repeated context callback never injects a
      // second time.
      injected = true;
      ((CaptureComponent) generatedComponent()).injectCaptureActivity(((CaptureActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
