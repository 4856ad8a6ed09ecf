/*
 * Implements a small push-based stream library: each operator returns a new BaseObservable whose
 * subscribeActual subscribes to its upstream with an observer wrapping the downstream one, so a
 * chain is assembled once and runs anew for each subscription. Values and terminal signals flow
 * from the source down through these wrappers to the final observer, while disposal flows back up
 * through the Disposable each layer hands downstream in onSubscribe. The filter, map,
 * onErrorReturn, subscribeOn and observeOn wrappers extend ForwardingObserver, whose done flag and
 * upstream reference keep a stream to one terminal signal and let disposal reach the source.
 * Several observers here send errors that arrive after their stream has ended to
 * RxPlugins.onError.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base of the observable copy: subscribe hands each observer to subscribeActual. Holds the
 * operators that the network layer and the cache strategies chain. Unlike RxJava, a null value
 * may pass through a stream (a cache miss is emitted as null and filtered out).
 */
public abstract class BaseObservable<T> implements ObservableSource<T> {

    /**
     * Called once per subscribe with a non-null observer; the implementations here hand that
     * observer a Disposable through onSubscribe before any other signal.
     */
    public abstract void subscribeActual(Observer2<? super T> observer);

    @Override
    public void subscribe(Observer2<? super T> observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        subscribeActual(observer);
    }

    public final Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, null);
    }

    /** Without onError an error goes to {@link RxPlugins#onError}. */
    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        // The returned LambdaObserver is both the observer of the stream and the handle for
        // disposing the subscription.
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError);
        subscribe(observer);
        return observer;
    }

    /** Runs the callable for each subscriber and emits its result, or its error. */
    public static <T> BaseObservable<T> fromCallable(final Callable<? extends T> callable) {
        return new BaseObservable<T>() {
            @Override
            public void subscribeActual(Observer2<? super T> observer) {
                // Each subscriber gets its own flag, so one subscriber disposing does not stop the
                // callable for another.
                BooleanDisposable d = new BooleanDisposable();
                observer.onSubscribe(d);
                // The downstream may dispose inside onSubscribe; the callable then never runs.
                if (d.isDisposed()) {
                    return;
                }
                T value;
                try {
                    // A null result is not rejected; it goes to onNext like any other value.
                    value = callable.call();
                } catch (Throwable e) {
                    // Errors that ExceptionHelper.throwIfFatal rethrows leave subscribeActual here
                    // instead of reaching onError.
                    ExceptionHelper.throwIfFatal(e);
                    if (!d.isDisposed()) {
                        observer.onError(e);
                    } else {
                        // Disposed while the callable ran, so the error cannot go downstream and
                        // is reported globally.
                        RxPlugins.onError(e);
                    }
                    return;
                }
                if (!d.isDisposed()) {
                    observer.onNext(value);
                    // onNext may dispose the subscription; the second check keeps onComplete from
                    // following that.
                    if (!d.isDisposed()) {
                        observer.onComplete();
                    }
                }
            }
        };
    }

    /** Emits all values of each source in turn, subscribing to the next when one completes. */
    @SafeVarargs
    public static <T> BaseObservable<T> concat(final ObservableSource<? extends T>... sources) {
        return new BaseObservable<T>() {
            @Override
            public void subscribeActual(Observer2<? super T> observer) {
                // The parent is both the Disposable handed downstream and the observer subscribed
                // to each source in turn.
                ConcatObserver<T> parent = new ConcatObserver<>(observer, sources);
                observer.onSubscribe(parent);
                // Starts with the first source; with zero sources the downstream completes at
                // once.
                parent.subscribeNext();
            }
        };
    }

    public final BaseObservable<T> filter(final Predicate<? super T> predicate) {
        final BaseObservable<T> source = this;
        return new BaseObservable<T>() {
            @Override
            public void subscribeActual(final Observer2<? super T> observer) {
                source.subscribe(new ForwardingObserver<T, T>(observer) {
                    @Override
                    public void onNext(T value) {
                        // done is set by fail or a terminal signal, so values arriving after
                        // either are dropped.
                        if (done) {
                            return;
                        }
                        boolean pass;
                        try {
                            pass = predicate.test(value);
                        } catch (Throwable e) {
                            // E.g. if the predicate throws on the third value, upstream is
                            // disposed, downstream gets that exception, and any later value is
                            // dropped by the done check.
                            fail(e);
                            return;
                        }
                        if (pass) {
                            downstream.onNext(value);
                        }
                    }
                });
            }
        };
    }

    public final <R> BaseObservable<R> map(final ThrowingFunction<? super T, ? extends R> mapper) {
        final BaseObservable<T> source = this;
        return new BaseObservable<R>() {
            @Override
            public void subscribeActual(final Observer2<? super R> observer) {
                source.subscribe(new ForwardingObserver<T, R>(observer) {
                    @Override
                    public void onNext(T value) {
                        if (done) {
                            return;
                        }
                        R result;
                        try {
                            // The mapper may return null; the result is forwarded as is.
                            result = mapper.apply(value);
                        } catch (Throwable e) {
                            fail(e);
                            return;
                        }
                        downstream.onNext(result);
                    }
                });
            }
        };
    }

    /** On error, emits the function's value for it and completes. */
    public final BaseObservable<T> onErrorReturn(final ThrowingFunction<? super Throwable, ? extends T> valueSupplier) {
        final BaseObservable<T> source = this;
        return new BaseObservable<T>() {
            @Override
            public void subscribeActual(final Observer2<? super T> observer) {
                source.subscribe(new ForwardingObserver<T, T>(observer) {
                    @Override
                    public void onNext(T value) {
                        if (!done) {
                            downstream.onNext(value);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (done) {
                            RxPlugins.onError(error);
                            return;
                        }
                        // Set before the supplier runs, so a second upstream error goes to
                        // RxPlugins and a later upstream onComplete is ignored by the done check
                        // in ForwardingObserver.
                        done = true;
                        T value;
                        try {
                            value = valueSupplier.apply(error);
                        } catch (Throwable e) {
                            ExceptionHelper.throwIfFatal(e);
                            // The supplier's own exception replaces the original error, and no
                            // completion follows.
                            downstream.onError(e);
                            return;
                        }
                        // E.g. upstream emits 1 and then fails: downstream sees 1, then the
                        // supplier's value for that error, then onComplete.
                        downstream.onNext(value);
                        downstream.onComplete();
                    }
                });
            }
        };
    }

    /** The first value only, or nothing if the source completes empty. */
    public final BaseObservable<T> firstElement() {
        return RxPlugins.onAssembly(new ElementAtOperator<T>(this, 0L, null, false));
    }

    /** This stream itself; firstElement already gives an observable. */
    public final BaseObservable<T> toObservable() {
        return this;
    }

    public final <R> BaseObservable<R> compose(ThrowingFunction<? super BaseObservable<T>, ? extends ObservableSource<R>> composer) {
        final ObservableSource<R> result;
        try {
            // The composer runs once here, at assembly, not once per subscription.
            result = composer.apply(this);
        } catch (QueueFuseException e) {
            // Rethrown wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
        // A BaseObservable result is returned as is; any other ObservableSource is wrapped below
        // so the operators of this class can be chained on it.
        if (result instanceof BaseObservable) {
            return (BaseObservable<R>) result;
        }
        return new BaseObservable<R>() {
            @Override
            public void subscribeActual(Observer2<? super R> observer) {
                result.subscribe(observer);
            }
        };
    }

    /** Subscribes to this source on the scheduler. */
    public final BaseObservable<T> subscribeOn(final Scheduler scheduler) {
        final BaseObservable<T> source = this;
        return new BaseObservable<T>() {
            @Override
            public void subscribeActual(final Observer2<? super T> observer) {
                // Only onNext is overridden, to pass values straight on; terminal signals keep
                // ForwardingObserver's done guard.
                final ForwardingObserver<T, T> parent = new ForwardingObserver<T, T>(observer) {
                    @Override
                    public void onNext(T value) {
                        downstream.onNext(value);
                    }
                };
                // Downstream receives the parent before the source is subscribed, so it can
                // dispose early; dispose then cancels the scheduled subscription through the task
                // field.
                observer.onSubscribe(parent);
                parent.task = scheduler.scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        // Subscribing with inner only stores the source's Disposable; subscribing
                        // with parent would run its onSubscribe and hand parent to downstream a
                        // second time.
                        source.subscribe(parent.inner);
                    }
                });
            }
        };
    }

    /** Delivers the signals on the scheduler, in order. */
    public final BaseObservable<T> observeOn(final Scheduler scheduler) {
        final BaseObservable<T> source = this;
        return new BaseObservable<T>() {
            @Override
            public void subscribeActual(final Observer2<? super T> observer) {
                // One worker per subscription; every signal of that subscription is scheduled on
                // it, and the order of delivery is the order in which the worker runs the
                // runnables.
                final Scheduler.Worker worker = scheduler.createWorker();
                source.subscribe(new ForwardingObserver<T, T>(observer) {
                    @Override
                    public void onNext(final T value) {
                        worker.schedule(new Runnable() {
                            @Override
                            public void run() {
                                // A value scheduled before a dispose is dropped if the dispose
                                // happened before the runnable ran.
                                if (!isDisposed()) {
                                    downstream.onNext(value);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(final Throwable error) {
                        worker.schedule(new Runnable() {
                            @Override
                            public void run() {
                                if (!isDisposed()) {
                                    downstream.onError(error);
                                }
                                // The worker is disposed after the terminal signal, whether or not
                                // the downstream was still subscribed.
                                worker.dispose();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        worker.schedule(new Runnable() {
                            @Override
                            public void run() {
                                if (!isDisposed()) {
                                    downstream.onComplete();
                                }
                                worker.dispose();
                            }
                        });
                    }

                    @Override
                    public void dispose() {
                        // Disposing the upstream alone would leave the worker and its pending
                        // runnables; the worker is disposed as well.
                        super.dispose();
                        worker.dispose();
                    }
                });
            }
        };
    }

    /**
     * Passes the signals of a source on to downstream; subclasses change onNext. Disposing it
     * disposes the upstream and a scheduled subscription, if any.
     */
    public abstract static class ForwardingObserver<T, R> implements Observer2<T>, Disposable {
        public final Observer2<? super R> downstream;
        /**
         * Holds the Disposable from the source; isDisposed compares it with the DISPOSED marker.
         */
        public final AtomicReference<Disposable> upstream = new AtomicReference<>();
        /**
         * Set only by subscribeOn, to the scheduled subscription that dispose cancels.
         */
        public volatile Disposable task;
        /**
         * Set by the first terminal signal; later values are dropped and later errors go to
         * RxPlugins.
         */
        public boolean done;
        /** The observer to subscribe upstream with when downstream already got this one. */
        public final Observer2<T> inner = new Observer2<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(upstream, d);
            }

            @Override
            public void onNext(T value) {
                ForwardingObserver.this.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                ForwardingObserver.this.onError(error);
            }

            @Override
            public void onComplete() {
                ForwardingObserver.this.onComplete();
            }
        };

        public ForwardingObserver(Observer2<? super R> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Downstream gets this observer rather than d, so its dispose also cancels any
            // scheduled task; downstream is told only when setOnce returns true.
            if (DisposableHelper.setOnce(upstream, d)) {
                downstream.onSubscribe(this);
            }
        }

        public void fail(Throwable e) {
            ExceptionHelper.throwIfFatal(e);
            // Upstream is disposed before the error goes downstream, so the source stops emitting
            // first.
            dispose();
            onError(e);
        }

        @Override
        public void onError(Throwable error) {
            if (done) {
                RxPlugins.onError(error);
                return;
            }
            done = true;
            downstream.onError(error);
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
            // The volatile field is read once into a local so the null check and the dispose use
            // the same value.
            Disposable t = task;
            if (t != null) {
                t.dispose();
            }
            DisposableHelper.dispose(upstream);
        }

        @Override
        public boolean isDisposed() {
            return upstream.get() == DisposableHelper.DISPOSED;
        }
    }

    /**
     * The AtomicInteger value counts pending requests to move to the next source, so subscribeNext
     * runs its loop on one thread at a time.
     */
    static final class ConcatObserver<T> extends AtomicInteger implements Observer2<T>, Disposable {
        final Observer2<? super T> downstream;
        final ObservableSource<? extends T>[] sources;
        final AtomicReference<Disposable> upstream = new AtomicReference<>();
        /**
         * Read and advanced only inside the loop of subscribeNext that the counter guards.
         */
        int index;
        volatile boolean disposed;

        ConcatObserver(Observer2<? super T> downstream, ObservableSource<? extends T>[] sources) {
            this.downstream = downstream;
            this.sources = sources;
        }

        /** Subscribes to the next source; a loop rather than recursion for sources that end at once. */
        void subscribeNext() {
            // E.g. the counter goes 0 to 1 and source 0 is subscribed; if it completes at once,
            // the nested call raises it to 2 and returns, then decrementAndGet gives 1 and the
            // loop subscribes source 1; a later asynchronous completion finds 0 and starts the
            // loop afresh.
            if (getAndIncrement() != 0) {
                return;
            }
            do {
                if (disposed) {
                    return;
                }
                // After the last source completes, index equals the array length and the concat
                // completes.
                if (index == sources.length) {
                    downstream.onComplete();
                    return;
                }
                ObservableSource<? extends T> source = sources[index++];
                if (source == null) {
                    downstream.onError(new NullPointerException("source is null"));
                    return;
                }
                source.subscribe(this);
            } while (decrementAndGet() != 0);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // replace rather than setOnce, because each source subscribes in turn and dispose must
            // reach the current one.
            DisposableHelper.replace(upstream, d);
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            // An error ends the whole concat; later sources are never subscribed.
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            // One source completing moves on to the next instead of completing downstream.
            subscribeNext();
        }

        @Override
        public void dispose() {
            disposed = true;
            DisposableHelper.dispose(upstream);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /**
     * Either consumer may be null: values are then ignored, and errors go to RxPlugins.
     */
    static final class LambdaObserver<T> implements Observer2<T>, Disposable {
        final Consumer<? super T> onNext;
        final Consumer<? super Throwable> onError;
        final AtomicReference<Disposable> upstream = new AtomicReference<>();

        LambdaObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
            this.onNext = onNext;
            this.onError = onError;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(upstream, d);
        }

        @Override
        public void onNext(T value) {
            if (isDisposed()) {
                return;
            }
            try {
                if (onNext != null) {
                    onNext.accept(value);
                }
            } catch (Throwable e) {
                ExceptionHelper.throwIfFatal(e);
                // The upstream object is disposed but the reference is left unchanged, so
                // isDisposed still reports false and onError below delivers the consumer's
                // exception.
                upstream.get().dispose();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (isDisposed()) {
                RxPlugins.onError(error);
                return;
            }
            // Marked terminated before the callback, so later values are ignored, later errors go
            // to RxPlugins, and isDisposed reports true.
            upstream.lazySet(DisposableHelper.DISPOSED);
            if (onError == null) {
                RxPlugins.onError(error);
                return;
            }
            try {
                onError.accept(error);
            } catch (Throwable e) {
                ExceptionHelper.throwIfFatal(e);
                RxPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            // There is no completion callback; completion only marks the observer terminated.
            upstream.lazySet(DisposableHelper.DISPOSED);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(upstream);
        }

        @Override
        public boolean isDisposed() {
            return upstream.get() == DisposableHelper.DISPOSED;
        }
    }

    static final class BooleanDisposable implements Disposable {
        /**
         * Only a flag: fromCallable polls it, and setting it stops nothing that is already
         * running.
         */
        volatile boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
