/*
 * Group item that shows a section's tiles in a nested two-column staggered RecyclerView. bindData
 * wraps each ImageSize of the section in a StaggeredItemProvider stored in children. convert sets
 * a layout manager and a new adapter over children, adds spacing and a snap helper only once per
 * RecyclerView, and after layout posts an event for the last visible tile. convertPartial instead
 * fills children with four empty placeholder tiles, reusing the adapter when one exists.
 * refreshChildren detaches this item and its attached children.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.tree.ShelveItemsAdapter;
import com.lenovo.serviceit.databinding.ItemGroupStaggeredViewBinding;
import com.lenovo.serviceit.portal.home.StaggeredDecoration;

import java.util.ArrayList;
import java.util.List;
import de.greenrobot.event.EventBus;

public class StaggeredGroupItem extends ItemBinder<StoreSection> {
    public ItemGroupStaggeredViewBinding binding;
    public ShelveItemsAdapter adapter;
    public List<ItemBinder> children;

    public RecyclerView recyclerView;

    @Override
    public void bindData(StoreSection data) {
        super.bindData(data);

        // When the section has no staggered list, children keeps its previous value, which is null
        // on a new item.
        if (data.getStaggeredList() != null) {
            // fill data
            children = new ArrayList<>();
            for (ImageSize s : data.getStaggeredList()) {
                ItemBinder<ImageSize> itemBinder = new StaggeredItemProvider();
                itemBinder.bindData(s);
                children.add(itemBinder);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_staggered_view;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper) {
        binding = ItemGroupStaggeredViewBinding.bind(helper.itemView);

        recyclerView = helper.getView(R.id.rvTileItems);

        // A new two-column vertical layout manager is set on every convert.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Without this check, a recycled RecyclerView would gain another spacing decoration on
        // each bind.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(new StaggeredDecoration(recyclerView.getContext().getResources().getDimensionPixelOffset(R.dimen.layout_padding)));
        }

        // A new adapter over the current children list is created on each convert.
        adapter = new ShelveItemsAdapter(children);
        recyclerView.setAdapter(adapter);

        // A snap helper registers itself as the fling listener, so a non-null listener means one
        // is already attached, and attaching a second would throw.
        if (recyclerView.getOnFlingListener() == null) {
            SnapHelper snapHelper = SnapHelperFactory.create(Gravity.END);
            snapHelper.attachToRecyclerView(recyclerView);
        }


        binding.tvGroupName.setText(model.getTitle());
        recyclerView.setHasFixedSize(true);

        // Posted so it runs after the RecyclerView has laid out its children; before layout the
        // child count would be 0.
        recyclerView.post(this::scrollToLastItem);
    }

    @Override
    public void convertPartial(BaseViewHolder holder) {
        binding = ItemGroupStaggeredViewBinding.bind(holder.itemView);
        // Placeholders are filled before the adapter check, so both branches show the four empty
        // tiles.
        refillItems();

        if (adapter == null) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

            // GAP_HANDLING_NONE keeps the layout manager from moving items to close gaps.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            binding.rvTileItems.setLayoutManager(layoutManager);

            adapter = new ShelveItemsAdapter(children);
            binding.rvTileItems.setAdapter(adapter);
        } else {
            adapter.setNewData(children);
        }
    }

    public void refreshChildren() {
        // Children are detached only when this item itself was attached; an unattached item leaves
        // them as they are.
        if (isAttached()) {
            detach();

            if (children != null) {
                for (ItemBinder binder : children) {
                    if (binder.isAttached()) {
                        binder.detach();
                    }
                }
            }
        }
    }

    private void refillItems() {
        // Existing children are detached and the same list is cleared rather than replaced, so it
        // stays the list passed to setNewData.
        if (children != null && children.size() > 0) {
            for (ItemBinder child : children) {
                child.detach();
            }
            children.clear();
        } else {
            children = new ArrayList<>();
        }

        // four empty tiles shown while loading
        for (int i = 0; i < 4; i++) {
            ItemBinder<ImageSize> child = new StaggeredItemProvider();
            child.bindEmpty();
            children.add(child);
        }
    }

    private static void postExposureEvent(View guide) {
        // The event carries the tile view together with 0 and two false flags.
        EventBus.getDefault().post(new GuideEvent(guide, 0, false, false));
    }

    private void scrollToLastItem() {
        // getChildCount counts only laid-out child views, so this picks the last visible tile
        // rather than the last data item. With no children, getChildAt(-1) returns null and
        // nothing is posted.
        int lastItemPosition = recyclerView.getChildCount();
        View lastItem = recyclerView.getChildAt(lastItemPosition - 1);

        if (lastItem != null) {
            lastItem.post(() -> postExposureEvent(lastItem));
        }
    }
}
