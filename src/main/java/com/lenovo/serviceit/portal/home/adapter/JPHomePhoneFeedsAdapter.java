/*
 * Builds a home feed from a list of store sections, turning each section into a shelf chosen by
 * its type code and appending the shelves in section order. rebuildSections is the entry point: it
 * empties the list, creates a new shelf for each recognised section and notifies the whole list.
 * Sections without content add no shelf.
 */
package com.lenovo.serviceit.portal.home.adapter;

import com.lenovo.serviceit.common.base.tree.ShelveItemsAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageBanner;
import unnamed.OneToManyProvider;
import unnamed.PromoSectionShelf;
import unnamed.StaggeredGroupItem;
import unnamed.StoreSection;
import unnamed.TileItem;
import unnamed.TileListShelf;

public class JPHomePhoneFeedsAdapter extends ShelveItemsAdapter {

    public JPHomePhoneFeedsAdapter() {
        ensureItems();
    }

    private void ensureItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    /**
     * Type codes "1" to "5" map to hero, tile list, promo, one-to-many and staggered shelves; any
     * other code is skipped. sections must be non-null, and every rebuild creates fresh shelf
     * objects.
     */
    public void rebuildSections(List<StoreSection> sections, int width) {
        if (items != null) {
            // The clear is notified right away, and the list is notified again once all the new
            // shelves are added.
            items.clear();
            notifyDataSetChanged();
        }
        for (int i = 0; i < sections.size(); i++) {
            switch (sections.get(i).getType()) {
                case "1":
                    addHeroShelf(new JPHeroTilesShelves(), sections.get(i).getHeroList());
                    break;
                case "2":
                    addTileShelf(new TileListShelf(), sections.get(i).getTileList());
                    break;
                case "3":
                    addPromoShelf(new PromoSectionShelf(), sections.get(i));
                    break;
                case "4":
                    addOneToManyShelf(new OneToManyProvider(), sections.get(i));
                    break;
                case "5":
                    StoreSection section = sections.get(i);
                    // Only staggered sections receive the width; it is stored on the section
                    // before the shelf gets that section.
                    section.setWidth(width);
                    addStaggeredShelf(new StaggeredGroupItem(), section);
                    break;
            }
        }
        notifyDataSetChanged();
    }

    public void addPromoShelf(PromoSectionShelf shelf, StoreSection section) {
        // refresh runs even when section is null, but only a non-null section adds the shelf.
        shelf.refresh();
        if (section != null) {
            shelf.setData(section);
            items.add(shelf);
        }
    }

    public void addHeroShelf(JPHeroTilesShelves shelf, List<MessageBanner> heroItems) {
        if (heroItems != null && !heroItems.isEmpty()) {
            shelf.setData(heroItems);
            items.add(shelf);
        }
    }

    public void addOneToManyShelf(OneToManyProvider shelf, StoreSection section) {
        // Unlike the other adders, refresh runs here only for a non-null section.
        if (section != null) {
            shelf.refresh();
            shelf.setData(section);
            items.add(shelf);
        }
    }

    public void addTileShelf(TileListShelf shelf, List<TileItem> tileItems) {
        shelf.refresh();
        // The shelf is added only when at least one tile exists.
        if (tileItems != null && !tileItems.isEmpty()) {
            shelf.setData(tileItems);
            items.add(shelf);
        }
    }

    public void addStaggeredShelf(StaggeredGroupItem shelf, StoreSection section) {
        shelf.refresh();
        if (section != null) {
            shelf.setData(section);
            items.add(shelf);
        }
    }

}
