/*
 * Shifts each upstream signal later in time on a scheduler worker: values and completion wait the
 * configured delay, and an error waits the same delay only when delayError is set, otherwise it is
 * scheduled with no delay. subscribeActual makes one worker per subscription and passes it to a
 * DelaySubscriber, which wraps each signal in a runnable scheduled on that worker. The error and
 * completion runnables dispose the worker after delivering, and disposing the subscriber disposes
 * both the upstream and the worker.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Delays the emission of values from the upstream by the given amount.
 *
 * @param <T> the value type
 */
public final class DelayObservable<T> extends SourceWrapper<T, T> {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final boolean delayError;

    public DelayObservable(ObservableSource<T> source, long delay, TimeUnit unit, Scheduler scheduler, boolean delayError) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(Observer2<? super T> t) {
        // Without delayError the downstream is wrapped in a SerializedObserver, because the error
        // task is scheduled with no delay while value tasks may still be waiting on the worker.
        Observer2<? super T> observer = delayError ? t : new SerializedObserver<T>(t);

        // One worker per subscription; every runnable of this subscriber runs on it, and its
        // disposed state is what isDisposed reports.
        Scheduler.Worker w = scheduler.createWorker();

        source.subscribe(new DelaySubscriber<T>(observer, delay, unit, w, delayError));
    }

    public static final class DelaySubscriber<T> implements Observer2<T>, Disposable {

        public final Observer2<? super T> downstream;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;
        public final long delay;
        public final boolean delayError;

        public Disposable upstream;

        public DelaySubscriber(Observer2<? super T> actual, long delay, TimeUnit unit, Scheduler.Worker worker, boolean delayError) {
            this.downstream = actual;
            this.delay = delay;
            this.unit = unit;
            this.worker = worker;
            this.delayError = delayError;
        }

        @Override
        public void dispose() {
            // Upstream is disposed first so no further signals get scheduled, then the worker.
            upstream.dispose();
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Also turns true after the error or completion runnable has disposed the worker.
            return worker.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Keeps only the first Disposable; a second onSubscribe is not stored.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // The downstream gets this subscriber rather than the upstream Disposable, so its
                // dispose reaches the worker too.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(final T t) {
            // Each value gets its own task with the full delay, e.g. with a delay of 2 seconds a
            // value arriving at 5 s is delivered at about 7 s.
            worker.schedule(new OnNextRunnable(t), delay, unit);
        }

        @Override
        public void onError(final Throwable t) {
            // Example: delay 2 seconds and delayError false gives a delay of 0, so the error can
            // reach the downstream before values still waiting their 2 seconds.
            worker.schedule(new OnErrorRunnable(t), delayError ? delay : 0, unit);
        }

        @Override
        public void onComplete() {
            // Completion uses the same delay as values, so it is scheduled after every value
            // received before it.
            worker.schedule(new OnCompleteRunnable(), delay, unit);
        }

        public final class OnNextRunnable implements Runnable {
            public final T value;

            public OnNextRunnable(T value) {
                this.value = value;
            }

            @Override
            public void run() {
                downstream.onNext(value);
            }
        }

        public final class OnErrorRunnable implements Runnable {
            public final Throwable throwable;

            public OnErrorRunnable(Throwable throwable) {
                this.throwable = throwable;
            }

            @Override
            public void run() {
                try {
                    downstream.onError(throwable);
                } finally {
                    // The finally block disposes the worker even when the downstream's onError
                    // throws.
                    worker.dispose();
                }
            }
        }

        public final class OnCompleteRunnable implements Runnable {
            @Override
            public void run() {
                try {
                    downstream.onComplete();
                } finally {
                    worker.dispose();
                }
            }
        }

    }
}
