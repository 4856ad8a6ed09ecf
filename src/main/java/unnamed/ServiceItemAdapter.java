/*
 * Adapts service items to contact option rows in a list view. The items are copied into the
 * adapter's own list, so later changes to the caller's list do not show until setItems is called
 * again. Each row shows an icon chosen by subId, the name and the short description. A tap is
 * routed by link type, then by URL scheme, and every tap is logged as a click event tagged with
 * the adapter's source.
 */
package unnamed;

import android.net.Uri;
import android.content.Intent;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contact options of the contact us page. A tap opens the option's link: phone and e-mail links
 * leave the app for the dialer or the mail app, web links open inside it.
 */
public class ServiceItemAdapter extends BaseAdapter {
    public final Context context;
    public final String source;
    /**
     * The adapter's own copy. setItems replaces its contents in place, so the list object itself
     * is never swapped.
     */
    public final List<ServiceItem> items = new ArrayList<>();

    public ServiceItemAdapter(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    /**
     * A null list empties the page.
     */
    public void setItems(List<ServiceItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ServiceItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list view passes one and inflates only when there is
        // none. Passing attachToRoot false lets the list view add the row itself.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_contact_option, parent, false);
        }
        ServiceItem item = getItem(position);
        ImageView icon = view.findViewById(R.id.ivContentIcon);
        icon.setImageResource(IconMapper.getSubCategoryIcon(item.getSubId()));
        ((TextView) view.findViewById(R.id.tvTitle)).setText(item.getName());
        ((TextView) view.findViewById(R.id.tvBody)).setText(item.getShortDescription());
        // The listener is set again on every bind, so a recycled row opens the item it now shows
        // rather than the one it held before.
        view.setOnClickListener(v -> onItemClick(item));
        return view;
    }

    public final void onItemClick(ServiceItem item) {
        // Rich text and hover entries show their HTML whatever their URL holds. Because this check
        // comes first, such an entry never dials or opens a link.
        if ("RichText".equalsIgnoreCase(item.getLinkType()) || "Hover".equalsIgnoreCase(item.getLinkType())) {
            ServiceNavigator.openRichText(context, item.getName(), item.getHtmlContent());
        } else if (item.getUrl() != null && item.getUrl().matches("(?i)(tel|mailto):.*")) {
            // the dialer or the mail app; openUrlWithTitle would take a link without a host for a page of the app
            Uri uri = Uri.parse(item.getUrl());
            // tel links open the dialer with the number filled in. mailto links use ACTION_SENDTO,
            // which offers only apps that handle that scheme.
            IntentUtils.safeStartActivity(context, new Intent("tel".equalsIgnoreCase(uri.getScheme()) ? Intent.ACTION_DIAL : Intent.ACTION_SENDTO, uri));
        } else if (!TextUtils.isEmpty(item.getUrl())) {
            // Web links get the contact us promo appended, then open with the item's name as the
            // page title.
            ServiceNavigator.openUrlWithTitle(context, PromoUrlUtils.appendContactUsPromo(item.getUrl()), item.getName());
        }
        // This runs after every branch, including the case where the item had no URL and nothing
        // opened.
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("option", item.getTitleEn());
        AnalyticsMonitor.getInstance().uploadClickEvent("contact_us_item", params);
    }
}
