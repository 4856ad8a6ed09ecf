/*
 * Value object for a window's size class and orientation. Equality, hash and text all use both
 * fields, so two separate events with the same values compare equal.
 */
package unnamed;

import java.util.Objects;

/**
 * The window's size class and orientation: screenType 0 (under 600 dp), 1 (under 840 dp) or
 * 2, orientation 1 (portrait) or 2 (landscape).
 */
public class ActivityEvent {
    private int screenType;
    private int orientation;

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isPortrait() {
        // Only 1 counts as portrait; the default 0 of a new instance reads as not portrait.
        return orientation == 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActivityEvent)) return false;
        ActivityEvent that = (ActivityEvent) o;
        return screenType == that.screenType && orientation == that.orientation;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the two consistent.
        return Objects.hash(screenType, orientation);
    }

    @Override
    public String toString() {
        return "ActivityEvent{screenType=" + screenType + ", orientation=" + orientation + '}';
    }
}
