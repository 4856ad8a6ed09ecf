package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counters where Long.MAX_VALUE means unbounded. Once reached, MAX_VALUE is never changed here.
 */
public final class BackpressureCounters {

    /**
     * Concurrent addition bound to Long.MAX_VALUE.
     *
     * @param requested atomic long that keeps track of the requested amount
     * @param n         the value to add
     * @return the original value before the add
     */
    public static long getAndAddCapped(AtomicLong requested, long n) {
        for (; ; ) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = addCapped(r, n);
            // If another thread changed the value since it was read, the loop retries from the
            // fresh value.
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    /**
     * Adds two long values and caps the result at Long.MAX_VALUE.
     *
     * @param a the first value
     * @param b the second value
     * @return the result or Long.MAX_VALUE if overflow happened
     */
    public static long addCapped(long a, long b) {
        long u = a + b;
        // Assumes non-negative inputs. Wrapping past MAX_VALUE, e.g. MAX_VALUE + 1, gives a
        // negative sum, which is capped.
        if (u < 0) {
            return Long.MAX_VALUE;
        }
        return u;
    }

    /**
     * Concurrent subtraction bound to 0.
     *
     * @param requested atomic long that keeps track of the total amount
     * @param n         delta to subtract
     * @return value after subtraction or zero
     */
    public static long produced(AtomicLong requested, long n) {
        for (;;) {
            long requestedValue = requested.get();
            if (requestedValue == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = requestedValue - n;
            // Over-production is reported and clamped. With 3 requested and 5 produced, -2 is
            // reported and 0 is stored.
            if (u < 0) {
                RxPlugins.onError(new IllegalStateException("More produced than requested: " + u));
                u = 0;
            }
            if (requested.compareAndSet(requestedValue, u)) {
                return u;
            }
        }
    }
}
