/*
 * setItems turns each tile of the section into a BisectItemProvider child, and convert binds the
 * title and shows those children in a two-column grid through a fresh ShelveItemsAdapter. The
 * children list is replaced on each setItems, so re-binding a section does not repeat its tiles.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.tree.ShelveItemsAdapter;
import com.lenovo.serviceit.databinding.ItemGroupBisectViewBinding;
import com.lenovo.serviceit.portal.home.adapter.BisectItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * A store section (type 3) as its title over a two-column grid of tiles.
 */
public class PromoSectionShelf extends ItemBinder<StoreSection> {
    public List<ItemBinder> children = new ArrayList<>();
    public ShelveItemsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.item_group_bisect_view;
    }

    @Override
    public void setItems(StoreSection section) {
        super.setItems(section);
        children = new ArrayList<>();
        // With a null section, or one whose children are null, the list stays empty and the grid
        // shows no tiles.
        if (section != null && section.getChildren() != null) {
            for (TileItem tile : section.getTileList()) {
                ItemBinder<TileItem> child = new BisectItemProvider();
                child.setData(tile);
                children.add(child);
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder) {
        // Without data nothing is bound, so a recycled view keeps what it showed before.
        if (data == null) {
            return;
        }
        ItemGroupBisectViewBinding binding = ItemGroupBisectViewBinding.bind(holder.itemView);
        binding.tvGroupName.setText(data.getTitle());
        // The view holder is reused, so the spacing decoration is added only on the first bind;
        // adding it on each bind would stack the gaps.
        if (binding.rvTileItems.getItemDecorationCount() == 0) {
            BisectItemDecoration decoration = new BisectItemDecoration();
            // The span count matches the grid's two columns below.
            decoration.spanCount = 2;
            decoration.spacing = binding.getRoot().getResources().getDimensionPixelOffset(R.dimen.layout_half_margin);
            binding.rvTileItems.addItemDecoration(decoration);
        }
        binding.rvTileItems.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 2));
        // A new adapter on each bind keeps the grid in step with the latest children list.
        adapter = new ShelveItemsAdapter(children);
        binding.rvTileItems.setAdapter(adapter);
    }
}
