package unnamed;

/**
 * Declares no members and only implements MarkerInterface2.
 */
public class EmptyMarker implements MarkerInterface2 {
}
