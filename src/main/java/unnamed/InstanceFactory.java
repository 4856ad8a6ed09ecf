package unnamed;

/**
 * Marks the generated factories that create a new instance on each call.
 */
public interface InstanceFactory {
}
