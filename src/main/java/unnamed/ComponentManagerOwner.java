package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A class that holds its component. The Hilt base classes implement one of the two getters; each
 * default hands on to the other.
 */
public interface ComponentManagerOwner<T> extends GeneratedComponentManager<T> {

    @Override
    default T generatedComponent() {
        return getGeneratedComponent();
    }

    default T getGeneratedComponent() {
        return generatedComponent();
    }
}
