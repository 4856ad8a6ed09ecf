/*
 * Lays out one or two child fragments depending on orientation: in portrait only the first pane
 * class goes into firstPane, and otherwise the second pane class is also added to secondPane. Each
 * fragment is tagged with its class name, and addFragmentToPaneIfAbsent uses that tag to skip
 * classes the child manager already holds, so running onViewCreated again after recreation does
 * not duplicate panes. onViewCreated also sets the status bar theme.
 */
package com.lenovo.serviceit.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentTwoPaneBinding;

import unnamed.StatusBarUtils;

public abstract class TwoPaneFragment extends CommonFragment<FragmentTwoPaneBinding> {


    public abstract Class<? extends Fragment> getFirstPaneClass();

    public abstract Class<? extends Fragment> getSecondPaneClass();

    @Override
    public boolean isBackPressEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_two_pane;
    }

    public final void addFragmentToPane(Class<? extends Fragment> fragmentClass, int paneId) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = getChildFragmentManager().getFragmentFactory().instantiate(requireActivity().getClassLoader(), fragmentClass.getName());
        transaction.add(paneId, fragment, fragmentClass.getName());
        // Allowing state loss means a call after the state is saved does not throw, but the add
        // may be missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    public final void showFragments() {
        // The first pane is added in both branches. Rotating to landscape adds the second pane,
        // while the first, found by its tag, is left in place.
        if (viewModel.isScreenPortrait(requireActivity())) {
            addFragmentToPaneIfAbsent(getFirstPaneClass(), R.id.firstPane);
        } else {
            addFragmentToPaneIfAbsent(getFirstPaneClass(), R.id.firstPane);
            addFragmentToPaneIfAbsent(getSecondPaneClass(), R.id.secondPane);
        }
    }

    private void addFragmentToPaneIfAbsent(Class<? extends Fragment> fragmentClass, int paneId) {
        // The lookup uses the class-name tag, so if both panes used the same class only one would
        // be added.
        if (getChildFragmentManager().findFragmentByTag(fragmentClass.getName()) == null) {
            addFragmentToPane(fragmentClass, paneId);
        }
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, adding only pane fragments that are not already present.
        showFragments();
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
    }
}
