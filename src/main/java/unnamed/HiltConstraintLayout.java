/*
 * Base ConstraintLayout that, while it is being constructed, obtains its Hilt view component and
 * passes itself, cast to HomeDeviceCaseView, to that component's onDeviceCaseReady.
 * componentManager creates the ViewComponentManager lazily on first use. The injected flag makes
 * the callback run at most once per instance.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.serviceit.portal.home.usecase.HomeDeviceCaseView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltConstraintLayout extends ConstraintLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public HiltConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // This runs inside the constructor, so the callback sees the view before any subclass
        // field initializers or subclass constructor code have run.
        inject();
    }

    public HiltConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    /**
     * The manager is created through this overridable method, so a subclass can supply a different
     * one.
     */
    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            HomeDeviceCaseCallback callback = (HomeDeviceCaseCallback) generatedComponent();
            // The explicit cast throws ClassCastException unless the concrete instance is a
            // HomeDeviceCaseView.
            HomeDeviceCaseView view = (HomeDeviceCaseView) UnsafeCasts.unsafeCast(this);
            callback.onDeviceCaseReady(view);
        }
    }
}
