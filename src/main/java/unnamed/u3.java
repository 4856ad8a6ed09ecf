package unnamed;

/**
 * Retained component under its short name.
 */
public interface u3 {
}
