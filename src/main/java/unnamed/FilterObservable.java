/*
 * Implements the any-match operator described below: each subscription creates a FilterObserver
 * that tests items until one matches. The done flag lets the observer emit at most one Boolean and
 * one terminal signal, whichever of a match, upstream completion or an error comes first.
 */
package unnamed;

/**
 * 任一元素满足条件时发出true并结束；上游完成时仍无满足条件的元素则发出false
 */
public final class FilterObservable<T> extends SourceWrapper<T, Boolean> {

    public final Predicate<? super T> predicate;

    public FilterObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer2<? super Boolean> s) {
        source.subscribe(new FilterObserver<T>(s, predicate));
    }

    public static final class FilterObserver<T> implements Observer2<T>, Disposable {
        public final Observer2<? super Boolean> downstream;

        public final Predicate<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public FilterObserver(Observer2<? super Boolean> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only when validate accepts d is it stored, and downstream gets this observer rather
            // than d.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // Fatal errors are rethrown; others first dispose the upstream so no more items
                // arrive, then go through onError while done is still false.
                ExceptionHelper.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }
            if (b) {
                done = true;
                // Upstream is disposed before emitting, and any later onNext is dropped by the
                // done check.
                upstream.dispose();
                downstream.onNext(Boolean.TRUE);
                downstream.onComplete();
            }

        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error that arrives after a result has been emitted is not sent downstream; it
                // goes to RxPlugins.
                RxPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onNext(Boolean.FALSE);
                downstream.onComplete();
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
