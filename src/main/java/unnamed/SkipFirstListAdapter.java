/*
 * Wraps a ListAdapter and hides the item at the currently selected position. Count is one less
 * than the wrapped count, and positions at or after the selection are shifted forward by one.
 */
package unnamed;

import android.content.Context;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SkipFirstListAdapter extends TintedSpinnerAdapter {
    public final ListAdapter adapter;
    
    public SkipFirstListAdapter(Context context, ListAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }
    
    @Override public Object getItemAt(int position) {
        // Reads the wrapped adapter directly, with no skipping, unlike getItem.
        return adapter.getItem(position);
    }
    
    @Override public List<Object> getItems() {
        List<Object> objects = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            objects.add(getItem(i));
        }
        return objects;
    }
    
    @Override public int getCount() {
        // An empty wrapped adapter gives -1 here, so getItems then returns an empty list.
        return adapter.getCount()  - 1;
    }
    
    @Override public Object getItem(int position) {
        // For example, with the selection at 2, positions 0 and 1 map to themselves and position 2
        // maps to wrapped item 3.
        if (position < getSelectedPosition()) {
            return adapter.getItem(position);
        } else {
            return adapter.getItem(position + 1);
        }
    }
}
