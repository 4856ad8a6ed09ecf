/*
 * Binds a list item holding a tabbed ViewPager of goods pages built from the item's TreeNode list.
 * One GoodsListPageAdapter is created on the first bind and reused on every later bind. The
 * selected page is kept in currentPage, so a rebound view returns to that page. Items passed to
 * setItems are pushed into the existing adapter, and each bound view is registered with the nested
 * scrolling layout as its last item.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemViewPageBinding;
import com.lenovo.serviceit.portal.home.adapter.GoodsListPageAdapter;
import com.lenovo.serviceit.portal.home.nestscroll.NestedScrollingOuterLayout;

import java.util.List;

public class GoodsPagerItemBinder extends ItemBinder<List<TreeNode>> {
    public NestedScrollingOuterLayout scrollLayout;
    public GoodsListPageAdapter pagerAdapter;
    public FragmentManager fragmentManager;
    /**
     * Last selected page, 0 by default; the page listener updates it and each bind restores it.
     */
    public int currentPage;

    public GoodsPagerItemBinder(NestedScrollingOuterLayout scrollLayout, FragmentManager fragmentManager) {
        this.scrollLayout = scrollLayout;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_page;
    }

    @Override
    public void bindViewHolder(@NonNull BaseViewHolder holder) {
        ItemViewPageBinding binding = ItemViewPageBinding.bind(holder.itemView);
        // Created from the data present at the first bind; later data reach it only through
        // setItems.
        if (pagerAdapter == null) {
            pagerAdapter = new GoodsListPageAdapter(fragmentManager, data, scrollLayout);
        }
        // Skips setAdapter when the recycled view already uses this adapter, so its pages are not
        // rebuilt on every bind.
        if (binding.viewPager.getAdapter() != pagerAdapter) {
            binding.viewPager.setAdapter(pagerAdapter);
        }
        binding.viewPager.setCurrentItem(currentPage);
        // Clearing first keeps a reused ViewPager from collecting one extra listener per bind.
        binding.viewPager.clearOnPageChangeListeners();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        TabLayout tabLayout=holder.getView(R.id.tab_layout);
        // Tabs are rebuilt from the ViewPager's adapter, so they match its pages.
        tabLayout.setupWithViewPager(binding.viewPager);
        if (scrollLayout != null) {
            // Passes the current item view to the scroll layout on each bind.
            scrollLayout.setLastItem(holder.itemView);
        }

    }

    @Override
    public void setItems(List<TreeNode> items) {
        super.setItems(items);
        // Before the first bind no adapter exists yet, so only super.setItems handles the new
        // items.
        if (pagerAdapter != null) {
            pagerAdapter.updateGoods(items);
        }
    }

}
