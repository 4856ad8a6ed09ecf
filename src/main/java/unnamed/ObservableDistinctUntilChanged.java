/*
 * Drops an item when comparer judges its key, taken from keySelector, equal to the previous item's
 * key. Each subscription gets its own DistinctUntilChangedSubscriber holding the last key, so
 * subscribers never share state. Filtering happens in onNext for normal push delivery, or in poll
 * when the downstream pulls items through a fused queue.
 */
package unnamed;

/**
 * Filters out subsequent, sequential equal values according to a comparer function.
 *
 * @param <T> the element type
 * @param <K> the key type
 */
public final class ObservableDistinctUntilChanged<T, K> extends SourceWrapper<T, T> {

    public final ThrowingFunction<? super T, K> keySelector;
    public final PairPredicate<? super K, ? super K> comparer;

    public ObservableDistinctUntilChanged(ObservableSource<T> source,
                                          ThrowingFunction<? super T, K> keySelector, PairPredicate<? super K, ? super K> comparer) {
        super(source);
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new DistinctUntilChangedSubscriber<T, K>(observer, keySelector, comparer));
    }

    public static final class DistinctUntilChangedSubscriber<T, K> extends BasicFuseableObserver<T, T> {
        public final ThrowingFunction<? super T, K> keySelector;
        public final PairPredicate<? super K, ? super K> comparer;

        public K last;

        /**
         * Tells apart having no previous item from having a previous key that is itself null.
         */
        public boolean hasLast;

        public DistinctUntilChangedSubscriber(Observer2<? super T> actual, ThrowingFunction<? super T, K> keySelector,
                                              PairPredicate<? super K, ? super K> comparer) {
            super(actual);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }

            // Once a fusion mode is set, items pass straight through here and poll does the
            // filtering, so each item is tested once.
            if (this.sourceMode != 0) {
                downstream.onNext(value);
                return;
            }

            K key;

            try {
                key = keySelector.apply(value);

                if (hasLast) {
                    boolean equal = comparer.test(last, key);
                    // The key is stored even when it is equal, so each comparison is against the
                    // latest item: keys A, A, B emit the first A and then B.
                    last = key;
                    if (equal) {
                        return;
                    }
                } else {
                    hasLast = true;
                    last = key;
                }
            } catch (Throwable ex) {
                fail(ex);
                return;
            }

            downstream.onNext(value);
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public T poll() throws QueueFuseException {
            for (; ; ) {
                T v = queue.poll();
                if (v == null) {
                    return null;
                }

                // Unlike in onNext, errors here are not caught and reach the caller of poll.
                K key = keySelector.apply(v);

                if (!hasLast) {
                    hasLast = true;
                    last = key;
                    return v;
                }

                if (!comparer.test(last, key)) {
                    last = key;
                    return v;
                }

                // On an equal key, store it and move to the next queued item; null is returned
                // only once the queue is empty.
                last = key;
            }
        }
    }
}
