/*
 * Passes on only the item at a zero-based position in the source, then completes and disposes the
 * upstream. If the source completes first, it emits defaultValue when there is one; with no
 * default it signals NoSuchElementException when errorOnEmpty is set, and otherwise just
 * completes. ElementAtOperator wraps each subscriber in an ElementAtObserver. That observer counts
 * the items seen in count and uses done to drop any signal once it has terminated.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ElementAtOperator<T> extends SourceWrapper<T, T> {

    public final long index;

    public final T defaultValue;

    public final boolean errorOnEmpty;

    public ElementAtOperator(ObservableSource<T> source,
                             long index, T defaultValue, boolean errorOnEmpty) {
        super(source);
        this.index = index;
        this.defaultValue = defaultValue;
        this.errorOnEmpty = errorOnEmpty;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new ElementAtObserver<T>(observer, index, defaultValue, errorOnEmpty));
    }

    public static final class ElementAtObserver<T> implements Observer2<T>, Disposable {
        public final Observer2<? super T> downstream;

        public final long index;

        public final T defaultValue;

        public final boolean errorOnEmpty;

        public Disposable upstream;

        public long count;

        public boolean done;

        public ElementAtObserver(Observer2<? super T> actual, long index, T defaultValue, boolean errorOnEmpty) {
            this.downstream = actual;
            this.index = index;
            this.defaultValue = defaultValue;
            this.errorOnEmpty = errorOnEmpty;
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
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable. Only then does the downstream receive
            // this observer, so that its dispose reaches the upstream.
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
            long c = count;
            // count holds how many items came before this one. With index 2 and items a, b, c,
            // count goes 0, then 1, and c is emitted; later items return early because done is
            // set.
            if (c == index) {
                done = true;
                // The upstream is disposed before the downstream is signalled, so the source is
                // told to stop before the result is delivered.
                upstream.dispose();
                downstream.onNext(t);
                downstream.onComplete();
                return;
            }
            count = c + 1;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // The downstream has already been terminated, so a late error goes to the global
                // handler instead of being delivered twice.
                RxPlugins.onError(t);
            } else {
                done = true;

                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T v = defaultValue;
            // A null defaultValue means there is no default. In that case errorOnEmpty chooses
            // between an error and a bare completion.
            if (v != null) {
                downstream.onNext(v);
            } else if (errorOnEmpty) {
                downstream.onError(new NoSuchElementException());
                return;
            }
            downstream.onComplete();
        }
    }
}
