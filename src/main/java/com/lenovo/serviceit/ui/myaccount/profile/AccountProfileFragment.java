/*
 * Hosts a two-page pager: a profile page (UserProfileFragment) and a password reset page
 * (ResetPasswordFragment), sharing one header that holds back, save and cancel controls. initViews
 * looks up the views and builds the pager, creating profileFragment. initData then hands the
 * header layout to that fragment, so it relies on initViews having run first. Switching tabs hides
 * or restores the header buttons through a visibility map. Tapping the back arrow closes the whole
 * host activity.
 */
package com.lenovo.serviceit.ui.myaccount.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.myaccount.register.ResetPasswordFragment;
import com.lenovo.serviceit.ui.support.provider.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountProfileFragment extends HelpMvpBaseFragment {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private RelativeLayout profileHeader;
    private ImageView backImage;
    private TextView saveText;
    private TextView cancelText;

    private UserProfileFragment profileFragment;
    /**
     * Header button visibilities saved when the password tab is opened, keyed by the view itself,
     * and read back when the profile tab returns.
     */
    private HashMap<View, Integer> visibilities = new HashMap<>();

    @Override
    public void initData() {
        profileFragment.setRootLayout(profileHeader);
    }

    private void setupTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

        // Page order here fixes the tab positions: 0 is the profile page, 1 is the password page.
        List<Fragment> listFragments = new ArrayList<>();
        profileFragment = new UserProfileFragment();

        listFragments.add(profileFragment);
        listFragments.add(new ResetPasswordFragment());
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), listFragments);
        viewPager.setAdapter(adapter);

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setupWithViewPager(viewPager);

        // Titles are set after setupWithViewPager, which rebuilds the tabs from the adapter, so
        // the indexes match the page order above.
        tabLayout.getTabAt(0).setText(R.string.pop_person_info);
        tabLayout.getTabAt(1).setText(R.string.lid_reset_password_title);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The profile tab restores the header buttons saved when the password tab was opened
                if (tab.getPosition() == 0) {
                    saveText.setVisibility(visibilities.get(saveText));
                    cancelText.setVisibility(visibilities.get(cancelText));
                    backImage.setVisibility(visibilities.get(backImage));
                } else {
                    // The current state is saved before the buttons are changed, so returning to
                    // the profile tab restores whatever the profile page had set, not fixed
                    // defaults.
                    visibilities.put(backImage, backImage.getVisibility());
                    visibilities.put(cancelText, cancelText.getVisibility());
                    visibilities.put(saveText, saveText.getVisibility());

                    // The password page has no save or cancel, so only the back arrow stays shown.
                    saveText.setVisibility(View.GONE);
                    cancelText.setVisibility(View.GONE);
                    backImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initViews(View view) {
        viewPager = (ViewPager) findView(R.id.viewpager);
        tabLayout = (TabLayout) findView(R.id.tabs);
        profileHeader = (RelativeLayout) findView(R.id.rlProfileHeader);
        backImage = (ImageView) findView(R.id.ivBack);
        saveText = (TextView) findView(R.id.tvSave);
        cancelText = (TextView) findView(R.id.tvCancel);
        // Runs last because setupTabs uses every view found above.
        setupTabs();
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.ivBack) {
            // Back ends the host activity rather than moving between tabs.
            getActivity().finish();
        }
    }

    @Override
    public void initListener() {
        // Only the back arrow is registered, so onViewClick only needs to handle ivBack.
        setClickListener(backImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_profile_layout;
    }
}
