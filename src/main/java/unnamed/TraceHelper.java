package unnamed;

import androidx.annotation.RestrictTo;
import androidx.core.os.TraceCompat;

import java.util.HashSet;
import java.util.Set;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TraceHelper {
    /**
     * These are parallel arrays indexed by stackDepth. Both need at least 20 slots before enabled
     * is set, since beginSection writes into them without allocating.
     */
    public static String[] sectionNameStack;
    public static long[] sectionStartTimes;
    public static final Set<String> registeredSections = new HashSet<>();

    public static int stackDepth = 0;
    public static int overflowDepth = 0;
    public static boolean tracingSupported;

    /**
     * When false, nothing is recorded, but endSection still drains overflowDepth first.
     */
    public static boolean enabled = false;

    public static void beginSection(String debugName) {
        if (!enabled) {
            return;
        }

        // at most 20 nested sections are tracked, deeper ones are only counted
        if (stackDepth == 20) {
            overflowDepth++;
            return;
        }

        sectionNameStack[stackDepth] = debugName;
        sectionStartTimes[stackDepth] = System.nanoTime();
        TraceCompat.beginSection(debugName);
        stackDepth++;
    }

    public static void noopSection(String debugName) {}

    /**
     * endSection marks the end of the current section and provides a floating point value that
     * represents the time in ms since the section started.
     */
    public static float endSection(String methodName) {
        // first we check if we are in overflow
        if (overflowDepth > 0) {
            overflowDepth--;
            return 0;
        }

        if (!enabled) {
            return 0;
        }

        // Ending with no open section drops stackDepth to -1 and throws, leaving it there.
        stackDepth--;
        if (stackDepth == -1) {
            throw new IllegalStateException("Can't end trace section. There are none.");
        }
        // Names must close in reverse order of opening. A mismatch throws after stackDepth was
        // already lowered.
        if (!methodName.equals(sectionNameStack[stackDepth])) {
            throw new IllegalStateException(
                    "Unbalanced trace call " + methodName + ". Expected "
                            + sectionNameStack[stackDepth] + ".");
        }
        TraceCompat.endSection();
        // Converts nanoseconds to milliseconds: 2,500,000 ns elapsed returns 2.5.
        return (System.nanoTime() - sectionStartTimes[stackDepth]) / 1000000f;
    }

    public static void registerSection(String name) {
        if (registeredSections.contains(name)) {
            return;
        }
        registeredSections.add(name);
    }

}
