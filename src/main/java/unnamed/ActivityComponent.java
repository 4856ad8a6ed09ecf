package unnamed;

/**
 * Marker of the components that live as long as an activity's view-model store or as the
 * activity itself.
 */
public interface ActivityComponent {
}
