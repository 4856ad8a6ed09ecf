/*
 * Operator that forwards every signal from its source to the observer unchanged, with only a
 * PassThroughObserver between them. In onSubscribe, downstream receives that wrapper instead of
 * the upstream Disposable, so it can only dispose or check disposal and never sees the upstream
 * object itself.
 */
package unnamed;

public final class PassThroughObservable<T> extends SourceWrapper<T, T> {

    public PassThroughObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new PassThroughObserver<T>(observer));
    }

    public static final class PassThroughObserver<T> implements Observer2<T>, Disposable {

        public final Observer2<? super T> downstream;

        public Disposable upstream;

        public PassThroughObserver(Observer2<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only a Disposable accepted by validate is stored; dispose and isDisposed then act on
            // it.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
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
