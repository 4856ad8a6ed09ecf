package unnamed;

/**
 * Marker that each generated component class carries.
 */
public interface ViewModelFactoryMarker extends GeneratedComponent {
}
