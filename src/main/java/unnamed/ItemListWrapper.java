/*
 * Turns filter data into display items: filter groups become FacetGroupAdapter entries, and each
 * group's filter items become FacetValueItem children linked to a parent provider. Both methods
 * keep input order and return a new, possibly empty, list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListWrapper {
    /**
     * 封装筛选条件列表为可显示的筛选条件项
     */
    public static List<ItemBinder> wrapItems(List<FilterGroup> groups) {
        List<ItemBinder> items = new ArrayList<>();
        // A null input yields an empty list rather than null, so callers can iterate without
        // checking.
        if (groups == null) {
            return items;
        }
        for (FilterGroup group : groups) {
            FacetGroupAdapter facetGroup = new FacetGroupAdapter();
            facetGroup.setData(group);
            items.add(facetGroup);
        }
        return items;
    }

    /**
     * 封装每一个筛选分组下的子节点（筛选标签）
     */
    public static List<ItemBinder> wrapSelectableItems(
            List<FilterItem> conditions, BaseExpandableProvider father) {
        List<ItemBinder> items = new ArrayList<>();
        if (conditions == null) {
            return items;
        }
        for (FilterItem condition:
                conditions) {
            FacetValueItem item = new FacetValueItem();
            item.setData(condition);
            item.setParent(father);
            // The item's selected state is copied once from the condition at wrap time.
            item.setSelected(condition.isSelected());
            items.add(item);
        }
        return items;
    }
}
