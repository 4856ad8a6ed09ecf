/*
 * List adapter for helpful-resource links. Each row shows an item's text parsed as HTML, with a
 * separate background color when isCheck is true, and rows are recycled through a tagged
 * ViewHolder.
 */
package com.lenovo.serviceit.support.iws;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HelpfulUrl;

public class HelpfulResourceAdapter extends BaseAdapter {

    public List<HelpfulUrl> items;
    public Context context;

    public HelpfulResourceAdapter(Context context, List<HelpfulUrl> items) {
        this.context = context;
        // Copies the given items into the adapter's own list. getItems exposes that list, and
        // HelpfulResourceFragment passes it to the view model's selectUrl.
        this.items = new ArrayList<>();
        this.items.addAll(items);
    }

    public List<HelpfulUrl> getItems() {
        return items;
    }

    @Override
    public HelpfulUrl getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new view, or a recycled one with no tag, is inflated afresh, so the cast below only
        // runs on views this adapter tagged.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_helpful_resource,
                                                               null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HelpfulUrl item = getItem(i);

        holder.tvItem.setText(Html.fromHtml(item.getText()));

        // A color is set on every bind, because a recycled row may still carry the previous item's
        // checked color.
        int bgColor = ResourcesCompat.getColor(holder.tvItem.getResources(),
                                                                     item.isCheck() ? R.color.solution_list_item_color :
                                                                     R.color.bg_card, null);
        holder.tvItem.setBackgroundColor(bgColor);

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.tvItem)
        TextView tvItem;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
