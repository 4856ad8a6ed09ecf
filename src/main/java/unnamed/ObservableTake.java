/*
 * Passes at most count items from the source to the downstream observer, then completes it and
 * disposes the source subscription. ObservableTake only wraps each subscriber in a TakeObserver,
 * which holds the countdown and a done flag. Once that observer has completed or failed, later
 * onNext calls are dropped and a later onError goes to RxPlugins.onError.
 */
package unnamed;

public final class ObservableTake<T> extends AbstractUpstreamObservable<T, T> {
    public final long count;
    public ObservableTake(ObservableSource<T> source, long count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new TakeObserver<T>(observer, count));
    }

    public static final class TakeObserver<T> implements Observer2<T>, Disposable {
        public final Observer2<? super T> downstream;
        public long remaining;
        public Disposable upstream;
        /**
         * Set by the first terminal event, whether from onComplete, onError or the zero-count path
         * in onSubscribe, so downstream gets at most one terminal signal.
         */
        public boolean done;
        public TakeObserver(Observer2<? super T> downstream, long remaining) {
            this.downstream = downstream;
            this.remaining = remaining;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                // Upstream is disposed before downstream is told, so when completion comes from
                // onNext the source is asked to stop sending.
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;
            upstream.dispose();
            downstream.onError(t);
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }
            // Keeps the old value and stores one less; for example, with count 2 the first item
            // leaves 1, and the second reaches 0, sets stop, is forwarded and then completes the
            // stream.
            long count = remaining;
            remaining = count - 1;
            if (count > 0) {
                boolean stop = --count == 0;
                downstream.onNext(value);
                if (stop) {
                    onComplete();
                }
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only when DisposableHelper.validate accepts d is it stored and the count checked.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                if (remaining == 0) {
                    // Nothing to take: complete right away without subscribing downstream
                    done = true;
                    d.dispose();
                    EmptyDisposable.complete(downstream);
                } else {
                    downstream.onSubscribe(this);
                }
            }
        }
    }
}
