/*
 * Base adapter for a spinner whose rows are single TextViews styled with a set text color, an
 * optional background and right-to-left text when the layout is RTL. Subclasses supply the items
 * and count. getView inflates a row once and caches its TextView in a ViewHolder tag; a recycled
 * row only gets its text rewritten. Color and background setters return this for chaining, but
 * they only affect rows inflated after the call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import java.util.List;

public abstract class TintedSpinnerAdapter<T> extends BaseAdapter {
    public final Context context;
    @ColorInt
    public int textColor;
    @DrawableRes
    public int backgroundRes;
    /**
     * selectedPosition and enabled are only stored here, and getView does not read them.
     */
    public int selectedPosition;
    public boolean enabled;

    public TintedSpinnerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public abstract T getItem(int i);

    @Override
    public abstract int getCount();

    public abstract T getItemAt(int i);

    public abstract List<T> getItems();

    /**
     * Uses the item's toString by default; a subclass overrides this to show other row labels.
     */
    public String getItemText(int i) {
        return getItem(i).toString();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public TintedSpinnerAdapter<T> setBackgroundRes(@DrawableRes int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift when items are added or removed.
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(Layouts.ms__list_item, viewGroup, false);
            textView = (TextView) view.findViewById(Ids.tv_tinted_spinner);
            textView.setTextColor(this.textColor);
            // A value of 0 means no background was set, and the layout's own background is kept.
            if (this.backgroundRes != 0) {
                textView.setBackgroundResource(this.backgroundRes);
            }
            // Layout direction 1 is right-to-left in Android's Configuration, and the text is then
            // forced right-to-left too.
            if (this.context.getResources().getConfiguration().getLayoutDirection() == 1) {
                textView.setTextDirection(4);
            }
            view.setTag(new ViewHolder(textView));
        } else {
            // A recycled row reuses the TextView cached in its tag and keeps the styling it was
            // inflated with.
            textView = ViewHolder.getTextView((ViewHolder) view.getTag());
        }
        textView.setText(getItemText(i));
        return view;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public TintedSpinnerAdapter<T> setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        return this;
    }

    public static class ViewHolder {
        public TextView textView;

        public static TextView getTextView(ViewHolder viewHolder) {
            return viewHolder.textView;
        }

        public ViewHolder(TextView textView) {
            this.textView = textView;
        }
    }
}
