/*
 * Collects errors without locks in a shared AtomicReference. addThrowable merges new errors into
 * what is already stored. takeThrowable swaps in the terminated marker and returns what was
 * collected. asRuntime prepares a Throwable for unchecked rethrow.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorUtils {

    public static final class TerminatedException extends Throwable {

        private static final long serialVersionUID = -4649703670690200604L;

        public TerminatedException() {
            super("No further exceptions");
        }

        @Override
        public Throwable fillInStackTrace() {
            return this;
        }
    }

    // Marker stored once no further errors are accepted.
    public static final Throwable terminated = new TerminatedException();


    public static <T> boolean addThrowable(AtomicReference<Throwable> field, Throwable exception) {
        // A compare-and-set loop that retries after a lost race. The first error is stored alone
        // and later ones as CompositeException(previous, new). Once terminated, it adds nothing
        // and returns false.
        for (; ; ) {
            Throwable current = field.get();

            if (current == terminated) {
                return false;
            }
            Throwable next;
            if (current == null) {
                next = exception;
            } else {
                next = new CompositeException(current, exception);
            }
            if (field.compareAndSet(current, next)) {
                return true;
            }
        }
    }


    /**
     * Returns null if nothing was ever added, or the marker itself if the errors were already
     * taken.
     */
    public static <T> Throwable takeThrowable(AtomicReference<Throwable> field) {
        Throwable current = field.get();
        if (current != terminated) {
            return field.getAndSet(terminated);
        }
        return current;
    }


    /**
     * Throws Errors directly. Runtime exceptions are returned unchanged and any other Throwable is
     * wrapped.
     */
    public static RuntimeException asRuntime(Throwable ex) {
        if (ex instanceof Error) {
            throw (Error)ex;
        }
        if (ex instanceof RuntimeException) {
            return (RuntimeException)ex;
        }
        return new RuntimeException(ex);
    }
}
