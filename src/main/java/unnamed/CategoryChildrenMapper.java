/*
 * Builds adapter item lists for the flash category drawer. Each overload returns a new list with
 * one binder per category, in input order, and an empty list when the input is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns flash categories into drawer rows: top-level entries become group rows, children become
 * child rows of their group.
 */
public class CategoryChildrenMapper {

    public static List<ItemBinder> toBinders(List<FlashCategory> categories) {
        List<ItemBinder> binders = new ArrayList<>();
        if (categories == null) {
            return binders;
        }
        for (FlashCategory category : categories) {
            FlashCategoryGroupProvider group = new FlashCategoryGroupProvider();
            group.setData(category);
            binders.add(group);
        }
        return binders;
    }

    public static List<ItemBinder> toBinders(List<FlashCategory> children, BaseExpandableProvider parent) {
        List<ItemBinder> binders = new ArrayList<>();
        if (children == null) {
            return binders;
        }
        for (FlashCategory child : children) {
            FlashCategoryChildProvider binder = new FlashCategoryChildProvider();
            binder.setData(child);
            // Every child shares its group's provider, so parent must not be null whenever
            // children has entries.
            binder.setProvider(parent.getProvider());
            binders.add(binder);
        }
        return binders;
    }
}
