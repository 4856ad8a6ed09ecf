/*
 * Backs a single-choice list of strings in which each row is the platform's single-choice
 * CheckedTextView, checked when its position equals selectedPosition. A tap stores the row's
 * position and redraws the list through notifyDataSetChanged, so the previously checked row
 * unchecks. It then passes the tapped view and its position to the optional listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * Single-choice rows for SingleSelectDialog: a tap checks that row and reports its position.
 */
public class ItemSelectAdapter extends BaseAdapter {
    public final List<String> items;
    public final Context context;
    /** -1: no row checked. */
    public int selectedPosition = -1;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ItemSelectAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, so getItem and getView are never asked for a position.
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        // The cast relies on the root of the platform single-choice layout being a
        // CheckedTextView.
        CheckedTextView textView = (CheckedTextView) convertView;
        textView.setText(getItem(position));
        // The checked state is set on every bind because a recycled view may still carry another
        // row's state.
        textView.setChecked(position == selectedPosition);
        // The listener is replaced on every bind so that it captures this row's position. For
        // example, a view recycled from row 0 to row 3 reports 3.
        textView.setOnClickListener(v -> {
            setSelectedPosition(position);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }
}
