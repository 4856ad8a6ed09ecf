package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A group row whose children (createChildren or createChildBinders) are inserted into the
 * adapter's list below it when it expands and removed when it collapses. The list is the one of
 * the row's data source (its provider or event handler, a BaseDataSource). A row that is not
 * collapsible (setCollapsed(false), the adapters' "show all" mode) expands when it is bound.
 */
public abstract class BaseExpandableProvider<T> extends ItemBinder<T> {
    public boolean expanded;
    public boolean collapsible = true;
    public List<ItemBinder> children;

    public List<ItemBinder> createChildren(T data) {
        return createChildBinders(data);
    }

    public List<ItemBinder> createChildBinders(T data) {
        return null;
    }

    public List<ItemBinder> getChildren() {
        if (children == null) {
            children = createChildren(data);
            if (children == null) {
                children = new ArrayList<>();
            }
        }
        return children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setCollapsed(boolean collapsed) {
        collapsible = collapsed;
    }

    @Override
    public void setItems(T data) {
        super.setItems(data);
        if (!expanded) {
            children = null;
        }
    }

    @Override
    public void bind(BaseViewHolder holder) {
        super.bind(holder);
        if (!collapsible && !expanded && !loading) {
            // The adapter may not change its list while it binds.
            holder.itemView.post(() -> expand(holder));
        }
    }

    @Override
    public void onClick(BaseViewHolder holder) {
        onExpandToggle(holder);
    }

    public void onExpandToggle(BaseViewHolder holder) {
        if (expanded) {
            collapse(holder);
        } else {
            expand(holder);
        }
    }

    public void expand(BaseViewHolder holder) {
        List<ItemBinder> items = getItems();
        int position = items == null ? -1 : items.indexOf(this);
        if (expanded || position < 0) {
            return;
        }
        List<ItemBinder> list = getChildren();
        items.addAll(position + 1, list);
        expanded = true;
        RecyclerView.Adapter<?> adapter = holder.getBindingAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(position);
            adapter.notifyItemRangeInserted(position + 1, list.size());
        }
    }

    public void collapse(BaseViewHolder holder) {
        List<ItemBinder> items = getItems();
        int position = items == null ? -1 : items.indexOf(this);
        if (!expanded || position < 0) {
            return;
        }
        List<ItemBinder> list = getChildren();
        items.removeAll(list);
        expanded = false;
        RecyclerView.Adapter<?> adapter = holder.getBindingAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(position);
            adapter.notifyItemRangeRemoved(position + 1, list.size());
        }
    }

    /** The adapter's list of rows, from the data source the adapter handed to this row. */
    public List<ItemBinder> getItems() {
        Object source = getProvider() != null ? getProvider() : getEventHandler();
        if (source instanceof BaseDataSource) {
            return ((BaseDataSource<ItemBinder>) source).getItems();
        }
        return null;
    }
}
