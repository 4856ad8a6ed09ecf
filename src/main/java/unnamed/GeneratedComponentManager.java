package unnamed;

/**
 * Holder of a generated component, as the Hilt runtime sees it.
 */
public interface GeneratedComponentManager<T> extends dagger.hilt.internal.GeneratedComponentManager<T> {
}
