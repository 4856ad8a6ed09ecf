package unnamed;

import androidx.lifecycle.SavedStateHandle;

public interface ViewModelComponentBuilderType {
    ViewModelComponentBuilderType savedStateHandle(SavedStateHandle handle);

    ViewModelFactoryBase build();
}
