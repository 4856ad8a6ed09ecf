/*
 * Passes a main-thread scheduler through after rejecting null, with no hook applied; the Callable
 * form first calls it to get the scheduler.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Hooks for the main-thread scheduler; with none set, the given scheduler is used as is.
 */
public final class SchedulerHooks {
    private SchedulerHooks() {
    }

    public static Scheduler initMainThreadScheduler(Callable<Scheduler> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        try {
            Scheduler result = scheduler.call();
            if (result == null) {
                // This NullPointerException is caught just below and, being a RuntimeException,
                // rethrown unchanged.
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        } catch (Exception e) {
            // Checked exceptions from call() are wrapped in a RuntimeException, so the method
            // declares none.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    public static Scheduler onMainThreadScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }
}
