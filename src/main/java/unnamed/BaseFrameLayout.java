/*
 * Gives a FrameLayout subclass Hilt member injection from its constructors: inject asks
 * generatedComponent for the component, casts it to UserInfoViewInjector and injects this view as
 * a UserInfoView. The component manager is created lazily on first use, and the injected flag
 * keeps injection to one run even if inject is called again.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.lenovo.serviceit.account.login.UserInfoView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of UserInfoView: both constructors inject once, after the FrameLayout constructor.
 */
public abstract class BaseFrameLayout extends FrameLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected = false;

    public BaseFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Injection runs after super returns, so the view is fully built as a FrameLayout before
        // its members are set.
        inject();
    }

    public BaseFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            // Created without a lock, on the first call, which comes from the constructor through
            // inject.
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public void inject() {
        // The flag is set before injecting, so a repeated call does nothing.
        if (!injected) {
            injected = true;
            ((UserInfoViewInjector) generatedComponent()).injectUserInfoView((UserInfoView) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
