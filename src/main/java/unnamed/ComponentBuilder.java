package unnamed;

/**
 * Builds a retained component.
 */
public interface ComponentBuilder {
    ActivityRetainedComponentBase build();
}
