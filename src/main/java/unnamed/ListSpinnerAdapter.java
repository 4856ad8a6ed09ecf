/*
 * List-backed spinner adapter. When isEnabled() is false, it hides the selected item by reporting
 * one fewer entry and shifting later positions up by one.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class ListSpinnerAdapter<T> extends TintedSpinnerAdapter {

    public final List<T> items;

    public ListSpinnerAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public T getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        int size = items.size();

        return size == 1 || this.isEnabled() ? size : size - 1;
    }

    @Override
    public T getItem(int position) {
        // Example: items a,b,c with b selected and the adapter disabled give a count of 2, with
        // position 0 returning a and position 1 returning c. A one-item list is never shortened.
        return this.isEnabled() ? items.get(position)
                : position >= this.getSelectedPosition() && items.size() != 1 ? items.get(position + 1) : items.get(position);
    }
}
