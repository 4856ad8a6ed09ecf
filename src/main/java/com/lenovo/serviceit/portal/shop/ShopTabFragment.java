/*
 * Hosts the shop tab's single child fragment. During view setup it picks FlashWebFragment or
 * CategoryHomeFragment from the flag on the activity-scoped MainViewModel and places it in the
 * container. hasFlashWebFragment then inspects that child, so it relies on initViews having
 * committed it.
 */
package com.lenovo.serviceit.portal.shop;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentContainerBinding;
import com.lenovo.serviceit.portal.MainViewModel;
import com.lenovo.serviceit.portal.shop.category.CategoryHomeFragment;

import java.util.List;

import unnamed.NoReplaceFragment;

public class ShopTabFragment extends CommonFragment<FragmentContainerBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_container;
    }

    @Override
    public void initViews(View v) {
        super.initViews(v);
        MainViewModel model = getActivityViewModel(MainViewModel.class);
        // The choice is made once per view creation; changing the flag later does not swap the
        // child until initViews runs again.
        String name = model.flashSitShop ? FlashWebFragment.class.getName() : CategoryHomeFragment.class.getName();
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // The child is built from a class-name string through the manager's FragmentFactory, so
        // only the name picked above decides which class is created.
        FragmentFactory factory = manager.getFragmentFactory();
        ClassLoader classLoader = requireActivity().getClassLoader();

        transaction.replace(R.id.fragmentContainer, factory.instantiate(classLoader, name));
        // commitNow applies the replace synchronously, so the child is already in getFragments()
        // when initViews returns.
        transaction.commitNow();
    }

    public boolean hasFlashWebFragment() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // Only the first child is checked. With no children, for example before initViews has
        // committed, the result is false.
        if (!fragments.isEmpty()) {
            Fragment fragment = fragments.get(0);
            return fragment instanceof NoReplaceFragment;
        }

        return false;
    }
}
