/*
 * Keeps its own copy of the provider list, inflates or reuses one row per item and fills name,
 * address, hours and distance. The call and directions buttons show only when the item has a phone
 * or coordinates, and their taps go through notifyClick to the one listener with the row position.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.provider.ProviderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The list form of the provider rows (item_service_provider_list). Taps on the call button report
 * type 1, taps on the directions button type 2.
 */
public class ProviderAdapter extends BaseAdapter {
    public Context context;
    public List<ProviderItem> items = new ArrayList<>();
    public ItemClickListener listener;

    public ProviderAdapter(Context context, List<ProviderItem> items) {
        this.context = context;
        // Items are copied into this adapter's list, so later changes to the caller's list do not
        // show until setData; null gives an empty list.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * Replaces all rows and redraws; null clears the list.
     */
    public void setData(List<ProviderItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setItemCLickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ProviderItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so an item's id changes when its position does.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; every text and button below is set again, so nothing
        // from its previous item is left.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_service_provider_list, parent, false);
        }
        ProviderItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.center_name)).setText(item.Name);
        ((TextView) convertView.findViewById(R.id.center_street)).setText(item.Address);
        ((TextView) convertView.findViewById(R.id.work_hour)).setText(item.Hours);
        ((TextView) convertView.findViewById(R.id.distance)).setText(item.Distance);
        View call = convertView.findViewById(R.id.call_ll);
        View direction = convertView.findViewById(R.id.direction_ll);
        // A null or empty phone hides the call button; null coordinates hide the directions
        // button.
        call.setVisibility(TextUtils.isEmpty(item.Phone) ? View.GONE : View.VISIBLE);
        direction.setVisibility(item.Coordinates == null ? View.GONE : View.VISIBLE);
        // Listeners are set again on each bind, so a recycled row reports its current position and
        // not the one it was first made for.
        call.setOnClickListener(v -> notifyClick(position, 1));
        direction.setOnClickListener(v -> notifyClick(position, 2));
        return convertView;
    }

    public final void notifyClick(int position, int type) {
        // Taps before a listener is set are dropped.
        if (listener != null) {
            listener.onItemClick(position, type);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, int type);
    }
}
