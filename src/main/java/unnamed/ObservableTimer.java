/*
 * Emits a single 0L after a delay on the given scheduler and then completes. subscribeActual gives
 * the subscriber a TimerObserver first, so the subscriber can dispose it before the task exists.
 * It then schedules that observer as a Runnable and stores the returned task handle in it.
 * Disposing acts on the handle held in the AtomicReference that TimerObserver extends.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableTimer extends BaseObservable<Long> {
    public final Scheduler scheduler;
    public final long delay;
    public final TimeUnit unit;

    public ObservableTimer(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer2<? super Long> obs) {
        TimerObserver timerObserver = new TimerObserver(obs);
        obs.onSubscribe(timerObserver);
        timerObserver.setResource(this.scheduler.scheduleDirect(timerObserver, this.delay, this.unit));
    }

    public static final class TimerObserver extends AtomicReference<Disposable> implements Disposable, Runnable {
        private static final long serialVersionUID = -2809475196591179431L;
        final Observer2<? super Long> actual;

        public TimerObserver(Observer2<? super Long> obs) {
            this.actual = obs;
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
            // After dispose the scheduled run emits nothing.
            if (!isDisposed()) {
                Observer2<? super Long> observer = this.actual;
                observer.onNext(0L);
                // Replaces the stored task handle once the value has been delivered, so a later
                // dispose acts on EmptyDisposable.INSTANCE rather than on the finished task.
                lazySet(EmptyDisposable.INSTANCE);
                observer.onComplete();
            }
        }

        public void setResource(Disposable disposable) {
            DisposableHelper.trySet(this, disposable);
        }
    }
}
