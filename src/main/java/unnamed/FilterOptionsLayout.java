/*
 * Base ConstraintLayout that injects dependencies into itself as a FilterOptionsView during
 * construction. inject lazily creates a ViewComponentManager, takes its generated component, and
 * passes this view to the component's injector a single time.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.serviceit.support.knowledge.FilterOptionsView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class FilterOptionsLayout extends ConstraintLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    /**
     * Guards inject so that repeated calls inject at most once.
     */
    public boolean injected;

    public FilterOptionsLayout(
            Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Injection runs in this constructor, so injected fields are set before any subclass
        // constructor body runs.
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ViewComponentManager componentManager() {
        // Created lazily on first use, with no synchronization.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        boolean runtimeError = false;
        return new ViewComponentManager(this, runtimeError);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call does not inject a second
            // time.
            injected = true;
            ((FilterOptionsViewInjector) generatedComponent()).injectFilterOptionsView((FilterOptionsView) UnsafeCasts.unsafeCast(this));
        }

    }
}
