package unnamed;

/**
 * Marker argument of a constructor that the account SDK code opens to its screens; it holds nothing.
 */
public final class PreAccountBindingTaskAccess {
    private PreAccountBindingTaskAccess() {
    }
}
