/*
 * Observer that turns each event into a queue entry. onNext, onError and onComplete wrap their
 * event with NotificationLite and offer it to the shared queue, where a consumer reads them in
 * order. Upstream disposal is tracked by this object itself, as an atomic reference to the
 * Disposable set once in onSubscribe.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public final class QueuingObserver<T> extends AtomicReference<Disposable> implements Observer2<T>, Disposable {

    private static final long serialVersionUID = -4875965440900746268L;
    public static final Object TERMINATED = new Object();

    public QueuingObserver(Queue<Object> queue) {
        super();
        this.queue = queue;
    }

    final Queue<Object> queue;

    @Override
    public void dispose() {
        // The TERMINATED marker is offered only when DisposableHelper.dispose returns true for
        // this call.
        if (DisposableHelper.dispose(this)) {
            queue.offer(TERMINATED);
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        queue.offer(NotificationLite.complete());
    }

    @Override
    public void onError(Throwable t) {
        queue.offer(NotificationLite.error(t));
    }

    @Override
    public void onNext(T t) {
        queue.offer(NotificationLite.next(t));
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

}
