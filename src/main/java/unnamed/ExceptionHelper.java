package unnamed;

/**
 * Rethrows errors that no stream should swallow.
 */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    public static void checkFatal(Throwable t) {
        throwIfFatal(t);
    }

    /** An error that can't go downstream any more: rethrown if fatal, else reported. */
    public static void handle(Throwable t) {
        throwIfFatal(t);
        RxPlugins.onError(t);
    }
}
