/*
 * Holds the home feed as an ordered list of shelves: a hero carousel, a deal shelf and one or more
 * feature group shelves. The constructor adds the three initial shelves and puts the deal and
 * feature shelves into their loading state. Later update methods add, remove or redraw a single
 * shelf and send the matching item-level RecyclerView notification. setFeatureItems is the
 * exception: it replaces the group shelves and notifies the whole list.
 */
package com.lenovo.serviceit.portal.home.adapter;

import com.lenovo.serviceit.common.base.tree.ShelveItemsAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DealItem;
import unnamed.DealShelf;
import unnamed.GroupItemViewHolderAdapter;
import unnamed.ItemBinder;
import unnamed.MessageBanner;
import unnamed.PagedResult;

public class HomeFeedsAdapter extends ShelveItemsAdapter {
    public HeroTilesShelves heroShelf;
    public DealShelf dealShelf;
    public GroupItemViewHolderAdapter featureShelf;

    public HomeFeedsAdapter() {
        ensureItems();
    }

    private void ensureItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        createShelves();
    }

    /**
     * Serves as the removeIf predicate that strips every group shelf from the list.
     */
    public static boolean isGroupItem(ItemBinder fx) {
        return fx instanceof GroupItemViewHolderAdapter;
    }

    public final void createShelves() {
        heroShelf = new HeroTilesShelves();
        dealShelf = new DealShelf();
        featureShelf = new GroupItemViewHolderAdapter();
        items.add(heroShelf);
        items.add(dealShelf);
        items.add(featureShelf);
        dealShelf.showLoading();
        featureShelf.showLoading();
    }

    public void refreshDealShelf() {
        int index = items.indexOf(dealShelf);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public void removeDealShelf() {
        removeShelf(dealShelf);
    }

    /**
     * Returns the shelf's former index, or -1 when it was not in the list; removal is notified at
     * that index.
     */
    public final int removeShelf(ItemBinder shelf) {
        int index = -1;
        if (items.contains(shelf)) {
            index = items.indexOf(shelf);
            items.remove(shelf);
            notifyItemRemoved(index);
        }
        return index;
    }

    public void updateHeroShelf(List<MessageBanner> heroItems) {
        if (heroItems != null && !heroItems.isEmpty()) {
            heroShelf.setData(heroItems);
            // The hero shelf goes to index 0; if it is already present, it is only redrawn in
            // place.
            insertShelf(heroShelf, 0);
        } else {
            removeShelf(heroShelf);
        }
    }

    public void setFeatureItems(List<PagedResult> pages) {
        // Every group shelf is dropped, featureShelf included, and each page gets a new shelf
        // appended at the end. featureShelf itself therefore does not return to the list here.
        featureShelf.setData(null);
        items.removeIf(HomeFeedsAdapter::isGroupItem);
        if (pages != null && !pages.isEmpty()) {
            for (PagedResult page : pages) {
                GroupItemViewHolderAdapter shelf = new GroupItemViewHolderAdapter();
                shelf.setData(page);
                items.add(shelf);
            }
        }
        notifyDataSetChanged();
    }

    public void updateDealVisibility(Boolean visible) {
        dealShelf.setVisible(visible);
        int index = items.indexOf(dealShelf);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * The shelf is inserted at i only when absent, so i must lie between 0 and the list size; a
     * shelf already present is redrawn where it is.
     */
    public final void insertShelf(ItemBinder shelf, int i) {
        if (!items.contains(shelf)) {
            items.add(i, shelf);
            notifyItemInserted(i);
        } else {
            notifyItemChanged(items.indexOf(shelf));
        }
    }

    public void setDealItem(DealItem item) {
        if (item == null) {
            removeShelf(dealShelf);
        } else {
            dealShelf.setDeal(item);
            // The deal shelf goes at index 1 when at least two shelves exist, otherwise at 0: size
            // 3 gives 1, size 1 gives 0, and size 0 gives max(0, -1), which is 0.
            int index = Math.max(0, Math.min(1, items.size() - 1));
            insertShelf(dealShelf, index);
        }
    }
}
