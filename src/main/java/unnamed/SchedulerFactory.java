/*
 * Provides one shared scheduler for blocking work: ready tasks run on a cached thread pool, while
 * delayed tasks first wait on a single timer thread and are then handed to the pool. Each worker
 * keeps its own queue and a work-in-progress counter, so at most one pool thread drains a worker
 * at a time and its ready tasks keep their queue order. Disposing a worker drops pending and later
 * tasks; disposing a task only skips its body.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The background schedulers of the observable copy.
 */
public final class SchedulerFactory {

    // Work runs on a growing pool, as blocking calls need; delays wait on one timer thread.
    private static final Scheduler IO = new PoolScheduler(
            Executors.newCachedThreadPool(new NamedFactory("RxIo-")),
            Executors.newSingleThreadScheduledExecutor(new NamedFactory("RxIoTimer-")));

    private SchedulerFactory() {
    }

    /** For blocking work (disk, network). */
    public static Scheduler io() {
        // Returns the same instance on every call, so all io() work shares one pool and one timer
        // thread.
        return IO;
    }

    static final class NamedFactory implements ThreadFactory {
        final String prefix;
        final AtomicInteger count = new AtomicInteger();

        NamedFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Numbers start at 1 per factory, so the first pool thread is named RxIo-1 and the
            // first timer thread RxIoTimer-1.
            Thread t = new Thread(r, prefix + count.incrementAndGet());
            // Daemon threads do not keep the JVM running once all other threads have ended.
            t.setDaemon(true);
            return t;
        }
    }

    /** Workers share the pool; each worker drains its own queue so its tasks keep their order. */
    static final class PoolScheduler extends Scheduler {
        final ExecutorService pool;
        final ScheduledExecutorService timer;

        PoolScheduler(ExecutorService pool, ScheduledExecutorService timer) {
            this.pool = pool;
            this.timer = timer;
        }

        @Override
        public Worker createWorker() {
            // A new worker per call, each with its own queue, all sharing the same pool and timer.
            return new PoolWorker(pool, timer);
        }
    }

    /**
     * A worker is its own drain task: it submits itself to the pool, and wip counts enqueues that
     * no drain pass has accounted for yet.
     */
    static final class PoolWorker extends Scheduler.Worker implements Runnable {
        final ExecutorService pool;
        final ScheduledExecutorService timer;
        final Queue<Task> queue = new ConcurrentLinkedQueue<>();
        final AtomicInteger wip = new AtomicInteger();
        volatile boolean disposed;

        PoolWorker(ExecutorService pool, ScheduledExecutorService timer) {
            this.pool = pool;
            this.timer = timer;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            final Task task = new Task(run);
            if (delay <= 0L) {
                enqueue(task);
            } else {
                // The timer thread only moves the task into the queue after the delay; the body
                // still runs on a pool thread, in order with the worker's other ready tasks.
                timer.schedule(new Runnable() {
                    @Override
                    public void run() {
                        enqueue(task);
                    }
                }, delay, unit);
            }
            // Disposing the returned task stops its body from running but leaves it in the queue
            // or on the timer.
            return task;
        }

        void enqueue(Task task) {
            if (disposed) {
                return;
            }
            queue.offer(task);
            // Only the caller that raises the counter from 0 submits the drain; the others leave
            // their task for the running drain to pick up.
            if (wip.getAndIncrement() == 0) {
                pool.execute(this);
            }
        }

        @Override
        public void run() {
            int missed = 1;
            for (;;) {
                Task t;
                while ((t = queue.poll()) != null) {
                    // Checked before each task, so dispose stops a running drain after its current
                    // task and drops what remains.
                    if (disposed) {
                        queue.clear();
                        return;
                    }
                    t.run();
                }
                // With wip at 3 after two enqueues during a drain, subtracting 1 leaves 2, so the
                // loop polls again, then subtracts 2 to reach 0 and exit.
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /**
     * Wraps one scheduled body; an error that is not fatal goes to RxPlugins.onError instead of
     * escaping to the pool thread.
     */
    static final class Task implements Runnable, Disposable {
        final Runnable run;
        volatile boolean disposed;

        Task(Runnable run) {
            this.run = run;
        }

        @Override
        public void run() {
            if (!disposed) {
                try {
                    run.run();
                } catch (Throwable e) {
                    ExceptionHelper.throwIfFatal(e);
                    RxPlugins.onError(e);
                }
            }
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
