package unnamed;

/**
 * Marker of the view-model component.
 */
public interface ViewModelMarker {
}
