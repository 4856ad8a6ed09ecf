/*
 * Keeps single-thread scheduled executors from piling up cancelled tasks. Executors made by
 * newScheduledExecutor are recorded in purgeRegistry. One shared background executor runs
 * PurgeTask every purgePeriod seconds, purging each registered executor and dropping those that
 * are shut down. Both settings are read from system properties once, when the class loads, and
 * loading the class also starts the task.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SchedulerPurgeHelper {

    public static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference<>();

    /**
     * Used as a concurrent set, with each executor mapped to itself.
     */
    public static final Map<ScheduledThreadPoolExecutor, Object> purgeRegistry = new ConcurrentHashMap<>();

    public static final boolean purgeEnabled;

    public static final int purgePeriod;

    static {
        Properties properties = System.getProperties();

        boolean enabled = true;
        if (properties.containsKey("rx2.purge-enabled")) {
            // When the property is absent, purging stays on; when present, purging is on only if
            // the value is true, ignoring case.
            enabled = Boolean.getBoolean("rx2.purge-enabled");
        }

        int period = 1;
        if (enabled && properties.containsKey("rx2.purge-period-seconds")) {
            // A non-integer value falls back to 1; the period must be positive, because
            // scheduleAtFixedRate rejects zero or less.
            period = Integer.getInteger("rx2.purge-period-seconds", 1);
        }

        purgeEnabled = enabled;
        purgePeriod = period;

        startPurgeTask();
    }

    public static ScheduledExecutorService newScheduledExecutor(ThreadFactory threadFactory) {
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, threadFactory);
        if (purgeEnabled && executor instanceof ScheduledThreadPoolExecutor) {
            purgeRegistry.put((ScheduledThreadPoolExecutor) executor, executor);
        }
        return executor;
    }

    public static void startPurgeTask() {
        if (!purgeEnabled) {
            return;
        }

        // Retry loop: a live executor means purging has already started. If the compare-and-set
        // loses a race, the spare executor is shut down and the loop checks again.
        for (; ; ) {
            ScheduledExecutorService current = purgeExecutor.get();
            if (current != null && !current.isShutdown()) {
                return;
            }

            ScheduledExecutorService replacement = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge"));
            if (purgeExecutor.compareAndSet(current, replacement)) {
                replacement.scheduleAtFixedRate(new PurgeTask(), purgePeriod, purgePeriod, TimeUnit.SECONDS);
                return;
            } else {
                replacement.shutdownNow();
            }
        }
    }

    public static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            try {
                // Iterates over a snapshot of the keys, so removals during the loop do not disturb
                // the iteration.
                for (ScheduledThreadPoolExecutor executor : new ArrayList<ScheduledThreadPoolExecutor>(purgeRegistry.keySet())) {
                    if (executor.isShutdown()) {
                        purgeRegistry.remove(executor);
                    } else {
                        executor.purge();
                    }
                }
            } catch (Throwable ex) {
                // Errors are reported rather than thrown, because an exception escaping a
                // fixed-rate task would cancel all of its later runs.
                RxPlugins.onError(ex);
            }
        }
    }
}
