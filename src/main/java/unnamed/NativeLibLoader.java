package unnamed;

import android.content.Context;

/**
 * Loads a native library of the app. A library that the APK does not carry (as under a JVM host)
 * is logged and skipped; the Java side then works without it.
 */
public final class NativeLibLoader {

    public static boolean load(Context context, String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            Logger.error("native library " + name + " not loaded: " + e.getMessage());
            return false;
        }
    }

    private NativeLibLoader() {
    }
}
