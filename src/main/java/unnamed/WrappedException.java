/*
 * NetworkError subtype that can carry an underlying cause, or no cause at all.
 */
package unnamed;

public class WrappedException extends NetworkError {

    public WrappedException() {
    }

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
