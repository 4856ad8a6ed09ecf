/*
 * Turns a list of tiles into one shelf row. setItems wraps each tile in its own EcomFeatureBinder
 * child, and convert shows those children in a four-column grid inside the item layout. setItems
 * must run before convert, since convert only reads the children list. A null tile list leaves the
 * list empty.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.tree.ShelveItemsAdapter;
import com.lenovo.serviceit.databinding.ItemBtnTileViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A store section of shop tiles (type 2) as a row of four tile buttons per line.
 */
public class TileListShelf extends ItemBinder<List<TileItem>> {
    public List<ItemBinder> children = new ArrayList<>();
    public ShelveItemsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.item_btn_tile_view;
    }

    @Override
    public void setItems(List<TileItem> tiles) {
        super.setItems(tiles);
        // The children are rebuilt from scratch, so repeated setItems calls never accumulate old
        // tiles.
        children = new ArrayList<>();
        if (tiles != null) {
            for (TileItem tile : tiles) {
                ItemBinder<TileItem> child = new EcomFeatureBinder();
                child.setData(tile);
                children.add(child);
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder) {
        ItemBtnTileViewBinding binding = ItemBtnTileViewBinding.bind(holder.itemView);
        // A new layout manager and adapter are set on every bind, so a recycled holder shows the
        // children of the shelf now bound. The adapter field keeps the latest one.
        binding.tileItems.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 4));
        adapter = new ShelveItemsAdapter(children);
        binding.tileItems.setAdapter(adapter);
    }
}
