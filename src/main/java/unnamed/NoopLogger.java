/*
 * Shared logger whose log method ignores both arguments and does nothing.
 */
package unnamed;

public class NoopLogger {
    public static final NoopLogger INSTANCE = new NoopLogger();

    public static NoopLogger getInstance() {
        return INSTANCE;
    }

    public void log(boolean log, String tag) {
    }
}
