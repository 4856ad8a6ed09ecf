/*
 * Bundles several throwables into one runtime exception. Nested CompositeExceptions are flattened
 * into their parts, null entries are replaced, and the list cannot be changed after construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Several errors that happened together; the first is the cause.
 */
public final class CompositeException extends RuntimeException {
    private final List<Throwable> exceptions;

    public CompositeException(Throwable... errors) {
        // The count here is the number of arguments before flattening; with no arguments the cause
        // is null.
        super(errors.length + " exceptions occurred", errors.length > 0 ? errors[0] : null);
        List<Throwable> list = new ArrayList<>();
        for (Throwable t : errors) {
            // One composite holding 2 errors, passed with one other error, gives 3 entries while
            // the super message said 2.
            if (t instanceof CompositeException) {
                list.addAll(((CompositeException) t).getExceptions());
            } else {
                list.add(t != null ? t : new NullPointerException("Throwable was null!"));
            }
        }
        this.exceptions = Collections.unmodifiableList(list);
    }

    public List<Throwable> getExceptions() {
        return exceptions;
    }

    public int size() {
        return exceptions.size();
    }

    @Override
    public String getMessage() {
        // Counts the flattened list, so it can differ from the constructor's message.
        return exceptions.size() + " exceptions occurred: " + Arrays.toString(exceptions.toArray());
    }
}
