package unnamed;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Declares no members of its own; it only combines these interfaces for subclasses.
 */
public abstract class ViewModelFactoryBase implements ViewModelMarker,
    HiltViewModelFactory.b, ViewModelFactoryMarker {
}
