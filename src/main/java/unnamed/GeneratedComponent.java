package unnamed;

/**
 * Marker of a generated component. It extends Hilt's own marker, so the Hilt runtime's
 * managers and entry-point lookups accept the components of this app.
 */
public interface GeneratedComponent extends dagger.hilt.internal.GeneratedComponent {
}
