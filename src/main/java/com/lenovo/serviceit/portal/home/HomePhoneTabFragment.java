/*
 * Picks the home screen fragment for the current locale and places it as the only child in this
 * container's layout.
 */
package com.lenovo.serviceit.portal.home;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentContainerBinding;

import unnamed.LocaleStorage;

public class HomePhoneTabFragment extends CommonFragment<FragmentContainerBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_container;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        String homeFragmentName = HomeTabPhoneFragment.class.getName();
        String key = LocaleStorage.getLocaleKey();
        // The stored key is lowercased before comparison, so any casing of ja&jp selects
        // JPHomeTabPhoneFragment; every other locale keeps HomeTabPhoneFragment.
        if (TextUtils.equals(key.toLowerCase(), "ja&jp")) {
            homeFragmentName = JPHomeTabPhoneFragment.class.getName();
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        FragmentFactory fragmentFactory = childFragmentManager.getFragmentFactory();
        // Creating the fragment by class name through the child manager's FragmentFactory uses
        // whatever factory is installed there, and commitNow attaches it synchronously before
        // initViews returns.
        Fragment homeFragment = fragmentFactory.instantiate(requireActivity().getClassLoader(), homeFragmentName);
        fragmentTransaction.replace(R.id.fragmentContainer, homeFragment);
        fragmentTransaction.commitNow();
    }
}
