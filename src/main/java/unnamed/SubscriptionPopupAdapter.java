/*
 * Lists strings in a popup, one text row per item, and reuses row views through a ViewHolder
 * stored in each view's tag. A null list in the constructor leaves the empty default list, so the
 * count is zero.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionPopupAdapter extends BaseAdapter {
    public Context context;
    public List<String> items = new ArrayList<String>();

    public SubscriptionPopupAdapter(Context context, List<String> items) {
        this.context = context;
        if (items != null) {
            // The caller's list is kept by reference, not copied, so changes the caller makes show
            // up in later getView calls.
            this.items = items;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids follow positions rather than items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder item;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_subscription_popup_window, null);
            item = new ViewHolder(convertView);
            convertView.setTag(item);
        } else {
            // A recycled row carries the holder that was set as its tag when it was inflated.
            item = (ViewHolder) convertView.getTag();
        }
        item.textView.setText(items.get(position));
        return convertView;
    }

    public class ViewHolder {
        public TextView textView;

        public ViewHolder(View view) {
            textView = (TextView) view.findViewById(butterknife.R.id.text);
        }
    }
}
