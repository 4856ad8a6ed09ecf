/*
 * Narrows Callable.call so it declares no checked exceptions, letting callers invoke it without a
 * try block.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface ValueCallable<T> extends Callable<T> {
    @Override
    T call();
}
