/*
 * Defers loadData until a fragment is ready and actually shown, and remembers that data loaded so
 * it runs once unless isForceReload returns true. Two triggers feed it: setUserVisibleHint goes
 * through tryLoadWhenVisible, which also needs onActivityCreated to have run, and onHiddenChanged
 * goes through tryLoadWhenShown. After a fragment loads, it pushes the same check down to its lazy
 * child fragments, and each child also consults its parent's flags, so nested fragments load
 * top-down. onDestroy resets every flag so a recreated instance starts fresh.
 */
package com.lenovo.serviceit.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import unnamed.Logger;

public abstract class LazyLoadFragment extends HelpMvpBaseFragment {

    public boolean isViewCreated;
    public boolean isUserVisible;
    public boolean isDataLoaded;
    /**
     * Starts true, so a fragment counts as hidden until onHiddenChanged reports otherwise, and
     * dispatchLoadToChildren skips it.
     */
    public boolean isHidden = true;

    public abstract void loadData();

    /**
     * Runs after this fragment loads; only children whose isHidden is false are asked, and each
     * then decides by its own isDataLoaded.
     */
    public final void dispatchLoadToChildren() {
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        if (childFragments.isEmpty()) return;
        for (Fragment fragment : childFragments) {
            if (fragment instanceof LazyLoadFragment) {
                LazyLoadFragment childFragment = (LazyLoadFragment) fragment;
                if (!childFragment.isHidden) {
                    childFragment.tryLoadWhenShown();
                }
            }
        }
    }


    /**
     * The visibility-path counterpart of dispatchLoadToChildren, limited to children whose
     * isUserVisible is set.
     */
    public final void dispatchVisibleToChildren() {
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        if (childFragments.isEmpty()) return;
        for (Fragment fragment : childFragments) {
            if (fragment instanceof LazyLoadFragment) {
                LazyLoadFragment childFragment = (LazyLoadFragment) fragment;
                if (childFragment.isUserVisible) {
                    childFragment.tryLoadWhenVisible();
                }
            }
        }
    }


    public boolean isForceReload() {
        return false;
    }

    public final boolean isParentHidden() {
        Fragment parent = getParentFragment();
        // A top-level fragment has no parent that could hide it.
        if (parent == null) return false;
        // a parent that is not lazy-loaded counts as hidden
        if (!(parent instanceof LazyLoadFragment)) return true;
        LazyLoadFragment parentFragment = (LazyLoadFragment) parent;
        return parentFragment.isHidden;
    }


    public final boolean isParentVisible() {
        Fragment parent = getParentFragment();
        // A top-level fragment is treated as visible.
        if (parent == null) return true;
        // a parent that is not lazy-loaded counts as not visible
        if (!(parent instanceof LazyLoadFragment)) {
            return false;
        }
        LazyLoadFragment parentFragment = (LazyLoadFragment) parent;
        return parentFragment.isUserVisible;
    }


    public void tryLoadWhenVisible() {
        Logger.log("Lazy isViewCreated=" + this.getClass().getSimpleName() + isViewCreated);
        Logger.log("Lazy isVisibleToUser=" + isUserVisible);
        Logger.log("Lazy isParentVisible=" + isParentVisible());
        Logger.log("Lazy isDataLoaded=" + isDataLoaded);

        // Loading needs three conditions: the view is created, the fragment is visible to the user
        // and its parent is visible. For example, a hint of true that arrives before
        // onActivityCreated does nothing, and onActivityCreated then retries.
        if (isViewCreated) {
            if (isUserVisible && isParentVisible()) {
                if (isForceReload() || !isDataLoaded) {
                    loadData();
                    // This is set only after loadData returns, so if loadData throws the flag
                    // stays false and a later trigger tries again.
                    isDataLoaded = true;
                    dispatchVisibleToChildren();
                }
            }
        }
    }


    public void tryLoadWhenShown() {
        // Unlike tryLoadWhenVisible, this path checks neither isViewCreated nor isUserVisible.
        if (!isParentHidden()) {
            if (isForceReload() || !isDataLoaded) {
                loadData();
                isDataLoaded = true;
                dispatchLoadToChildren();
            }
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        tryLoadWhenVisible();
    }

    @Override
    public void onDestroy() {
        isViewCreated = false;
        isUserVisible = false;
        isDataLoaded = false;
        isHidden = true;
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        // Only the change to shown triggers a load; hiding never clears isDataLoaded.
        if (!isHidden) {
            tryLoadWhenShown();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before the attempt so tryLoadWhenVisible sees the new value.
        isUserVisible = isVisibleToUser;
        tryLoadWhenVisible();
    }
}
