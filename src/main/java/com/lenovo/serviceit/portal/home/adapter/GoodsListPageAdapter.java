/*
 * Pages a ViewPager through goods categories, with one GoodsListpageFragment per TreeNode, each
 * given the shared outer scrolling layout and its index. When the goods change, the whole fragment
 * list is rebuilt. baseId then advances by the old page count, so the new fragments get item ids
 * that differ from the ones they replace. getItemPosition reports any fragment no longer in the
 * list as POSITION_NONE, which makes the pager drop it.
 */
package com.lenovo.serviceit.portal.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lenovo.serviceit.portal.home.GoodsListpageFragment;
import com.lenovo.serviceit.portal.home.nestscroll.NestedScrollingOuterLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.TreeNode;

public class GoodsListPageAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public NestedScrollingOuterLayout outerLayout;
    public List<TreeNode> goods;
    private long baseId = 0;

    public GoodsListPageAdapter(@NonNull FragmentManager fm, List<TreeNode> goods, NestedScrollingOuterLayout outerLayout) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.outerLayout = outerLayout;
        this.goods = goods;
        if(goods == null){
            this.goods = new ArrayList<>();
        }
        rebuildFragments(this.goods);
    }

    public final void rebuildFragments(List<TreeNode> goods){
        // Advance before clearing: with 4 old pages, baseId goes from 0 to 4 and the new ids start
        // at 4, so the pager cannot match a new page to an old fragment stored under the same id.
        baseId += this.fragments.size();
        this.fragments.clear();
        this.goods = goods;
        int i = 0;
        for (TreeNode g : goods) {
            fragments.add(GoodsListpageFragment.newInstance(g, this.outerLayout, i));
            i++;
        }
    }

    /**
     * Rebuild comes first, so getCount and getItemPosition already see the new list when the pager
     * queries them again after the notify.
     */
    public void updateGoods(List<TreeNode> goods){
        rebuildFragments(goods);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return baseId + position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read from goods by the same index as fragments; both lists have the same
        // length after a rebuild.
        return goods.get(position).getName();
    }
}
