/*
 * Operator that runs a consumer on each value passing from the source to the observer, by wrapping
 * every subscriber in a DoOnNextObserver.
 */
package unnamed;

public final class DoOnNextObservable<T> extends SourceWrapper<T, T> {

    public final Consumer<? super T> consumer;

    public DoOnNextObservable(ObservableSource<T> source, Consumer<? super T> consumer) {
        super(source);
        this.consumer = consumer;
    }

    @Override
    public void subscribeActual(Observer2<? super T> s) {
        source.subscribe(new DoOnNextObserver<T>(s, consumer));
    }

    public static final class DoOnNextObserver<T> extends BasicFuseableObserver<T, T> {

        public final Consumer<? super T> consumer;

        public DoOnNextObserver(Observer2<? super T> actual, Consumer<? super T> consumer) {
            super(actual);
            this.consumer = consumer;
        }

        @Override
        public void onNext(T t) {
            // The value reaches downstream before the consumer sees it; a consumer exception is
            // then passed to fail.
            downstream.onNext(t);

            // 非融合模式才在此回调，融合模式在poll中回调
            if (sourceMode == 0) {
                try {
                    consumer.accept(t);
                } catch (Throwable ex) {
                    fail(ex);
                }
            }
        }

        @Override
        public T poll() throws QueueFuseException {
            T v = qd.poll();
            if (v != null) {
                // On the queue path the consumer runs before the value is handed back, and an
                // exception from it is not caught here.
                consumer.accept(v);
            }
            return v;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }
    }
}
