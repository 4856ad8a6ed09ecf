/*
 * Lists support home content: a hero shelf, a goods shelf and a static shelf built once in the
 * constructor, followed by one SupportContentShelf per content item. The fixed shelves are updated
 * in place without a notify. setSupportItems replaces the content shelves and refreshes the whole
 * list, which also shows any hero or goods data set before it.
 */
package com.lenovo.serviceit.ui.home.adapter;

import com.lenovo.serviceit.ui.base.tree.ShelveItemsAdapter;
import com.lenovo.serviceit.ui.home.vo.SupportHeroShelve;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ItemBinder;
import unnamed.ContentItem;
import unnamed.GoodsShelf;
import unnamed.HeroImage;
import unnamed.TileItem;
import unnamed.StaticShelf;
import unnamed.SupportContentShelf;

public class SupportHomeAdapter extends ShelveItemsAdapter {

    public SupportHeroShelve heroShelve;

    public GoodsShelf goodsShelf;

    public SupportHomeAdapter() {
        initShelves();
    }

    public void setHeroTiles(List<HeroImage> tiles) {
        heroShelve.setData(tiles);
    }

    public void setGoods(List<TileItem> goods) {
        goodsShelf.setData(goods);
    }


    public final void initShelves() {
        heroShelve = new SupportHeroShelve();
        goodsShelf = new GoodsShelf();
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(heroShelve);
        items.add(goodsShelf);
        // The static shelf takes no data and stays third, ahead of all content shelves.
        items.add(new StaticShelf());
    }

    public void setSupportItems(List<ContentItem> items1) {
        //加载之前先清除面板
        if (items.size() > 2) {
            Iterator<ItemBinder> iterator = items.iterator();
            while (iterator.hasNext()) {
                ItemBinder item = iterator.next();
                if (item instanceof SupportContentShelf) {
                    iterator.remove();
                }
            }
        }

        // items1 must be non-null; each content item gets its own shelf, appended after the static
        // shelf.
        for (ContentItem content : items1) {
            SupportContentShelf shelf = new SupportContentShelf();
            shelf.setData(content);
            items.add(shelf);
        }
        notifyDataSetChanged();
    }
}
