/*
 * Relays every upstream item and completes right after the first item that satisfies the
 * predicate, and that item is relayed too. subscribeActual wraps each subscriber in a
 * TakeUntilObserver. The observer is handed downstream as its own Disposable, so disposal reaches
 * upstream. The done flag blocks any further signals once completion or an error has been emitted.
 */
package unnamed;

public final class ObservableTakeUntilPredicate<T> extends SourceWrapper<T, T>{

    public final Predicate<? super T> predicate;

    public ObservableTakeUntilPredicate(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer2<? super T> child) {
        source.subscribe(new TakeUntilObserver<T>(child, predicate));
    }

    public static final class TakeUntilObserver<T> implements Observer2<T>, Disposable {

        public final Observer2<? super T> downstream;

        public final Predicate<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public TakeUntilObserver(Observer2<? super T> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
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
            if (!done) {
                // The item is emitted before it is tested, so the matching item reaches
                // downstream. For example, with items 1, 2, 3 and the predicate x == 2, downstream
                // sees 1, then 2, then completion.
                downstream.onNext(t);

                boolean b;

                try {
                    b = predicate.test(t);
                } catch (Throwable e) {
                    ExceptionHelper.checkFatal(e);
                    // If the predicate throws, upstream is cancelled and the error goes downstream
                    // as onError, which also sets done.
                    upstream.dispose();
                    onError(e);
                    return;
                }

                if (b) {
                    done = true;
                    upstream.dispose();
                    downstream.onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error that arrives after termination cannot go downstream, so it is passed to
                // RxPlugins.reportError instead.
                RxPlugins.reportError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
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
