/*
 * Gives each subscriber 0, 1, 2 and so on: the first value after delay, then one more every
 * period, in unit, on the given scheduler. subscribeActual hands the subscriber a TimerObserver as
 * its Disposable before anything is scheduled. It then stores the scheduled task or worker in that
 * observer, so disposing the observer cancels the timer. TimerObserver is at once the
 * AtomicReference holding that resource and the Runnable that runs on each tick.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends BaseObservable<Long> {
    public final long delay;
    public final long period;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public TimerObservable(long delay, long period, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer2<? super Long> observer) {
        TimerObserver timerObserver = new TimerObserver(observer);
        observer.onSubscribe(timerObserver);
        Scheduler working = scheduler;
        // For a PeriodicScheduler a worker is created and kept as the resource, so disposing the
        // observer disposes the worker and with it the periodic task.
        if (working instanceof PeriodicScheduler) {

            Scheduler.Worker worker = working.createWorker();
            timerObserver.setResource(worker);

            worker.schedulePeriodically(timerObserver, delay, period, unit);
        } else {
            timerObserver.setResource(working.schedulePeriodicallyDirect(timerObserver, delay, period, unit));
        }
    }

    public static final class TimerObserver extends AtomicReference<Disposable> implements Disposable, Runnable{
        private static final long serialVersionUID = 346773832286157679L;

        final Observer2<? super Long> actual;

        /**
         * count is read and changed only in run, and the first tick emits 0 and leaves count at 1.
         */
        long count;

        public TimerObserver(Observer2<? super Long> actual) {
            this.actual = actual;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void run() {
            // Ticks that arrive after disposal emit nothing. The count then stops advancing.
            if (get() != DisposableHelper.DISPOSED) {
                actual.onNext(count++);
            }
        }

        public void setResource(Disposable resource) {
            DisposableHelper.setOnce(this, resource);
        }
    }
}
