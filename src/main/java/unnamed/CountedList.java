/*
 * Pairs a copy of a list of entries with a separate count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CountedList {

    public final List<ListEntry> items;
    public final int count;

    public CountedList(List<ListEntry> items, int count) {
        // Copies the list so later changes to the caller's list do not show here; getItems still
        // returns this copy, which callers can modify.
        this.items = new ArrayList<>(items);
        this.count = count;
    }

    public List<ListEntry> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public boolean hasSameItems(List<ListEntry> other) {
        return items.equals(other);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CountedList)) {
            return false;
        }
        final CountedList that = (CountedList) other;
        return items.equals(that.items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public String toString() {
        return "{ " + items + " }";
    }
}
