package unnamed;

/**
 * Marker of a class that provides one value of the view-model key set.
 */
public interface ValueProvider {
}
