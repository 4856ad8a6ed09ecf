/*
 * TimeProvider reading the wall clock via System.currentTimeMillis, shared through the INSTANCE
 * singleton.
 */
package unnamed;

public class SystemTimeSource implements TimeProvider {
    public static final SystemTimeSource INSTANCE = new SystemTimeSource();

    @Override
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
