package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Two-stage dispatch: cacheable requests enter the cache queue first, others go straight to the
 * network queue; one cache thread and threadPoolSize network threads serve them.
 */
public class RequestQueue {
    public final AtomicInteger sequenceGenerator = new AtomicInteger();

    public final Set<Request2<?>> currentRequests = new HashSet<>();

    public final PriorityBlockingQueue<Request2<?>> cacheQueue = new PriorityBlockingQueue<>();

    public final PriorityBlockingQueue<Request2<?>> networkQueue = new PriorityBlockingQueue<>();

    public final List<RequestFinishedListener> finishedListeners = new ArrayList<>();

    public final Cache cache;

    public final Network network;

    public final NetworkDispatcher[] dispatchers;

    public final RequestListener delivery;

    public CacheDispatcher cacheDispatcher;

    public interface RequestFinishedListener<T> {
        void onRequestFinished(Request2<T> request);
    }

    public RequestQueue(Cache cache, Network network, int threadPoolSize,
                        RequestListener delivery) {
        this.cache = cache;
        this.network = network;
        // The array length fixes how many network threads start2 starts; slots stay null until it
        // runs.
        this.dispatchers = new NetworkDispatcher[threadPoolSize];
        this.delivery = delivery;
    }


    public RequestQueue(Cache cache, Network network, int threadPoolSize) {
        this(cache, network, threadPoolSize,
                new HandlerDelivery(new Handler(Looper.getMainLooper())));
    }

    public RequestQueue(Cache cache, Network network) {
        // Defaults to 4 network dispatchers.
        this(cache, network, 4);
    }

    public <T> Request2<T> add(Request2<T> request) {
        // Tag the request as belonging to this queue and add it to the set of current requests.
        request.setRequestQueue(this);
        // currentRequests is a plain HashSet, so every access is guarded by its own monitor.
        synchronized (currentRequests) {
            currentRequests.add(request);
        }

        // Process requests in the order they are added.
        request.setSequence(getSequenceNumber());
        request.addMarker("add-to-queue");

        // If the request is uncacheable, skip the cache queue and go straight to the network.
        if (!request.shouldCache()) {
            networkQueue.add(request);
            return request;
        }

        // Insert request into stage 1 (cache-check) queue.
        cacheQueue.add(request);
        return request;
    }

    public <T> void finish(Request2<T> request) {
        // Remove from the set of requests currently being processed.
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
        // Listeners run on the finishing thread while the list lock is held.
        synchronized (finishedListeners) {
            for (RequestFinishedListener<T> listener : finishedListeners) {
                listener.onRequestFinished(request);
            }
        }

    }

    /**
     * The first number is 1; each call returns a distinct, increasing value across threads until
     * the int wraps.
     */
    public int getSequenceNumber() {
        return sequenceGenerator.incrementAndGet();
    }

    public void start2() {
        // Make sure any currently running dispatchers are stopped.
        stop();
        // Create the cache dispatcher and start it.
        cacheDispatcher = new CacheDispatcher(cacheQueue, networkQueue, cache, delivery);
        cacheDispatcher.start();

        // Create network dispatchers (and corresponding threads) up to the pool size.
        for (int i = 0; i < dispatchers.length; i++) {
            NetworkDispatcher networkDispatcher =
                    new NetworkDispatcher(networkQueue, network, cache, delivery);
            dispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    public void stop() {
        // Read once into a local so the null check and quit act on the same instance.
        CacheDispatcher cacheDispatcher = this.cacheDispatcher;
        if (cacheDispatcher != null) {
            cacheDispatcher.quit();
        }
        for (NetworkDispatcher dispatcher : dispatchers) {
            // Slots are null before start2 has filled them.
            if (dispatcher != null) {
                dispatcher.quit();
            }
        }
    }
}
