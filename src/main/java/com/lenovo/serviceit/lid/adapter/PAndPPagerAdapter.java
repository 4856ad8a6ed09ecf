/*
 * Supplies a view pager with two fixed pages, a profile fragment at index 0 and a product fragment
 * at index 1. It keeps the instantiated fragments by index so it can ask them about pending edits.
 * onBackKey and isEditing both query the two stored fragments, so they need instantiateItem to
 * have run for both pages first. onBackKey shows an exit confirmation when either fragment reports
 * pending work, and passes the confirm click to the caller's listener.
 */
package com.lenovo.serviceit.lid.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.lid.widget.BaseFragment;
import com.lenovo.serviceit.lid.widget.ProductFragment;
import com.lenovo.serviceit.lid.widget.ProfileFragment;
import unnamed.CustomDialog;

import java.util.ArrayList;

public class PAndPPagerAdapter extends FragmentPagerAdapter {
    public static final int PAGE_INDEX_PROFILE = 0;
    public static final int PAGE_INDEX_PRODUCT = 1;
    public static final int PAGE_INDEX_TOTAL = 2;


    /**
     * Indexed by page position and padded with nulls in instantiateItem. It holds whatever
     * fragment the FragmentManager returned, including restored ones.
     */
    private ArrayList<BaseFragment> mFragmentList = new ArrayList<BaseFragment>();
    private Context mContext;

    public PAndPPagerAdapter(FragmentManager fm, Context mContext) {
        super(fm);
        this.mContext = mContext;
    }


    @Override
    public Fragment getItem(int position) {
        BaseFragment mFragment;

        if (position == PAGE_INDEX_PROFILE) {
            mFragment = new ProfileFragment();
        } else {
            mFragment = new ProductFragment();
        }

        // Recorded in instantiateItem at its page index, which also covers restored fragments.
        return mFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        // Padding lets set(position) work when pages are created out of order. Example: position 1
        // arriving first grows the list to [null, fragment].
        while (mFragmentList.size() <= position) {
            mFragmentList.add(null);
        }
        mFragmentList.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_INDEX_TOTAL;
    }

    /**
     * Returns true when it has shown the confirmation, telling the caller not to leave yet.
     * Leaving then depends on the caller's listener acting on the Exit click, while Cancel only
     * closes the dialog.
     */
    public boolean onBackKey(final DialogInterface.OnClickListener clickListener) {

        boolean result = false;
        if (mFragmentList.get(PAGE_INDEX_PROFILE).onBackKey() || mFragmentList.get(PAGE_INDEX_PRODUCT).onBackKey()) {

            final CustomDialog cd = new CustomDialog(mContext);
            cd.setTitle(R.string.exit);
            cd.setMessage(R.string.lenovo_id_back_confirm);
            cd.setPositiveButton(mContext.getString(R.string.exit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (clickListener != null) {
                        clickListener.onClick(dialog, which);
                    }
                }

            });

            cd.setNegativeButton(mContext.getString(R.string.cancel), null);
            cd.show();
            result = true;
        }

        return result;
    }

    public boolean isEditing() {

        return mFragmentList.get(PAGE_INDEX_PROFILE).isEditing() || mFragmentList.get(PAGE_INDEX_PRODUCT).isEditing();
    }

}
