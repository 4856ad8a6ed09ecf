/*
 * Serves a view pager the fragments of a caller-supplied list by position; the list reference is
 * stored as given, so getItem and getCount always read that same list.
 */
package com.lenovo.serviceit.support.provider.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    public FragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager asks for positions 0 to getCount() minus one; any other index throws from
        // List.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
