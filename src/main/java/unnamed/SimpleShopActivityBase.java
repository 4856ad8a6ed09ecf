/*
 * Base activity that sets up a dependency-injection component for SimpleShopActivity. A component
 * manager is created lazily. When the activity's context becomes available, the component's
 * onSimpleShopReady is called with this activity, only once. The default ViewModel factory is also
 * wrapped so ViewModels come from the same activity component.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.common.base.CommonActivity;
import com.lenovo.serviceit.router.SimpleShopActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SimpleShopActivityBase
  extends CommonActivity
  implements GeneratedComponentManager {
   public final Object componentLock = new Object();
   /**
    * Volatile for double-checked locking in getComponentManager, so other threads see a fully
    * built manager.
    */
   public volatile ActivityComponentManager componentManager;
   public boolean injected = false;

   public SimpleShopActivityBase() {
      // Registered in the constructor so injection runs as soon as a context exists, before code
      // that relies on injected members.
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            SimpleShopActivityBase.this.injectIfNeeded();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               // Checked again under the lock so two threads can't each create a manager.
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Subclasses may override this to supply a different manager; it is called at most once per
    * activity.
    */
   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public void injectIfNeeded() {
      // The flag makes repeat context-available events a no-op, so injection happens only once.
      if (!this.injected) {
         this.injected = true;
         ((SimpleShopCallback)this.generatedComponent()).onSimpleShopReady((SimpleShopActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
