/*
 * A per-thread boolean that every thread reads as false until that thread stores its own value
 * through flag.
 */
package unnamed;

/**
 * 每个线程独立的标志，默认为 false
 */
public class ThreadFlag {
    public static ThreadLocal<Boolean> flag = new ThreadLocal<Boolean>() {
        @Override
        public Boolean initialValue() {
            return false;
        }
    };

    public static boolean isSet() {
        return flag.get();
    }
}
