/*
 * Wraps a source observable so each subscriber is decorated with a DoOnLifecycleObserver that
 * receives the onSubscribe consumer and onDispose action. Subscribing here subscribes the source
 * with that wrapper.
 */
package unnamed;

public final class ObservableDoOnLifecycle<T> extends SourceWrapper<T, T> {
    public final Consumer<? super Disposable> onSubscribe;
    public final Action onDispose;

    public ObservableDoOnLifecycle(BaseObservable<T> source, Consumer<? super Disposable> onSubscribe,
                                   Action onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(Observer2<? super T> s) {
        source.subscribe(new DoOnLifecycleObserver<>(s, onSubscribe, onDispose));
    }

}
