package unnamed;

/**
 * Ignores all values of a source and only relays its completion or error.
 */
public final class ObservableWrapper<T> extends AbstractSingle implements AsyncSource<T> {
    public final StreamSource<T> source;

    public ObservableWrapper(StreamSource<T> source){
        this.source = source;
    }

    @Override
    public BaseObservable<T> createFlow() {
        // Observable form of the same behaviour: elements ignored, terminal events kept.
        return RxPlugins.onAssembly(new IgnoreElementsObservable<>(source));
    }

    @Override
    public void subscribeActual(ResponseObserver observer) {
        // Each subscriber gets its own InnerObserver on the source.
        source.subscribe(new InnerObserver<>(observer));
    }

    public static final class InnerObserver<T> implements Observer2<T>, Disposable {
        public final ResponseObserver downstream;

        public Disposable upstream;

        public InnerObserver(ResponseObserver actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // No validation of a repeated onSubscribe; the last handle replaces the earlier one.
            upstream = d;
            downstream.onSubscribe(this);
        }

        /**
         * Values are discarded on purpose; only the terminal events are relayed.
         */
        @Override
        public void onNext(T value) {

        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

}
