/*
 * Builds a feed that starts with a hero shelf and a goods shelf, both updated in place by
 * setHeroTiles and setGoods without a notify, followed by one TabItemShelf per tab. setPages
 * replaces the tab shelves and notifies the list, which also shows any hero or goods data set
 * before it.
 */
package com.lenovo.serviceit.ui.home.adapter;

import com.lenovo.serviceit.ui.base.tree.ShelveItemsAdapter;
import com.lenovo.serviceit.ui.home.vo.HeroTilesShelves;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.GoodsShelf;
import unnamed.ItemBinder;
import unnamed.HeroImage;
import unnamed.TileItem;
import unnamed.TabItem;
import unnamed.TabItemShelf;

public class RecommendAdapter extends ShelveItemsAdapter {

    public HeroTilesShelves heroShelves;

    public GoodsShelf goodsShelf;

    public RecommendAdapter() {
        initShelves();
    }

    public void setHeroTiles(List<HeroImage> tiles) {
        heroShelves.setData(tiles);
    }

    public void setGoods(List<TileItem> goods) {
        goodsShelf.setData(goods);
    }

    public final void initShelves() {
        heroShelves = new HeroTilesShelves();
        goodsShelf = new GoodsShelf();

        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(heroShelves);
        items.add(goodsShelf);
    }

    public void setPages(List<TabItem> pages) {

        // With only the two fixed shelves there are no tab shelves to remove, so the scan is
        // skipped.
        if (items.size() > 2) {
            // delete category items
            Iterator<ItemBinder> iterator = items.iterator();
            while (iterator.hasNext()) {
                ItemBinder item = iterator.next();
                if (item instanceof TabItemShelf) {
                    iterator.remove();
                }
            }
        }

        // pages must be non-null; an empty list leaves only the two fixed shelves.
        for (TabItem content : pages) {
            TabItemShelf fs = new TabItemShelf();
            fs.setData(content);
            items.add(fs);
        }

        notifyDataSetChanged();
    }
}
