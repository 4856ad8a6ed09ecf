/*
 * ConstraintLayout base that injects itself as a ProfileItemText while it is being constructed.
 * Both constructors call inject, which gets the component from a lazily created
 * ViewComponentManager and passes this view to the ProfileItemTextInjector. The injected flag
 * limits injection to one call per instance.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.serviceit.account.profile.widget.ProfileItemText;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableProfileItemLayout extends ConstraintLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;

    public boolean injected = false;

    public InjectableProfileItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    /**
     * Form that also takes a style attribute; it injects in the same way as the two-argument
     * constructor.
     */
    public InjectableProfileItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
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
        // The flag is set before injecting, so a later call does nothing; if the instance is not a
        // ProfileItemText, the cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((ProfileItemTextInjector) generatedComponent()).injectProfileItemText(
                    (ProfileItemText) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
