/*
 * Keeps an ActivityComponent inside a ViewModel stored in the activity's ViewModelStore, so the
 * same component outlives configuration changes. The constructor builds a ViewModelProvider whose
 * factory builds the component from the application's builder entry point. generatedComponent
 * fetches the component through that provider once, under double-checked locking. When the store
 * is cleared, the ViewModel's onCleared finds the component's ClearableComponent and notifies its
 * listeners on the main thread. After that, adding or removing a listener throws.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashSet;
import java.util.Set;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ActivityComponentHolder implements GeneratedComponentManager<ActivityComponent> {
    /**
     * Written only under componentLock, and volatile so that the unlocked first check in
     * generatedComponent sees a fully built component.
     */
    @Nullable
    public volatile ActivityComponent component;
    public final Object componentLock = new Object();
    public final ViewModelProvider viewModelProvider;

    public ActivityComponentHolder(ComponentActivity activity) {
        // The activity acts both as the store owner and as the context, so the component is tied
        // to its ViewModelStore and built from its application context.
        this.viewModelProvider = createViewModelProvider(activity, activity);
    }

    @Override
    public ActivityComponent generatedComponent() {
        // Double-checked locking: only the first caller builds the component, and later callers
        // return it without taking the lock.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public final ActivityComponent createComponent() {
        // The provider returns the ComponentViewModel already in the store if there is one, for
        // example after a rotation, so the existing component is reused rather than rebuilt.
        return viewModelProvider.get(ComponentViewModel.class).getComponent();
    }

    public final ViewModelProvider createViewModelProvider(ViewModelStoreOwner owner, Context context) {
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Runs only when the store has no ComponentViewModel yet; it builds a new
                // component from the builder entry point on the application context.
                ActivityComponent activityComponent = ComponentUtils.getComponent(context.getApplicationContext(),
                        ComponentBuilderEntryPoint.class).newActivityRetainedComponentBuilder().build();
                return (T) new ComponentViewModel(activityComponent);
            }
        });
    }

    public static final class ComponentViewModel extends ViewModel {
        public final ActivityComponent component;

        public ComponentViewModel(ActivityComponent component) {
            this.component = component;
        }

        public ActivityComponent getComponent() {
            return component;
        }

        @Override
        public void onCleared() {
            super.onCleared();
            ClearableComponent clearableComponent = (ClearableComponent) ComponentUtils.getComponent(
                    component, ClearableEntryPoint.class).clearableComponent();
            clearableComponent.notifyCleared();
        }
    }

    public interface ComponentBuilderEntryPoint {
        ComponentBuilder newActivityRetainedComponentBuilder();
    }

    public interface ClearableEntryPoint {
        ViewModelComponent clearableComponent();
    }

    public static final class ClearableComponent implements ViewModelComponent {
        /**
         * Listeners waiting for the clear event; because this is a HashSet, adding the same
         * listener twice stores it once.
         */
        public final Set<OnClearedListener> listeners = new HashSet<>();
        /**
         * Set once by notifyCleared and never reset, so a cleared component stays cleared.
         */
        public boolean cleared = false;

        public void notifyCleared() {
            // The listener set is read and written without locks, so every access is confined to
            // the main thread.
            ThreadChecks.assertMainThread();
            cleared = true;
            for (OnClearedListener listener : listeners) {
                listener.onCleared();
            }
        }

        @Override
        public void addOnClearedListener(@NonNull OnClearedListener listener) {
            ThreadChecks.assertMainThread();
            // Changes made after the clear event would never be notified, so they fail with
            // IllegalStateException instead.
            checkNotCleared();
            listeners.add(listener);
        }

        @Override
        public void removeOnClearedListener(@NonNull OnClearedListener listener) {
            ThreadChecks.assertMainThread();
            checkNotCleared();
            listeners.remove(listener);
        }

        public final void checkNotCleared() {
            if (cleared) {
                throw new IllegalStateException(
                        "There was a race between the call to add/remove an OnClearedListener and "
                                + "onCleared(). This can happen when posting to the Main thread "
                                + "from a background thread, which is not supported.");
            }
        }
    }
}
