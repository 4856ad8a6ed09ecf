/*
 * Counts the items a source emits and reports the total as a single value when the source
 * completes. subscribeActual wraps the downstream SingleObserver in a CountingObserver. That
 * observer adds one for each item, emits the count on completion and passes errors on unchanged.
 * createFlow provides a CountingFlowable over the same source.
 */
package unnamed;

public final class CountingObservable<T> extends ObservableBase<Long> implements AsyncSource<Long> {
    public final ObservableSource<T> source;

    public CountingObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public BaseObservable<Long> createFlow() {
        return RxPlugins.onAssembly(new CountingFlowable<>(source));
    }

    @Override
    public void subscribeActual(SingleObserver<? super Long> t) {
        source.subscribe(new CountingObserver(t));
    }

    public static final class CountingObserver implements Observer2<Object>, Disposable {
        public final SingleObserver<? super Long> downstream;

        public Disposable upstream;

        /**
         * Starts at 0, so a source that completes without emitting anything yields 0.
         */
        public long count;

        public CountingObserver(SingleObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The downstream receives this observer as its Disposable only when validate accepts
            // d.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            // Item values are ignored; only how many arrived matters.
            ++count;
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            // On error no count is emitted, so items that arrived before the error are dropped.
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            // For example, three onNext calls followed by onComplete deliver 3 through onSuccess.
            downstream.onSuccess(count);
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
