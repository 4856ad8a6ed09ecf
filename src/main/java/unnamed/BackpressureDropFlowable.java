/*
 * Relays a source's items downstream only while the downstream has unfilled requests. Every other
 * item goes to a drop handler, which here is the class's own no-op accept, so surplus items are
 * discarded. subscribeActual wraps each downstream observer in a BackpressureDropSubscriber. That
 * subscriber asks upstream for an unbounded amount and keeps the downstream's outstanding count in
 * its own AtomicLong value, which request raises and each delivered onNext lowers by one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Drops values if the subscriber doesn't request fast enough.
 *
 * @param <T> the value type
 */
public final class BackpressureDropFlowable<T> extends SingleProcessor<T, T>
implements Consumer<T> {

    public final Consumer<? super T> dropHandler;

    public BackpressureDropFlowable(Observable2<T> source) {
        super(source);
        this.dropHandler = this;
    }

    @Override
    public void accept(T t) {
        // deliberately no op
    }

    @Override
    public void subscribeActual(RxObserver2<? super T> s) {
        source.subscribe(new BackpressureDropSubscriber<T>(s, dropHandler));
    }

    /**
     * The AtomicLong value is the number of items the downstream has requested but not yet
     * received; onNext drops whenever it reads zero.
     */
    public static final class BackpressureDropSubscriber<T>
    extends AtomicLong
    implements RxObserver<T>, Subscription {

        private static final long serialVersionUID = -6246093802440953054L;

        final RxObserver2<? super T> actual;

        final Consumer<? super T> onDrop;

        Subscription upstream;

        boolean done;

        public BackpressureDropSubscriber(RxObserver2<? super T> actual, Consumer<? super T> onDrop) {
            this.actual = actual;
            this.onDrop = onDrop;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                // Downstream gets this subscription before upstream is asked for items, so it can
                // request first; items emitted while the count is still zero would be dropped.
                actual.onSubscribe(this);
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            if (get() != 0L) {
                actual.onNext(t);
                BackpressureHelper.produced(this, 1L);
            } else {
                try {
                    onDrop.accept(t);
                } catch (Throwable ex) {
                    ExceptionHelper.throwIfFatal(ex);
                    cancel();
                    onError(ex);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;
            actual.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            actual.onComplete();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.getAndAddCapped(this, n);
            }
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
