/*
 * Wraps an Android Handler as a Scheduler. Each worker posts its tasks as Handler messages tagged
 * with the worker itself, so the tasks run on the Handler's thread and one dispose call drops
 * every pending task of that worker. Each scheduled task is also returned as a Disposable that
 * cancels just that task.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on the thread of a Handler (the main thread for {@link Schedulers#getMainScheduler()}).
 */
public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler);
    }

    static final class HandlerWorker extends Scheduler.Worker {
        final Handler handler;
        /**
         * Volatile so that a dispose from any thread is seen by the next schedule call.
         */
        volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            ScheduledTask task = new ScheduledTask(handler, run);
            Message message = Message.obtain(handler, task);
            // The worker is the token, so dispose removes all of its pending tasks.
            message.obj = this;
            // Negative delays are clamped to zero, so a delay of -5 ms runs as soon as the
            // Handler's queue allows.
            handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delay)));
            // This is checked again after sending because a dispose that ran between the first
            // check and the send would have missed this message.
            if (disposed) {
                handler.removeCallbacks(task);
                return EmptyDisposable.INSTANCE;
            }
            return task;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    static final class ScheduledTask implements Runnable, Disposable {
        final Handler handler;
        final Runnable delegate;
        volatile boolean disposed;

        ScheduledTask(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                // Errors from the task go to RxPlugins.onError instead of escaping into the
                // Handler's looper.
                RxPlugins.onError(t);
            }
        }

        @Override
        public void dispose() {
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
