/*
 * Unchecked IllegalStateException that carries another throwable as its cause.
 */
package unnamed;

public final class WrappedIllegalStateException extends IllegalStateException {
    private static final long serialVersionUID = 1644750035281290266L;

    public WrappedIllegalStateException(Throwable th) {
        super(th);
    }
}
