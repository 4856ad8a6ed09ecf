package unnamed;

/**
 * Marks the generated factories whose static create methods AppComponent2 calls.
 */
public interface EntryFactory2 {
}
