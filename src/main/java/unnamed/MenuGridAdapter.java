/*
 * setItems copies the entries into the adapter's own list and notifies the grid, which then calls
 * getCount and getView for each cell. getView fills a recycled or newly inflated cell and binds a
 * click that passes the entry to ProductNavigator.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

/** Grid of one account menu group's entries: icon and name; a tap opens the entry. */
public class MenuGridAdapter extends BaseAdapter {
    public final List<TileItem> items = new ArrayList<>();

    public void setItems(List<TileItem> children) {
        // Clearing first means a null list empties the grid instead of keeping the old entries.
        items.clear();
        if (children != null) {
            items.addAll(children);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TileItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever setItems reorders entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_menu_grid, parent, false);
        final TileItem item = getItem(position);
        ((TextView) view.findViewById(R.id.tvMenuName)).setText(item.getName());
        ImageView icon = view.findViewById(R.id.ivMenuIcon);
        // A null or empty URL falls back to the item's drawable resource. Otherwise the image
        // loads from the URL with default options.
        if (item.getImageUrl() == null || item.getImageUrl().isEmpty()) {
            icon.setImageResource(item.getImageResId());
        } else {
            DefaultProviderRegistry.getInstance().loadImage(icon, item.getImageUrl(), ImageOptions.ImageOptionsBuilder.defaults());
        }
        // A new listener is set on every bind, replacing the one left from a recycled view's
        // earlier item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductNavigator.open(v.getContext(), item);
            }
        });
        return view;
    }
}
