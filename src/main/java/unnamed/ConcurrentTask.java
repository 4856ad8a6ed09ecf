/*
 * Abstract base holding per-task state: an attempt count, a cancel flag, a limit, the running
 * thread, a start time, result and error lists, and a latch that opens after one countDown.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public abstract class ConcurrentTask<T, U extends ConcurrentTask<T, U>> implements Disposable {
    public int attempts;
    public boolean cancelled;
    public int limit;
    public Thread thread;
    public long startTime;
    public final List<T> results = new ResultList<>();
    public final List<Throwable> errors = new ResultList<>();
    public final CountDownLatch doneLatch = new CountDownLatch(1);
}
