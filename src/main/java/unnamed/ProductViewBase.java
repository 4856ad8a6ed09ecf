/*
 * FrameLayout base that wires Hilt injection for a view. The constructor calls inject, which
 * builds a ViewComponentManager on first use and asks it for the generated component. That
 * component is cast to CurProductViewInjector, which injects this view as a CurProductView. The
 * injected flag keeps injection to once per instance.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.lenovo.serviceit.support.selectproduct.CurProductView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProductViewBase extends FrameLayout implements GeneratedComponentManager {

    public ViewComponentManager componentManager;
    public boolean injected = false;

    /**
     * inject runs inside this constructor, before any subclass field initializers execute.
     */
    public ProductViewBase(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public void inject() {
        // Any later call to inject after construction hits this guard and does nothing.
        if (!injected) {
            injected = true;
            ((CurProductViewInjector) this.generatedComponent()).injectCurProductView(UnsafeCasts.<CurProductView>unsafeCast(this));
        }
    }
}
