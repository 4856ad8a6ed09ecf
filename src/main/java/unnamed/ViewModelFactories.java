package unnamed;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;
import java.util.Set;

/**
 * The default view-model factories of the injected activities and fragments: a view model whose
 * class name is in the component's key set is built by the view-model component, any other by
 * the delegate factory.
 */
public final class ViewModelFactories {

    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity,
            ViewModelProvider.Factory delegateFactory) {
        return ComponentUtils.getComponent(activity, ActivityEntryPoint.class)
                .getActivityFactory()
                .fromActivity(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment,
            ViewModelProvider.Factory delegateFactory) {
        return ComponentUtils.getComponent(fragment, FragmentEntryPoint.class)
                .getActivityFactory()
                .fromFragment(fragment, delegateFactory);
    }

    public interface ActivityEntryPoint {
        ActivityFactory getActivityFactory();
    }

    public interface FragmentEntryPoint {
        ActivityFactory getActivityFactory();
    }

    /** Entry point of the view-model component: the providers by view-model class name. */
    public interface ViewModelsEntryPoint {
        Map<String, FactoryContract<ViewModel>> getViewModelProviders();
    }

    public static final class ActivityFactory {
        public final Application application;
        public final Set<String> keySet;
        public final ViewModelComponentBuilderType viewModelComponentBuilder;

        public ActivityFactory(Application application, Set<String> keySet,
                ViewModelComponentBuilderType viewModelComponentBuilder) {
            this.application = application;
            this.keySet = keySet;
            this.viewModelComponentBuilder = viewModelComponentBuilder;
        }

        public ViewModelProvider.Factory fromActivity(ComponentActivity activity,
                ViewModelProvider.Factory delegateFactory) {
            return getHiltViewModelFactory(delegateFactory != null ? delegateFactory
                    : new SavedStateViewModelFactory(application, activity,
                            activity.getIntent() != null ? activity.getIntent().getExtras() : null));
        }

        public ViewModelProvider.Factory fromFragment(Fragment fragment,
                ViewModelProvider.Factory delegateFactory) {
            return getHiltViewModelFactory(delegateFactory != null ? delegateFactory
                    : new SavedStateViewModelFactory(application, fragment, fragment.getArguments()));
        }

        public final ViewModelProvider.Factory getHiltViewModelFactory(final ViewModelProvider.Factory delegate) {
            return new ViewModelProvider.Factory() {
                @NonNull
                @Override
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                    if (!keySet.contains(modelClass.getName())) {
                        return delegate.create(modelClass, extras);
                    }
                    SavedStateHandle handle;
                    try {
                        handle = SavedStateHandleSupport.createSavedStateHandle(extras);
                    } catch (IllegalArgumentException e) {
                        // no saved-state owner in the extras
                        handle = new SavedStateHandle();
                    }
                    return createViewModel(modelClass, handle);
                }

                @NonNull
                @Override
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    if (!keySet.contains(modelClass.getName())) {
                        return delegate.create(modelClass);
                    }
                    return createViewModel(modelClass, new SavedStateHandle());
                }
            };
        }

        @SuppressWarnings("unchecked")
        public final <T extends ViewModel> T createViewModel(Class<T> modelClass, SavedStateHandle handle) {
            Object component = viewModelComponentBuilder.savedStateHandle(handle).build();
            FactoryContract<ViewModel> provider = ComponentUtils.getComponent(component, ViewModelsEntryPoint.class)
                    .getViewModelProviders().get(modelClass.getName());
            if (provider == null) {
                throw new IllegalStateException("Expected the @HiltViewModel-annotated class '"
                        + modelClass.getName() + "' to be available in the multi-binding of "
                        + "@HiltViewModelMap but none was found.");
            }
            return (T) provider.get();
        }
    }
}
