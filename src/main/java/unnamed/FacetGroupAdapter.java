/*
 * Renders one expandable filter group header and manages its selectable value rows. Children are
 * built from the group's values. The header shows the group name and an up or down arrow,
 * refreshed on bind and again on each expand toggle. Selected children are collected as
 * "groupCode:originValue" strings, and all children can be unselected at once.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Facet group adapter
 */
public class FacetGroupAdapter extends BaseExpandableProvider<FilterGroup> {

    @Override
    public int getLayoutId() {
        return R.layout.item_facet_group;
    }

    @Nullable
    @Override
    public List<ItemBinder> createChildren(FilterGroup filterGroup) {
        // Each value of the group becomes a selectable child bound to this provider.
        return ItemListWrapper.wrapSelectableItems(filterGroup.getValues(), this);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder) {
        updateArrowIcon(holder);
        holder.setText(R.id.tvFacetGroupName, data.getName());
    }

    private void updateArrowIcon(@NonNull BaseViewHolder holder){
        if(isExpanded()){
            holder.setImageResource(R.id.ivArrow, R.drawable.ic_arrow_up);
        }else{
            holder.setImageResource(R.id.ivArrow, R.drawable.ic_arrow_down);
        }
    }

    @Override
    public void onExpandToggle(BaseViewHolder helper) {
        // The arrow is refreshed after the super call, so it shows whatever expansion state that
        // call leaves.
        super.onExpandToggle(helper);
        updateArrowIcon(helper);
    }

    /**
     * Collect all selected facet codes
     */
    public List<String> getSelectedFacetCodes() {
        List<String> selectedList = new ArrayList<>();
        for (ItemBinder provider : getChildren()) {
            // Every child is cast to FacetValueItem; a child of another type would throw
            // ClassCastException.
            FacetValueItem itemProvider = (FacetValueItem) provider;
            if (itemProvider.isSelected()) {
                FilterItem facetItem = itemProvider.getData();
                FilterGroup facetGroup = this.data;
                // Group code "brand" and origin value "x1" give "brand:x1". The list keeps the
                // children's order and is empty when nothing is selected.
                String code = facetGroup.getCode() + ":" + facetItem.getOriginValue();
                selectedList.add(code);
            }
        }
        return selectedList;
    }

    /**
     * Clear all child items' selection
     */
    public void clearSelection() {
        List<ItemBinder> children = getChildren();
        for (ItemBinder provider : children) {
            ((FacetValueItem) provider).unselect();
        }
    }

}
