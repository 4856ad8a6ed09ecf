/*
 * Keeps an ordered list of shelves for a feed: a goods shelf from the start, plus hero, product,
 * category and pager shelves that are added or removed as data arrives. The hero shelf goes to
 * index 0 and the product shelf just after the hero and goods shelves. Category shelves are
 * appended, and the pager shelf is moved last when categories are set. Setters that add or remove
 * shelves notify the list; setGoods, setBannerItems and setSupportInfo only pass data to shelves
 * that already exist.
 */
package com.lenovo.serviceit.ui.home.adapter;

import androidx.fragment.app.FragmentManager;

import com.lenovo.serviceit.ui.base.tree.ShelveItemsAdapter;
import com.lenovo.serviceit.portal.home.nestscroll.NestedScrollingOuterLayout;
import com.lenovo.serviceit.ui.home.vo.HeroTilesShelves;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CategoryItem;
import unnamed.CategoryShelf;
import unnamed.GoodsShelf;
import unnamed.ItemBinder;
import unnamed.HeroImage;
import unnamed.PagerShelf;
import unnamed.SavedProduct;
import unnamed.ProductShelf;
import unnamed.TileItem;
import unnamed.SolutionInfo;
import unnamed.TabItem;
import unnamed.TicketsResponse;

public class MainFeedAdapter extends ShelveItemsAdapter {

    public HeroTilesShelves heroShelves;

    public PagerShelf pageShelf;
    public GoodsShelf goodsShelf;
    public ProductShelf productShelf;

    public FragmentManager fragmentManager;
    public NestedScrollingOuterLayout scrollLayout;

    public MainFeedAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // The goods shelf exists from construction, so setGoods can be called before any other
        // data.
        initShelves();
    }

    public void setHeroTiles(List<HeroImage> tiles) {
        if (tiles != null && !tiles.isEmpty()) {
            if (heroShelves == null) {
                heroShelves = new HeroTilesShelves();
                // The hero shelf is inserted at the top on first use and reused after.
                items.add(0, heroShelves);
            }
            heroShelves.setData(tiles);
        } else {
            // Null or empty tiles with no hero shelf change nothing and skip the notify.
            if (heroShelves == null) {
                return;
            }
            items.remove(heroShelves);
            heroShelves = null;
        }
        notifyDataSetChanged();
    }

    public void setBannerItems(List<SolutionInfo> items) {
        // Solutions are dropped when no product shelf exists yet; they are not kept for later.
        if (productShelf != null) {
            productShelf.setSolutions(items);
        }
    }

    public final void initShelves() {
        goodsShelf = new GoodsShelf();
        // The list is created here only if the base class left it null.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(goodsShelf);
    }

    public void setGoods(List<TileItem> items) {
        goodsShelf.setData(items);
    }

    public void setPages(List<TabItem> pages) {
        if (pageShelf == null) {
            // Null or empty pages with no pager shelf change nothing and skip the notify.
            if (pages == null || pages.isEmpty()) {
                return;
            }
            // The pager shelf takes the scroll layout and fragment manager as they are now, so
            // setScrollLayout must come before the first non-empty setPages.
            pageShelf = new PagerShelf(scrollLayout, fragmentManager);
            items.add(pageShelf);
        }

        if (pages == null || pages.isEmpty()) {
            items.remove(pageShelf);
            pageShelf = null;
        } else {
            pageShelf.setData(pages);
        }
        notifyDataSetChanged();
    }

    public void setCategories(List<CategoryItem> categoryItems) {
        // delete categories items
        Iterator<ItemBinder> iterator = items.iterator();
        while (iterator.hasNext()) {
            ItemBinder item = iterator.next();
            if (item instanceof CategoryShelf) {
                iterator.remove();
            }
        }

        if (categoryItems == null || categoryItems.isEmpty()) {
            notifyDataSetChanged();
            return;
        }

        for (CategoryItem content : categoryItems) {
            CategoryShelf fs = new CategoryShelf();
            fs.setData(content);
            items.add(fs);
        }

        // Keeps the pager shelf after the categories: [goods, pager] plus two categories first
        // gives [goods, pager, cat, cat], and this move turns it into [goods, cat, cat, pager].
        if (pageShelf != null) {
            items.remove(pageShelf);
            items.add(pageShelf);
        }

        notifyDataSetChanged();
    }

    public void setScrollLayout(NestedScrollingOuterLayout layout) {
        scrollLayout = layout;
    }

    public void setProduct(SavedProduct product) {
        if (product == null && productShelf == null) {
            return;
        }

        if (productShelf == null) {
            productShelf = new ProductShelf();
            // With no hero shelf, index 1 puts it right after goods; with the hero at 0 and goods
            // at 1, it goes to 2.
            items.add(heroShelves == null ? 1 : 2, productShelf);
        } else {
            // A null product removes the shelf and notifies; a non-null one updates the existing
            // shelf in place.
            if (product == null) {
                items.remove(productShelf);
                productShelf = null;
                notifyDataSetChanged();
                return;
            }
        }
        productShelf.setData(product);

        notifyDataSetChanged();
    }

    public void setSupportInfo(TicketsResponse response) {
        if (productShelf != null) {
            productShelf.setTickets(response);
        }
    }
}
