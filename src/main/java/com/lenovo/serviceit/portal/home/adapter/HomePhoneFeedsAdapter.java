/*
 * Holds the phone home feed as a list of shelves kept in a fixed type order: hero, tiles, device
 * info, feature groups and goods pager. setupShelves must run first. It creates the shelves,
 * records the order in shelfTypes and adds every shelf except the goods pager. Each setter then
 * fills its shelf and either inserts it, which re-sorts the list by rank, or removes it when the
 * input is empty. Each of these changes is notified to the RecyclerView as a single item change.
 */
package com.lenovo.serviceit.portal.home.adapter;

import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;

import com.lenovo.serviceit.common.base.tree.ShelveItemsAdapter;
import com.lenovo.serviceit.portal.home.HomeViewModel;
import com.lenovo.serviceit.portal.home.nestscroll.NestedScrollingOuterLayout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.DeviceInfoItem;
import unnamed.GoodsPagerItemBinder;
import unnamed.GroupItemViewHolderAdapter;
import unnamed.ItemBinder;
import unnamed.MessageBanner;
import unnamed.PagedResult;
import unnamed.TileGridItem;
import unnamed.TileItem;
import unnamed.TreeNode;
import unnamed.WarrantyRecord;

public class HomePhoneFeedsAdapter extends ShelveItemsAdapter {
    public HeroTilesShelves heroShelf;
    public DeviceInfoItem promoShelf;
    public TileGridItem tileShelf;
    public GroupItemViewHolderAdapter featureShelf;
    public GoodsPagerItemBinder goodsShelf;

    /**
     * Maps each sort rank to a shelf class; lower ranks sort first.
     */
    public SparseArray<Class> shelfTypes = new SparseArray<>();

    public HomePhoneFeedsAdapter() {
        ensureItems();
    }

    private void ensureItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    private static boolean isGroupItem(ItemBinder fx) {
        return fx instanceof GroupItemViewHolderAdapter;
    }

    public void setupShelves(NestedScrollingOuterLayout outerLayout, FragmentManager fm) {
        heroShelf = new HeroTilesShelves();
        tileShelf = new TileGridItem();
        promoShelf = new DeviceInfoItem();
        featureShelf = new GroupItemViewHolderAdapter();
        goodsShelf = new GoodsPagerItemBinder(outerLayout, fm);
        // Sort order of the shelves in the list
        shelfTypes.put(1, HeroTilesShelves.class);
        shelfTypes.put(2, TileGridItem.class);
        shelfTypes.put(3, DeviceInfoItem.class);
        shelfTypes.put(4, GroupItemViewHolderAdapter.class);
        shelfTypes.put(5, GoodsPagerItemBinder.class);
        items.add(heroShelf);
        items.add(tileShelf);
        items.add(promoShelf);
        items.add(featureShelf);
        tileShelf.showLoading();
        featureShelf.showLoading();
    }

    /**
     * The shelf is appended and the list is then sorted by rank, so the shelf lands at its rank's
     * place. The stream sort is stable, so shelves of equal rank, such as several group shelves,
     * keep their relative order. The items list object is replaced, and the insertion index is
     * read after sorting.
     */
    public final void insertShelf(ItemBinder shelf) {
        if (items.contains(shelf)) {
            notifyItemChanged(items.indexOf(shelf));
        } else {
            items.add(shelf);
            items = items.stream()
                    .sorted(Comparator.comparingInt(fx -> shelfType(fx)))
                    .collect(Collectors.toList());
            notifyItemInserted(items.indexOf(shelf));
        }
    }

    /**
     * Matching uses simple class names. A class not in the table, including a subclass whose
     * simple name differs, gets rank 0 and sorts before every registered shelf.
     */
    public final int shelfType(ItemBinder shelf) {
        for (int i = 0; i < shelfTypes.size(); i++) {
            Class<?> cls = shelfTypes.valueAt(i);
            if (shelf.getClass().getSimpleName().equals(cls.getSimpleName())) {
                return shelfTypes.keyAt(i);
            }
        }
        return 0;
    }

    public final void removeShelf(ItemBinder shelf) {
        if (items.contains(shelf)) {
            int index = items.indexOf(shelf);
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void setHeroItems(List<MessageBanner> heroItems) {
        if (heroItems != null && !heroItems.isEmpty()) {
            heroShelf.setData(heroItems);
            insertShelf(heroShelf);
        } else {
            removeShelf(heroShelf);
        }
    }

    public void setFeatureItems(List<PagedResult> pages) {
        featureShelf.refresh();
        // featureShelf and any extra page shelves leave the list here without an item
        // notification.
        items.removeIf(HomePhoneFeedsAdapter::isGroupItem);
        if (pages != null && !pages.isEmpty()) {
            // featureShelf comes back at its rank, and its insertion is notified; anchor is the
            // index where it lands.
            insertShelf(featureShelf);
            int anchor = items.indexOf(featureShelf);
            int index = 0;
            // The first page reuses featureShelf. Later pages are new shelves placed right after
            // it in page order. With 3 pages and anchor 3, they occupy 3 to 5. The group shelves
            // removed above were not notified, so the whole list is.
            for (PagedResult page : pages) {
                if (index == 0) {
                    featureShelf.setData(page);
                } else {
                    GroupItemViewHolderAdapter shelf = new GroupItemViewHolderAdapter();
                    shelf.setData(page);
                    items.add(anchor + index, shelf);
                }
                index++;
            }
            notifyDataSetChanged();
        } else {
            // With no pages, the feature shelf stays out of the list.
            notifyDataSetChanged();
        }

    }

    public void setTileItems(List<TileItem> tileItems) {
        tileShelf.refresh();
        if (tileItems != null && !tileItems.isEmpty()) {
            tileShelf.setData(tileItems);
            insertShelf(tileShelf);
        } else {
            removeShelf(tileShelf);
        }
    }

    /**
     * The goods pager is not added in setupShelves; it enters only here and ranks last.
     */
    public void setGoodsItems(List<TreeNode> goods) {
        if (goods != null && !goods.isEmpty()) {
            goodsShelf.setData(goods);
            insertShelf(goodsShelf);
        } else {
            removeShelf(goodsShelf);
        }
    }

    public void setWarranty(WarrantyRecord warranty) {
        // promoShelf exists only after setupShelves, so a warranty update arriving earlier is
        // ignored.
        if (promoShelf != null) {
            promoShelf.updateWarranty(warranty);
        }
    }

    public void setPromoState(HomeViewModel.HomeState state) {
        // state itself must be non-null. The product decides whether the device info shelf
        // appears, and the feeds and warranty are applied to it along with the product.
        if (state.product != null) {
            promoShelf.setData(state.product);
            promoShelf.updateKnowledgeBase(state.feeds);
            promoShelf.updateRepairStatus(state.warranty);
            insertShelf(promoShelf);
        } else {
            removeShelf(promoShelf);
        }
    }
}
