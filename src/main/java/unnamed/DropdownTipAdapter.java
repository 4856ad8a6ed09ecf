/*
 * Supplies a dropdown of tips for an input field, where the rows shown are displayItems and the
 * full set is sourceItems. TipFilter chooses between all of the tips and none of them, depending
 * on the typed text. publishResults then swaps in the chosen list and notifies the view. The
 * lazily created filter is reused across calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: adapter for displaying the tips when user is inputting the message
 */
public class DropdownTipAdapter extends BaseAdapter implements Filterable {

    public Context context;
    public List<String> sourceItems;
    /**
     * Starts empty, so getCount is 0 until the first filtering has run.
     */
    public List<String> displayItems = new ArrayList<>();

    public TipFilter filter;

    public DropdownTipAdapter(List<String> tipList, Context context) {
        // The list is kept by reference, so a matching filter result is this same list object.
        this.sourceItems = tipList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return displayItems.size();
    }

    @Override
    public Object getItem(int i) {
        return displayItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position also serves as the item id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Recycled rows are reused, and a new row is inflated without a parent only when none is
        // given.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_drop_tips, null);
        }
        ((TextView) convertView.findViewById(R.id.tvTip)).setText(displayItems.get(i));
        return convertView;
    }


    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new TipFilter();
        }
        return filter;
    }

    public class TipFilter extends Filter {

        // Offers the tips only once the input ends with "@" and does not start with it
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {

            FilterResults filterResults = new FilterResults();
            List<String> filteredList;
            // Tracing inputs: "abc@" yields every tip. "@" starts with "@" and yields none. "abc"
            // yields none. The isEmpty check keeps length() - 1 from going negative.
            if (!TextUtils.isEmpty(charSequence) && !charSequence.toString().startsWith("@")
                    && "@".equals(charSequence.toString().substring(charSequence.toString().length() - 1))) {
                filteredList = sourceItems;
                filterResults.count = filteredList.size();
            } else {
                filteredList = new ArrayList<>();
                filterResults.count = 0;
            }
            filterResults.values = filteredList;

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The unchecked cast relies on performFiltering always storing a List<String> in
            // values.
            displayItems = (List<String>) filterResults.values;
            notifyDataSetChanged();
        }
    }
}
