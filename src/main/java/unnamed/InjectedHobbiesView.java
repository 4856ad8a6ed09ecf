/*
 * Injects a custom ViewGroup through Hilt while it is being constructed. Both constructors call
 * inject, which lazily builds a ViewComponentManager and asks its component, cast to
 * HobbiesViewInjector, to inject this view as a HobbiesView. Unlike the fragment variant, the
 * manager is created without any locking.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.lenovo.serviceit.account.profile.widget.HobbiesView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A convenience class to extend when you only want to be able to inject into a ViewGroup.
 * <p>
 * Injected via {@link GeneratedComponentManager}.
 */
public abstract class InjectedHobbiesView extends ViewGroup implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    /**
     * Set on the first inject call, so any later call injects nothing.
     */
    public boolean injected = false;

    public InjectedHobbiesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs inside the superclass constructor, so subclass field initializers run
        // afterwards and can overwrite fields injected here.
        inject();
    }

    public InjectedHobbiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((HobbiesViewInjector) generatedComponent()).inject((HobbiesView) UnsafeCasts.unsafeCast(this));
        }
    }
}
