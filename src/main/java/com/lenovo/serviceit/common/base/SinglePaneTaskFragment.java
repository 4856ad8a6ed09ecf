/*
 * Hosts a single child fragment in fragmentContainer. initViews instantiates the subclass's first
 * fragment class through the child FragmentFactory and adds it, tagged with its class name.
 */
package com.lenovo.serviceit.common.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentSinglePaneTaskBinding;

public abstract class SinglePaneTaskFragment extends CommonFragment<FragmentSinglePaneTaskBinding> {

    public abstract Class<? extends Fragment> getFirstFragmentClass();

    @Override
    public boolean isBackPressEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_pane_task;
    }

    @Override
    public void initViews(View baseView) {
        showFragment(getFirstFragmentClass());
    }

    public final void showFragment(Class<? extends Fragment> fragmentClass) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Going through the FragmentFactory rather than a constructor lets a custom factory supply
        // the instance.
        Fragment firstFragment = getChildFragmentManager().getFragmentFactory().instantiate(requireActivity().getClassLoader(), fragmentClass.getName());
        transaction.add(R.id.fragmentContainer, firstFragment, fragmentClass.getName());
        // A plain commit throws if it is called after the host has saved its state.
        transaction.commit();
    }

}
