package unnamed;

import android.util.Log;

/**
 * Global hooks of the observable copy: assembly and errors that have nowhere to go.
 */
public final class RxPlugins {
    private RxPlugins() {
    }

    public static <T> BaseObservable<T> onAssembly(BaseObservable<T> source) {
        return source;
    }

    /** An undeliverable error is logged and handed to the thread's uncaught exception handler. */
    public static void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null");
        }
        Log.e("RxPlugins", "undeliverable error", error);
        Thread current = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = current.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(current, error);
        }
    }

    public static void reportError(Throwable error) {
        onError(error);
    }

    public static void reportUndeliverable(Throwable error) {
        onError(error);
    }
}
