/*
 * Lets a g92 source be read through a plain Iterator that reports its most recent value. Each
 * iterator() call subscribes a new ValueSubscriber seeded with the initial value, and the iterator
 * reads the latest field that the subscriber's callbacks overwrite.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SingleValueIterable<T> implements Iterable<T> {
    public final g92<T> source;
    public final T value;

    public SingleValueIterable(g92<T> source, T value) {
        this.source = source;
        this.value = value;
    }

    @Override
    public Iterator<T> iterator() {
        ValueSubscriber<T> sub = new ValueSubscriber<>(value);
        source.subscribe(sub);
        return sub.createIterator();
    }

    public static final class ValueSubscriber<T> extends z90<T> {
        /**
         * Written by the source's callbacks and read by the iterator. Being volatile makes each
         * new marker visible across threads, and only the newest marker is kept.
         */
        public volatile Object latest;

        public ValueSubscriber(T value) {
            latest = n42.next(value);
        }

        @Override
        public void onComplete() {
            latest = n42.complete();
        }

        @Override
        public void onError(Throwable e) {
            latest = n42.error(e);
        }

        @Override
        public void onNext(T value) {
            latest = n42.next(value);
        }

        public ValueIterator createIterator() {
            return new ValueIterator();
        }

        public final class ValueIterator implements Iterator<T> {
            public Object current;

            @Override
            public boolean hasNext() {
                // hasNext takes a snapshot of latest so that next reports the same marker it
                // checked. It returns true for values and errors, and false only after completion.
                current = latest;
                return !n42.isComplete(current);
            }

            @Override
            public T next() {
                try {
                    if (current == null) {
                        current = latest;
                    }
                    if (n42.isComplete(current)) {
                        throw new NoSuchElementException();
                    }
                    if (n42.isError(current)) {
                        throw ErrorUtils.asRuntime(n42.getError(current));
                    }
                    return n42.getValue(current);
                } finally {
                    // Clearing the snapshot makes the following call re-read latest, so calling
                    // next twice with no new value returns the same value again.
                    current = null;
                }
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Read only iterator");
            }
        }
    }
}
