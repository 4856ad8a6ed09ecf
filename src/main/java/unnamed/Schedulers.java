/*
 * Supplies the main-thread Scheduler, a HandlerScheduler on the main Looper. SchedulerHooks may
 * replace it once at class load and again on every getMainScheduler call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class Schedulers {
    
    public static final Scheduler mainScheduler =
            SchedulerHooks.initMainThreadScheduler(new Callable<Scheduler>() {

                @Override
                public Scheduler call() {
                    return MainSchedulerHolder.scheduler;
                }
            });
    
    public static Scheduler getMainScheduler() {
        return SchedulerHooks.onMainThreadScheduler(mainScheduler);
    }
    
    /**
     * The nested holder defers creating the Handler until the init hook's Callable first reads it.
     */
    public static final class MainSchedulerHolder {
        public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
    
}
