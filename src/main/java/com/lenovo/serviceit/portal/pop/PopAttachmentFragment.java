/*
 * Pages through a list of photos in a ViewPager2 and shows the current page as "n / total".
 * onCreateView inflates the layout and keeps the counter and pager views in fields.
 * onActivityCreated runs after it, so those fields are set by then. It reads PHOTO_LIST and
 * PHOTO_POSITION from the arguments, gives the list to a PhotoAdapter and jumps to the given
 * position.
 */
package com.lenovo.serviceit.portal.pop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.pop.adapter.PhotoAdapter;

import java.util.ArrayList;

public class PopAttachmentFragment extends Fragment {
    public TextView pageCounter;
    public ViewPager2 viewPager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList photos = getArguments().getParcelableArrayList("PHOTO_LIST");
        PhotoAdapter pagerAdapter = new PhotoAdapter();
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.submitList(photos);
        // The callback is registered before setCurrentItem, so the jump to the start position can
        // update the counter.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // position is zero-based, so the third of five photos reads "3 / 5".
                pageCounter.setText((position + 1) + " / " + photos.size());
            }
        });
        // A missing PHOTO_POSITION key reads as 0, the first photo; false jumps there without
        // smooth scrolling.
        viewPager.setCurrentItem(getArguments().getInt("PHOTO_POSITION"), false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_photo, container, false);
        pageCounter = inflate.findViewById(R.id.textView);
        viewPager = inflate.findViewById(R.id.viewPager2);
        return inflate;
    }
}
