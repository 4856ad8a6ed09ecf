/*
 * ConstraintLayout base that injects its dependencies as soon as it is constructed. The
 * constructor calls inject, which marks the view as injected, gets the component through the
 * lazily created ViewComponentManager, and binds this view as a FilterView.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.serviceit.support.knowledge.FilterView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFilterLayout extends ConstraintLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;

    public boolean injected = false;

    public InjectableFilterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public final ViewComponentManager getComponentManager() {
        // Created lazily without locking; createComponentManager can be overridden to supply a
        // different manager.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public void inject() {
        if (!injected) {
            // The guard flag is set first, so any later inject call does nothing; the instance
            // must be a FilterView, or the cast fails.
            injected = true;
            ((FilterViewBinder) generatedComponent()).bind(
                    (FilterView) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
