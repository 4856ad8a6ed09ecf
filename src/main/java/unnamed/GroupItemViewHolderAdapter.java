/*
 * Binds a group card: a header with the group name and a "more" link above a vertical nested list
 * of feature tiles. setData turns a PagedResult's entries into at most getMaxCount
 * HomeFeatureAdapter children. bindView attaches those children to a new ShelveItemsAdapter, and
 * bindPlaceholder shows four loading tiles instead. Tapping "more" opens the promotion page and
 * logs an analytics click built from the group's English title.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.tree.ShelveItemsAdapter;
import com.lenovo.serviceit.databinding.ItemGroupViewBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.ArrayList;
import java.util.List;

public class GroupItemViewHolderAdapter extends ItemBinder<PagedResult> {
    /**
     * Replaced as a whole by setData and by placeholder binding; the nested adapter is given this
     * list.
     */
    public List<ItemBinder> childItems;
    public ShelveItemsAdapter shelveAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.item_group_view;
    }

    @Override
    public void bindView(@NonNull BaseViewHolder viewHolder) {
        ItemGroupViewBinding binding = ItemGroupViewBinding.bind(viewHolder.itemView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.getRoot().getContext(), RecyclerView.VERTICAL, false);
        binding.rvTileItems.setLayoutManager(linearLayoutManager);
        // Each real bind creates a new nested adapter and replaces any adapter left from
        // placeholder binding.
        shelveAdapter = new ShelveItemsAdapter(childItems);
        binding.rvTileItems.setAdapter(shelveAdapter);
        shelveAdapter.setNewData(childItems);

        if (data != null) {
            // On tablets, per the is_tablet resource, the whole title row is hidden; on phones the
            // group name is shown.
            if (binding.getRoot().getResources().getBoolean(R.bool.is_tablet)) {
                binding.titleGroup.setVisibility(View.GONE);
            } else {
                binding.titleGroup.setVisibility(View.VISIBLE);
                binding.tvGroupName.setText(data.getName());
            }

            // The "more" link shows only when the data reports further entries.
            binding.tvMore.setVisibility(data.isHasMore() ? View.VISIBLE : View.GONE);
        }

        // onGroupClick reads the id, name and English title from data.
        binding.tvMore.setOnClickListener(view -> onGroupClick(view));
    }

    @Override
    public void bindPlaceholder(BaseViewHolder viewHolder) {
        super.bindPlaceholder(viewHolder);
        ItemGroupViewBinding binding = ItemGroupViewBinding.bind(viewHolder.itemView);
        // Each placeholder bind rebuilds the four loading children.
        initChildItems();
        // The first placeholder bind sets up the list and adapter; later binds only push the new
        // loading list.
        if (shelveAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.rvTileItems.getContext(), RecyclerView.VERTICAL, false);
            binding.rvTileItems.setLayoutManager(linearLayoutManager);
            shelveAdapter = new ShelveItemsAdapter(childItems);
            binding.rvTileItems.setAdapter(shelveAdapter);
        } else {
            shelveAdapter.setNewData(childItems);
        }
    }

    private void initChildItems() {
        childItems = new ArrayList<>();
        // A fixed four loading tiles stand in until real data arrives.
        for (int i = 0; i < 4; i++) {
            HomeFeatureAdapter featureAdapter = new HomeFeatureAdapter();
            featureAdapter.showLoading();
            childItems.add(featureAdapter);
        }
    }

    public void refreshChildItems() {
        // Nothing is refreshed unless attached; this binder refreshes first, then each child.
        if (isAttached()) {
            refresh();
            if (childItems != null && childItems.size() > 0) {
                for (ItemBinder item : childItems) {
                    item.refresh();
                }
            }
        }
    }

    @Override
    public void setData(PagedResult bean) {
        super.setData(bean);
        if (bean != null) {
            // A null bean leaves the existing children unchanged.
            childItems = new ArrayList<>();
            int num = 1;
            for (ServiceEntry e : bean.getData().getResult()) {
                // num counts the children added so far, starting at 1, so at most getMaxCount
                // entries are kept; e.g. with maxCount 3 and five results, the first three are
                // kept and the loop breaks at the fourth.
                if (num <= bean.getMaxCount()) {
                    // Each entry is tagged with the group's English title.
                    e.setGroupName(bean.getTitleEn());
                    HomeFeatureAdapter featureAdapter = new HomeFeatureAdapter();
                    featureAdapter.setData(e);
                    childItems.add(featureAdapter);
                    num++;
                } else {
                    break;
                }
            }
        }
    }

    private void onGroupClick(View view) {
        ServiceNavigator.openPromotion(view.getContext(), data.getId(), data.getName());
        /* This is used to count promotion loadmore clicks */
        PromotionLoadMoreMap promotionLoadMoreMap = new PromotionLoadMoreMap(this);
        // Logged under the "home_page_feature" event, with the option value built from the title.
        AnalyticsMonitor.getInstance().uploadClickEvent("home_page_feature", promotionLoadMoreMap);
    }
}
