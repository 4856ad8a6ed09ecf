package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The AtomicReference value is the stored Throwable. ErrorUtils updates this holder directly.
 */
public final class ThrowableHolder extends AtomicReference<Throwable> {

    private static final long serialVersionUID = 3949248817947090603L;

    /**
     * Adds the given {@link Throwable} to this holder.
     * @param value the `Throwable` to add
     * @return the result reported by {@link ErrorUtils#addThrowable}
     */
    public boolean addThrowable(Throwable value) {
        return ErrorUtils.addThrowable(this, value);
    }

    /**
     * Compares by identity with ErrorUtils.terminated, so only that exact marker counts as
     * terminated.
     */
    public boolean isTerminated() {
        return get() == ErrorUtils.terminated;
    }

    /**
     * Terminates this holder and returns the contained {@link Throwable}.
     * @return the contained `Throwable`
     */
    public Throwable terminate() {
        return ErrorUtils.takeThrowable(this);
    }
}
