/*
 * Five named states with no fields or behaviour beyond the enum's own.
 */
package unnamed;

public enum FetchState {
    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST;

    private FetchState() {
    }
}
