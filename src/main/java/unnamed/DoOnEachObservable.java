package unnamed;

/**
 * A transparent operator passing each event of the ObservableSource to the given callbacks before calling
 * the child Observer.
 */
public final class DoOnEachObservable<T> extends SourceWrapper<T, T> {
    public  final Consumer<? super T> onNextAction;
    public  final Consumer<? super Throwable> onErrorAction;
    public  final ActionCallback onCompleteAction;
    public  final ActionCallback onAfterTerminate;

    /**
     * onNextAction runs before each downstream onNext. onAfterTerminate runs after the terminal
     * event has reached downstream.
     */
    public DoOnEachObservable(StreamSource<T> source, Consumer<? super T> onNextAction, Consumer<? super Throwable> onErrorAction
            , ActionCallback onCompleteAction, ActionCallback onAfterTerminate) {
        super(source);

        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
        this.onAfterTerminate = onAfterTerminate;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new DoOnEachObserver<>(observer, onNextAction, onErrorAction, onCompleteAction, onAfterTerminate));
    }

    public static final class DoOnEachObserver<T> implements Observer2<T>, Disposable {
        public final Observer2<? super T> downstream;
        public final Consumer<? super T> onNextAction;
        public final Consumer<? super Throwable> onErrorAction;
        public final ActionCallback onCompleteAction;
        public final ActionCallback onAfterTerminate;

        public Disposable upstream;

        public boolean done;

        public DoOnEachObserver(Observer2<? super T> actual,
                         Consumer<? super T> onNext,
                         Consumer<? super Throwable> onError,
                         ActionCallback onComplete,
                         ActionCallback onAfterTerminate) {
            this.downstream = actual;
            this.onNextAction = onNext;
            this.onErrorAction = onError;
            this.onCompleteAction = onComplete;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableValidator.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // A throwing onNextAction cancels upstream and turns into onError; the value is never
            // passed down.
            try {
                onNextAction.accept(t);
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // A second terminal event goes to the global RxPlugins handler, not downstream.
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;

            try {
                onErrorAction.accept(t);
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                // If the error callback throws, downstream receives both errors combined.
                t = new CombinedException(t, ex);
            }

            downstream.onError(t);

            // Runs after downstream; its failure goes to RxPlugins because downstream has already
            // terminated.
            try {
                onAfterTerminate.run();
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                RxPlugins.onError(ex);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            // done is set only after the action succeeds, so a throwing onCompleteAction can still
            // be delivered as onError.
            try {
                onCompleteAction.run();
            } catch (Throwable t) {
                FatalErrors.throwIfFatal(t);
                onError(t);
                return;
            }
            done = true;

            downstream.onComplete();

            try {
                onAfterTerminate.run();
            } catch (Throwable t) {
                FatalErrors.throwIfFatal(t);
                RxPlugins.onError(t);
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
