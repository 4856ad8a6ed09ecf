package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A class that holds its component and hands it out through generatedComponent().
 */
public interface ComponentManagerOwner<T> extends GeneratedComponentManager<T> {
}
