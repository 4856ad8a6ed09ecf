/*
 * Fails fast when called off the Android main thread, leaving the check to Hilt's ThreadUtil.
 */
package unnamed;

import dagger.hilt.android.internal.ThreadUtil;

public final class ThreadChecks {

    private ThreadChecks() {
    }

    public static void assertMainThread() {
        ThreadUtil.ensureMainThread();
    }
}
