/*
 * Queues events and drains them on a single task run by the EventBus executor, so events are
 * delivered in order, one at a time. post adds to the queue and submits this runnable only when
 * none is scheduled. run delivers until the queue stays empty, then clears the flag under the same
 * lock that post uses.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public final class AsyncEventPoster implements Runnable{

    public final PendingQueue queue;
    public final EventBus dispatcher;

    /**
     * Set under the lock in post. It is volatile because the finally block in run clears it
     * without holding the lock.
     */
    public volatile boolean scheduled;

    public AsyncEventPoster(EventBus dispatcher) {
        queue = new PendingQueue();
        this.dispatcher = dispatcher;
    }

    /** Enqueue an event to be posted for a particular subscription. */
    public void post(CacheKey param, Object value) {
        PendingEvent invocationEvent = PendingEvent.obtain(param, value);

        synchronized (this) {
            queue.enqueue(invocationEvent);
            if (!scheduled) {
                scheduled = true;
                dispatcher.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            try {
                while (true) {
                    // The timed wait lets posts that arrive shortly afterwards reuse this running
                    // task instead of scheduling a new one.
                    PendingEvent invocationEvent = queue.poll(1000);
                    if (invocationEvent == null) {
                        synchronized (this) {
                            // Check again, this time in synchronized
                            invocationEvent = queue.poll();
                            if (invocationEvent == null) {
                                scheduled = false;
                                return;
                            }
                        }
                    }
                    dispatcher.deliver(invocationEvent);
                }
            } catch (InterruptedException e) {
                new StringBuilder(Thread.currentThread().getName()).append(" was interruppted");
            }
        } finally {
            // Also clears the flag if the thread is interrupted or deliver throws, so the next
            // post can schedule again.
            scheduled = false;
        }
    }
}
