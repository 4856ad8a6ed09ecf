package unnamed;

/**
 * Marks the generated factories whose static create methods SingletonComponentImpl calls.
 */
public interface GeneratedFactory {
}
