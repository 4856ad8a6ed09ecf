/*
 * Answers whether every item from an observable source passes a predicate, as a single Boolean
 * result. subscribeActual wraps the downstream SingleObserver in an AllMatchObserver and
 * subscribes that to the source. createFlow instead builds an AllMatchObservable through the
 * RxPlugins assembly hook. The observer's done flag ensures that only one success or error reaches
 * downstream, and errors arriving after that go to RxPlugins.onError.
 */
package unnamed;

public final class AllMatchSingle<T> extends ObservableBase<Boolean> implements AsyncSource<Boolean> {

    public final ObservableSource<T> source;

    public final Predicate<? super T> predicate;

    public AllMatchSingle(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public BaseObservable<Boolean> createFlow() {
        return RxPlugins.onAssembly(new AllMatchObservable<T>(source, predicate));
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> observer) {
        source.subscribe(new AllMatchObserver<T>(observer, predicate));
    }

    public static final class AllMatchObserver<T> implements Observer2<T>, Disposable {
        public final SingleObserver<? super Boolean> downstream;

        public final Predicate<? super T> predicate;

        /**
         * Set in onSubscribe; dispose and isDisposed delegate to it, so they need onSubscribe to
         * have run first.
         */
        public Disposable upstream;

        /**
         * Becomes true on the first terminal outcome (false result, error or completion) and then
         * silences every later signal.
         */
        public boolean done;

        public AllMatchObserver(SingleObserver<? super Boolean> observer, Predicate<? super T> predicate) {
            this.downstream = observer;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The subscription is stored and announced downstream only when validate accepts d
            // against the current upstream.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                // Downstream gets this observer as its Disposable, so cancelling the single
                // disposes the upstream.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            // Items that arrive after a false result or an error are ignored.
            if (done) {
                return;
            }
            boolean b;
            try {
                b = predicate.test(value);
            } catch (Throwable ex) {
                // A non-fatal predicate exception stops the source and is reported through
                // onError, which sets done.
                ExceptionHelper.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }
            if (!b) {
                // At the first failing item done is set before disposing, so signals the source
                // emits during disposal are dropped; e.g. items 2, 4, 5 under an even-number test
                // give onSuccess(false) at 5.
                done = true;
                upstream.dispose();
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            // An error after a terminal outcome goes to the global hook, never downstream.
            if (done) {
                RxPlugins.onError(e);
            } else {
                done = true;
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // Completion with no failing item, including an empty source, yields true.
            downstream.onSuccess(true);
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
