package unnamed;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marker that each generated component class carries.
 */
public interface ViewModelFactoryMarker extends GeneratedComponent {
}
