/*
 * Each subscription gets its own ReduceObserver, which starts from initialValue and folds every
 * source item into it with the reducer; completion emits the final accumulator as a single
 * success. The accumulator also marks termination: error and completion set it to null, after
 * which items are ignored and further errors go to RxPlugins.
 */
package unnamed;

/**
 * Reduces a sequence via a function into a single value, starting from an initial value.
 *
 * @param <T> the input value type
 * @param <R> the result value type
 */
public final class ReduceObservable<T, R> extends ObservableBase<R> {

    public final ObservableSource<T> source;
    public final R initialValue;
    public final ThrowingBiFunction<R, ? super T, R> reducer;

    public ReduceObservable(ObservableSource<T> source,
                                R initialValue,
                                ThrowingBiFunction<R, ? super T, R> reducer) {
        this.source = source;
        this.initialValue = initialValue;
        this.reducer = reducer;
    }

    @Override
    public void subscribeActual(SingleObserver<? super R> s) {
        // The same initialValue reference seeds every subscriber's accumulator.
        source.subscribe(new ReduceObserver<T, R>(s, reducer, initialValue));
    }

    public static final class ReduceObserver<T, R>
            implements Observer2<T>, Disposable {

        public final SingleObserver<? super R> downstream;
        public final ThrowingBiFunction<R, ? super T, R> reducer;
        public R accumulator;
        public Disposable upstream;

        public ReduceObserver(SingleObserver<? super R> actual,
                       ThrowingBiFunction<R, ? super T, R> reducer,
                       R initialValue) {
            this.downstream = actual;
            this.accumulator = initialValue;
            this.reducer = reducer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            R a = accumulator;
            if (a != null) {
                try {
                    // A null result from the reducer becomes an exception here, which disposes the
                    // upstream and ends in onError. For example, initial 0 with reducer a + t over
                    // items 1, 2, 3 gives 1, then 3, then 6.
                    a = ObjectHelper.requireNonNull(reducer.apply(a, t),
                            "The reducer returned a null value");
                } catch (Throwable ex) {
                    ExceptionHelper.throwIfFatal(ex);
                    upstream.dispose();
                    onError(ex);
                    return;
                }

                accumulator = a;
            }
        }

        @Override
        public void onError(Throwable t) {
            R a = accumulator;
            // Cleared before signalling, so a later onComplete or onNext finds null and does
            // nothing.
            accumulator = null;
            if (a != null) {
                downstream.onError(t);
            } else {
                RxPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            R a = accumulator;
            accumulator = null;
            // An empty source still succeeds with initialValue; with a null initialValue no
            // success is ever sent.
            if (a != null) {
                downstream.onSuccess(a);
            }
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
