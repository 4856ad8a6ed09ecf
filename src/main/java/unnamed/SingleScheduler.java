/*
 * RxJava scheduler that runs all work on one ScheduledExecutorService, created at construction and
 * kept in an AtomicReference. Direct calls wrap the runnable in a task that holds its Future.
 * Workers share the same executor and pass their own tasks field into each ScheduledRunnable.
 * Every submission path turns a RejectedExecutionException into an RxJavaPlugins error and returns
 * EmptyDisposable.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Scheduler backed by a single shared ScheduledExecutorService.
 */
public final class SingleScheduler extends Scheduler {

    /**
     * Created and shut down at once during class initialization, so it accepts no tasks.
     */
    public static final ScheduledExecutorService SHUTDOWN_EXECUTOR;

    static {
        SHUTDOWN_EXECUTOR = Executors.newScheduledThreadPool(0);
        SHUTDOWN_EXECUTOR.shutdown();
    }

    public static final RxThreadFactory SINGLE_THREAD_FACTORY;

    public final ThreadFactory threadFactory;
    public final AtomicReference<ScheduledExecutorService> executor = new AtomicReference<ScheduledExecutorService>();

    public SingleScheduler() {
        this(SINGLE_THREAD_FACTORY);
    }

    public SingleScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        ScheduledExecutorService exec = createExecutor(threadFactory);
        executor.lazySet(exec);
    }

    public static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return SchedulerPoolFactory.create(threadFactory);
    }

    @Override
    public Scheduler.Worker createWorker() {
        // Each worker submits to the executor that is current at the time of this call.
        return new SingleWorker(executor.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
        ScheduledDirectTask task = new ScheduledDirectTask(decoratedRun);
        try {
            // A delay of zero or less submits the task at once; a positive delay schedules it in
            // the given unit.
            Future<?> f = delay <= 0L
                    ? executor.get().submit(task)
                    : executor.get().schedule(task, delay, unit);
            task.setFuture(f);
            return task;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        // A period of zero or less goes through InstantPeriodicTask, which is given the executor
        // itself; only a positive period uses scheduleAtFixedRate.
        if (period <= 0L) {
            ScheduledExecutorService exec = executor.get();
            InstantPeriodicTask cancellableTask = new InstantPeriodicTask(decoratedRun, exec);
            try {
                Future<?> f = initialDelay <= 0L
                        ? exec.submit(cancellableTask)
                        : exec.schedule(cancellableTask, initialDelay, unit);
                cancellableTask.b(f);
                return cancellableTask;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }

        ScheduledDirectPeriodicTask intervalTask = new ScheduledDirectPeriodicTask(decoratedRun);
        try {
            Future<?> f = executor.get().scheduleAtFixedRate(intervalTask, initialDelay, period, unit);
            intervalTask.setFuture(f);
            return intervalTask;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    public static final class SingleWorker extends Scheduler.Worker {
        public final my tasks;
        public final ScheduledExecutorService executor;

        public volatile boolean disposed;

        public SingleWorker(ScheduledExecutorService exec) {
            this.executor = exec;
            this.tasks = new my();
        }

        @Override
        public void dispose() {
            // Only the first call sets the volatile flag and calls tasks.dispose(); later calls do
            // nothing.
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // A disposed worker accepts nothing and returns EmptyDisposable without touching the
            // executor.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable task = new ScheduledRunnable(decoratedRun, tasks);
            tasks.a(task);

            try {
                // The casts select the Callable overloads of submit and schedule, so
                // ScheduledRunnable must also implement Callable.
                Future<?> f = delay <= 0L ? executor.submit((Callable) task) : executor.schedule((Callable) task, delay, unit);
                task.setFuture(f);
                return task;
            } catch (RejectedExecutionException ex) {
                // A rejected submission disposes the whole worker, so later schedule calls on it
                // return EmptyDisposable.
                dispose();
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }
    }

    static {
        // Thread priority comes from the rx2.single-priority system property, with a default of 5,
        // clamped to 1..10: 15 gives 10 and 0 gives 1. This block runs at class initialization,
        // before any constructor can use the factory.
        SINGLE_THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5))), true);
    }
}
