/*
 * Binds one FilterItem as a checkbox row. Selection is stored in the item's selected field and
 * mirrored into the FilterItem through setSelected. On a click in a single-select group, the
 * group's other FacetValueItem children are cleared and the whole adapter is refreshed; this row
 * is then toggled and rebound.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

/**
 * A selectable facet value row under its group (FacetGroupAdapter). A click toggles it; in a group
 * that allows one value only, selecting it clears the others.
 */
public class FacetValueItem extends ItemBinder<FilterItem> {
    public BaseExpandableProvider parent;
    public boolean selected;

    @Override
    public int getLayoutId() {
        return R.layout.item_facet_child;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder) {
        String text = data.getValue();
        // With value "Laptop" and count 12, the label reads "Laptop (12)". With a count of 0 or
        // less, only the value is shown.
        if (data.getCount() > 0) {
            text = text + " (" + data.getCount() + ")";
        }
        holder.setText(R.id.cbFacetValue, text);
        holder.setChecked(R.id.cbFacetValue, selected);
    }

    @Override
    public void onClick(BaseViewHolder holder) {
        boolean select = !selected;
        // Only selecting clears the siblings. Deselecting in a single-select group can leave the
        // group with nothing selected.
        if (select && parent != null && parent.data instanceof FilterGroup
                && !((FilterGroup) parent.data).isMultiSelect()) {
            for (Object child : parent.getChildren()) {
                if (child instanceof FacetValueItem && child != this) {
                    ((FacetValueItem) child).unselect();
                }
            }
            if (holder.getBindingAdapter() != null) {
                holder.getBindingAdapter().notifyDataSetChanged();
            }
        }
        setSelected(select);
        // The row is rebound directly so its checkbox reflects the new state right away.
        convert(holder);
    }

    public FilterItem getData() {
        return data;
    }

    public void setParent(BaseExpandableProvider parent) {
        this.parent = parent;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (data != null) {
            data.setSelected(selected);
        }
    }

    public void unselect() {
        setSelected(false);
    }
}
