/*
 * Adapts an ObservableSource into an Observable2 that accepts Subscribers. Each subscription wraps
 * the Subscriber in a DownstreamSubscriber and subscribes that wrapper to the source. The wrapper
 * forwards every signal unchanged and is itself the Subscription handed downstream, so cancel
 * reaches the upstream Disposable.
 */
package unnamed;

public final class ObservableFromPublisher<T> extends Observable2<T> {
    public final ObservableSource<T> source;

    public ObservableFromPublisher(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        this.source.subscribe(new DownstreamSubscriber(s));
    }

    public static class DownstreamSubscriber<T> implements Observer2<T>, Subscription {
        public Disposable upstream;
        public final Subscriber<? super T> downstream;

        public DownstreamSubscriber(Subscriber<? super T> s) {
            this.downstream = s;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Stored before the downstream sees onSubscribe, so a cancel issued from inside that
            // call already has a Disposable to dispose.
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        /**
         * Demand is ignored: items are forwarded as the source emits them, however many were
         * requested.
         */
        @Override
        public void request(long n) {
        }

        @Override
        public void cancel() {
            this.upstream.dispose();
        }
    }
}
