/*
 * Error entries with a cap that callers check through canAddError; add itself does not enforce it.
 */
package unnamed;

import java.util.ArrayList;

public class ErrorList extends ArrayList<ErrorEntry> {
    private static final int INITIAL_CAPACITY = 16;
    private final int maxSize;

    public ErrorList(int initialCapacity, int maxSize) {
        super(initialCapacity);
        this.maxSize = maxSize;
    }

    /**
     * A cap of zero makes canAddError always false, while tracking starts with room for 16
     * entries.
     */
    public static ErrorList noTracking() {
        return new ErrorList(0, 0);
    }

    public static ErrorList tracking(int maxSize) {
        return new ErrorList(INITIAL_CAPACITY, maxSize);
    }

    public boolean canAddError() {
        return size() < maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
