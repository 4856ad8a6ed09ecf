/*
 * Gives a LinearLayout subclass Hilt member injection from its constructor: inject asks
 * generatedComponent for the component, casts it to ServiceInjector and injects this view as a
 * ProductSubscribeView. The component manager is created lazily on first use, and the injected
 * flag keeps injection to one run.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lenovo.serviceit.account.myproducts.ProductSubscribeView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of ProductSubscribeView: members are injected once, from the constructor, so the view
 * model is there before the subclass sets itself up.
 */
public abstract class BaseSubscribeView extends LinearLayout implements GeneratedComponentManager {

    public ViewComponentManager componentManager;
    public boolean injected = false;

    public BaseSubscribeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super returns, so the view is built before injection; this is the only
        // constructor, so every instance is injected.
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            // Created without a lock on the first call, which comes from the constructor through
            // inject.
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a repeated call does nothing.
            injected = true;
            ((ServiceInjector) this.generatedComponent()).injectProductSubscribeView(UnsafeCasts.<ProductSubscribeView>unsafeCast(this));
        }
    }
}
