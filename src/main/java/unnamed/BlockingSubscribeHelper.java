/*
 * Subscribes to a StreamSource and blocks the calling thread until the stream ends. The default
 * variant waits on a BlockingErrorCallback through BlockingWaits.awaitCompletion and rethrows any
 * recorded error as a runtime exception. The callback variant checks its three handlers, wraps
 * them in a CallbackObserver and hands it to the observer variant. That variant has a
 * QueuingObserver put events into a LinkedBlockingQueue and drains the queue on the calling
 * thread, so the observer's callbacks run on that thread.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Wait for and consume the events of an ObservableSource on the current or provided thread in various ways.
 */
public final class BlockingSubscribeHelper {

    public static <T> void blockingSubscribeDefault(StreamSource<? extends T> source) {
        // One object serves as both the error and the completion handler, so awaitCompletion can
        // wait on it and its error field then holds the failure, if there was one.
        BlockingErrorCallback callback = new BlockingErrorCallback();
        CallbackObserver<T> lambdaObserver = new CallbackObserver<>(FunctionUtils.emptyConsumer(), callback, callback,
                FunctionUtils.emptyConsumer());
        source.subscribe(lambdaObserver);
        BlockingWaits.awaitCompletion(callback, lambdaObserver);
        Throwable taskFailed = callback.error;
        // A null error means the stream completed, and the method returns quietly.
        if (taskFailed != null) {
            throw ErrorUtils.asRuntime(taskFailed);
        }

    }

    public static <T> void blockingSubscribe(StreamSource<? extends T> o,
                                             Consumer<? super T> onNext, Consumer<? super Throwable> onError, ActionCallback onComplete) {
        ObjectChecks.requireNonNull(onNext, "onNext is null");
        ObjectChecks.requireNonNull(onError, "onError is null");
        ObjectChecks.requireNonNull(onComplete, "onComplete is null");

        CallbackObserver<T> lambdaObserver = new CallbackObserver<>(onNext, onError, onComplete, FunctionUtils.emptyConsumer());
        blockingSubscribeObserver(o, lambdaObserver);
    }

    public static <T> void blockingSubscribeObserver(StreamSource<? extends T> source, Observer2<? super T> observer) {
        LinkedBlockingQueue<Object> lbqueue = new LinkedBlockingQueue<>();
        QueuingObserver<T> queueObserver = new QueuingObserver<T>(lbqueue);
        // The observer gets the queuing observer as its handle before the subscription starts, so
        // disposing that handle stops the drain loop below.
        observer.onSubscribe(queueObserver);
        source.subscribe(queueObserver);

        while (!queueObserver.isDisposed()) {
            // Poll first and block in take only when the queue is empty.
            Object task = lbqueue.poll();
            if (task == null) {
                try {
                    task = lbqueue.take();
                } catch (InterruptedException e) {
                    // On interrupt the upstream is disposed and the InterruptedException goes to
                    // the observer as an error, which ends the loop.
                    queueObserver.dispose();
                    observer.onError(e);
                    break;
                }
            }
            // The loop stops once the queue observer is disposed or once acceptFull, which
            // dispatches the queued item to the observer, returns true.
            if (queueObserver.isDisposed() || source == QueuingObserver.TERMINATED
                    || NotificationCodec.acceptFull(task, observer)) {
                break;
            }
        }
    }


}
