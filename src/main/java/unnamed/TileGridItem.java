/*
 * Binds a row of tile shortcuts into a RecyclerView grid, with one ShortcutItemProvider per tile.
 * setData builds the providers. bindViewHolder lays them out with one column per tile and reports
 * the last child through EventBus, while bindTileViewHolder shows four freshly initialized
 * providers in a four-column grid. The adapter is created on the first bind and reused afterwards
 * through setNewData.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.tree.ShelveItemsAdapter;
import com.lenovo.serviceit.databinding.ItemBtnTileViewBinding;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TileGridItem extends ItemBinder<List<TileItem>> {

    public ItemBtnTileViewBinding binding;
    public List<ItemBinder> items;
    public ShelveItemsAdapter adapter;

    @Override
    public void setData(List<TileItem> data) {
        super.setData(data);
        // A null list leaves items as it was, including providers from an earlier call.
        if (data == null) return;

        items = new ArrayList<>();
        for (TileItem item : data) {
            ItemBinder<TileItem> provider = new ShortcutItemProvider();
            provider.setData(item);
            items.add(provider);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_btn_tile_view;
    }

    /**
     * Releases and drops any current providers, then fills the list with exactly four initialized
     * ones; a new list is created when items was null or empty.
     */
    private void rebuildItems() {
        if (items != null && items.size() > 0) {
            for (ItemBinder item : items) {
                item.release();
            }
            items.clear();
        } else {
            items = new ArrayList<>();
        }

        for (int i = 0; i < 4; i++) {
            ItemBinder<TileItem> provider = new ShortcutItemProvider();
            provider.initialize();
            items.add(provider);
        }
    }

    public RecyclerView recyclerView;

    private static void reportExposure(View view) {
        EventBus.getDefault().post(new GuideEvent(view, 0, false, false));
    }

    private void exposeLastChild() {
        int count = recyclerView.getChildCount();
        // With no children, getChildAt receives -1 and returns null, so nothing is posted.
        View last = recyclerView.getChildAt(count - 1);
        if (last != null) {
            last.post(() -> {
                reportExposure(last);
            });
        }
    }

    @Override
    public void bindViewHolder(@NonNull BaseViewHolder holder) {
        binding = ItemBtnTileViewBinding.bind(holder.itemView);
        recyclerView = holder.getView(R.id.rvTileItems);
        Context context = recyclerView.getContext();
        int span;
        // One column per tile: three tiles give a three-column grid and a null list gives four. An
        // empty list gives 0, which GridLayoutManager rejects with IllegalArgumentException.
        span = data == null ? 4 : ((List<?>) data).size();
        GridLayoutManager manager = new GridLayoutManager(context, span);
        recyclerView.setLayoutManager(manager);

        // The adapter and snap helper are set up only on the first bind; later binds hand the new
        // items to the existing adapter.
        if (adapter == null) {
            adapter = new ShelveItemsAdapter(items);
            recyclerView.setAdapter(adapter);
            SnapHelper helper = SnapHelperFactory.create(Gravity.END);
            helper.attachToRecyclerView(recyclerView);
        } else {
            adapter.setNewData(items);
        }

        // Posted so the last child is looked up after the new layout manager and items have been
        // applied.
        recyclerView.post(this::exposeLastChild);
    }

    @Override
    public void bindTileViewHolder(BaseViewHolder holder) {
        binding = ItemBtnTileViewBinding.bind(holder.itemView);

        rebuildItems();
        if (adapter == null) {
            GridLayoutManager manager = new GridLayoutManager(binding.tileItems.getContext(),
                    4);
            binding.tileItems.setLayoutManager(manager);
            adapter = new ShelveItemsAdapter(items);
            binding.tileItems.setAdapter(adapter);
        } else {
            adapter.setNewData(items);
        }
    }

    /**
     * Does nothing while this item is hidden; otherwise it releases itself and each visible
     * provider.
     */
    public void refresh() {
        if (!isVisible()) {
            return;
        }
        release();
        if (items == null) return;
        for (ItemBinder item : items) {
            if (item.isVisible())
                item.release();
        }
    }

}
