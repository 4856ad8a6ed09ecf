/*
 * Source type that adds a thread-safe counter for its users to increment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class CountingSource extends SourceBase {
    public final AtomicInteger counter = new AtomicInteger();
}
