/*
 * Hosts a two-page diagnostics screen in a ViewPager, with hardware at position 0 and software at
 * position 1, and keeps the tab titles, the refresh button and the sliding-menu touch mode in step
 * with the selected page. Tab clicks and swipes both only change the pager's page, and the page
 * listener then does the switch itself. The activity reaches the diagnostic views mostly through
 * EventBus events: brightness changes, volume keys, refresh, stop and destroy. A Group handed in
 * through setGroup gets a one-time callback when a permission request result arrives.
 */
package com.lenovo.serviceit.activity;

import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.os.Bundle;
import android.provider.Settings;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.adapter.DiagnosticsViewPagerAdapter;
import com.lenovo.serviceit.diagnose.Group;
import com.lenovo.serviceit.diagnose.Hardware;
import com.lenovo.serviceit.diagnose.Software;
import com.lenovo.serviceit.diagnose.event.ActivityDestroy;
import com.lenovo.serviceit.diagnose.event.Brightness;
import com.lenovo.serviceit.diagnose.event.ClearCheckResult;
import com.lenovo.serviceit.diagnose.event.KeyEventVolumeDown;
import com.lenovo.serviceit.diagnose.event.KeyEventVolumeUp;
import com.lenovo.serviceit.diagnose.event.RemoveDialog;
import com.lenovo.serviceit.diagnose.utils.HardwareCheckUtils;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.PermissionUtil;

import de.greenrobot.event.EventBus;

public class SelfDiagnosticsActivity extends BaseSlidingMenuActivity implements View.OnClickListener {
    private static final String TAG = SelfDiagnosticsActivity.class.getSimpleName();
    private static final int READ_PHONE_STATE_REQUEST_CODE = 0;
    /**
     * Assigned in onCreate and never cleared in this class, so getInstance returns the most
     * recently created activity, or null before any onCreate has run.
     */
    private static SelfDiagnosticsActivity selfDiagnosticsActivity;
    private RelativeLayout mTabHard;
    private RelativeLayout mTabSoft;
    private ViewPager mViewPager;
    private Hardware mHardware;
    private Software mSoftware;
    /**
     * Waits for the next permission result and is set back to null once that result has been
     * handled, whether or not it was granted.
     */
    private Group mPermissionGroup;
    /**
     * Held so that onDestroy can unregister the same observer that onCreate registered.
     */
    private ContentObserver mBrightnessObserver;

    public Software getmSoftware() {
        return mSoftware;
    }

    public static SelfDiagnosticsActivity getInstance() {
        return selfDiagnosticsActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // actualView has to be set before initView runs, because initTabTitle and the show methods
        // look up the tab title views inside it.
        actualView = View.inflate(SelfDiagnosticsActivity.this, R.layout.activity_self_diagnostics, null);
        setMainView(actualView);
        setTitle(R.string.title_self);
        selfDiagnosticsActivity = this;
        setBackBtnVisible(true);
        setSearchBtnVisible(true);
        setCategoryBtnVisible(true);
        ivSearch.setVisibility(View.GONE);
        ivSearch.setClickable(false);
        // Passing true also reports changes under the brightness URI. Each change formats the
        // current brightness into the check message and posts it as a Brightness event for any
        // subscriber that shows it.
        getContentResolver().registerContentObserver(Settings.System.getUriFor("screen_brightness"), true,
                mBrightnessObserver = new ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange) {
                        String brightness = getString(R.string.hardware_back_light_check_message);
                        brightness = String.format(brightness, HardwareCheckUtils.getScreenBrightness(SelfDiagnosticsActivity.this));
                        EventBus.getDefault().post(new Brightness(brightness));
                    }
                });
        // initView creates mViewPager, mHardware and mSoftware, which onResume and onPause use
        // without null checks.
        initView();
        initReadPhoneState();
    }

    private void initReadPhoneState() {
        // The permission is requested only when it is missing. The answer comes back to
        // onRequestPermissionsResult with request code 0.
        if (!PermissionUtil.hasSelfPermission(this, "android.permission.READ_PHONE_STATE")) {
            requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"},
                    READ_PHONE_STATE_REQUEST_CODE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onPause hides both pages; the current page is shown again here.
        if(mViewPager.getCurrentItem() == 1) {
            mHardware.hide();
            mSoftware.show();
        } else {
            mHardware.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHardware.hide();
        mSoftware.hide();
    }

    /**
     * The adapter receives the Hardware view first and the Software view second, which fixes
     * positions 0 and 1. setCurrentItem(0) runs before the page listener is attached, so the
     * starting state is set up here by hand instead of through onPageSelected.
     */
    private void initView() {
        long start = System.currentTimeMillis();
        categoryBtn.setImageResource(R.drawable.refresh_selector);
        categoryBtn.setOnClickListener(this);
        mTabHard = (RelativeLayout) findViewById(R.id.self_tv_hardware);
        mTabHard.setOnClickListener(this);
        mTabSoft = (RelativeLayout) findViewById(R.id.self_tv_software);
        mTabSoft.setOnClickListener(this);
        LayoutInflater inflater = getLayoutInflater();
        mHardware = new Hardware(this, inflater);
        mSoftware = new Software(this, inflater);
        mViewPager = (ViewPager) findViewById(R.id.self_view_pager);
        mViewPager.setAdapter(new DiagnosticsViewPagerAdapter(mHardware.getView(), mSoftware.getView()));
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(new DiagnosticsOnPageChangeListener());
        mHardware.show();
        mSoftware.hide();
        initTabTitle();
        // Logs how many milliseconds initView took.
        Logger.d(TAG, "initView: " + (System.currentTimeMillis() - start));
    }

    /**
     * Styles the tabs with hardware selected, like showHardwareView does, but leaves the pages,
     * the sliding menu and the refresh button unchanged.
     */
    private void initTabTitle() {
        ((TextView) actualView.findViewById(R.id.title_hardware)).setTextColor(getResources().getColor(R.color.text_dark_red));
        actualView.findViewById(R.id.underline_title_hard).setVisibility(View.VISIBLE);
        ((TextView) actualView.findViewById(R.id.title_software)).setTextColor(getResources().getColor(R.color.text_light_red));
        actualView.findViewById(R.id.underline_title_software).setVisibility(View.GONE);
    }

    private void showHardwareView() {
        mHardware.show();
        mSoftware.hide();
        // The two pages set different sliding-menu touch modes, 1 here and 0 on the software page.
        getSlidingMenu().setTouchModeAbove(1);
        ((TextView) actualView.findViewById(R.id.title_hardware)).setTextColor(getResources().getColor(R.color.text_dark_red));
        actualView.findViewById(R.id.underline_title_hard).setVisibility(View.VISIBLE);
        ((TextView) actualView.findViewById(R.id.title_software)).setTextColor(getResources().getColor(R.color.text_light_red));
        actualView.findViewById(R.id.underline_title_software).setVisibility(View.GONE);
        // The refresh button responds only on the hardware page. On the software page it is also
        // hidden by onPageSelected.
        categoryBtn.setClickable(true);
    }

    private void showSoftwareView() {
        mHardware.hide();
        mSoftware.show();
        getSlidingMenu().setTouchModeAbove(0);
        ((TextView) actualView.findViewById(R.id.title_software)).setTextColor(getResources().getColor(R.color.text_dark_red));
        actualView.findViewById(R.id.underline_title_software).setVisibility(View.VISIBLE);
        ((TextView) actualView.findViewById(R.id.title_hardware)).setTextColor(getResources().getColor(R.color.text_light_red));
        actualView.findViewById(R.id.underline_title_hard).setVisibility(View.GONE);
        categoryBtn.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Tab clicks only move the pager, and the listener's onPageSelected does the view switch.
        // Clicking the tab that is already selected therefore does nothing.
        switch (v.getId()) {
            case R.id.self_tv_hardware:
                if (mViewPager.getCurrentItem() == 1)
                    mViewPager.setCurrentItem(0);
                break;
            case R.id.self_tv_software:
                if (mViewPager.getCurrentItem() == 0)
                    mViewPager.setCurrentItem(1);
                break;

            case R.id.top_category_iv:
                // The category button carries the refresh icon. Posting ClearCheckResult tells
                // subscribers to reset their check results.
                EventBus.getDefault().post(new ClearCheckResult());

                break;
        }
    }

    private class DiagnosticsOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only positions 0 and 1 are handled, matching the two views given to the adapter.
            if (position == 1) {
                showSoftwareView();
                categoryBtn.setVisibility(View.GONE);
                GAUtils.sendGAEvent(SelfDiagnosticsActivity.this, "Switch",
                        "Software Diagnostics", "System and Apps", null);
            } else if (position == 0) {
                showHardwareView();
                categoryBtn.setVisibility(View.VISIBLE);
                GAUtils.sendGAEvent(SelfDiagnosticsActivity.this, "Switch",
                        "Hardware Diagnostics", "Hardware", null);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // Key code 0 goes straight to the default handling.
        if (paramInt == 0) {
            return super.onKeyDown(paramInt, paramKeyEvent);
        }
        // 25 = volume down, 24 = volume up; consumed and forwarded to the diagnostics
        if (paramInt == 25) {
            EventBus.getDefault().post(new KeyEventVolumeDown());
            return true;
        }
        if (paramInt == 24) {
            EventBus.getDefault().post(new KeyEventVolumeUp());
            return true;
        }
        // Any other key gets the default handling.
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the brightness observer registered in onCreate, then posts ActivityDestroy so
        // subscribers can react to the activity ending.
        getContentResolver().unregisterContentObserver(mBrightnessObserver);
        EventBus.getDefault().post(new ActivityDestroy());
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Posted on every stop, so subscribers can close any open dialogs.
        EventBus.getDefault().post(new RemoveDialog());
    }
    public void setGroup(Group group) {
        this.mPermissionGroup = group;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked, so any permission result goes to the waiting Group. For
        // example, grantResults {GRANTED, DENIED} stops the loop at the second entry, and
        // permissionGranted is not called.
        if(mPermissionGroup != null) {
            boolean isGrant = grantResults.length > 0;
            // Every result must be granted; an empty grantResults leaves isGrant false.
            for(int result : grantResults) {
                Log.e("msg","grantResults="+result);
                if(result != PackageManager.PERMISSION_GRANTED) {
                    isGrant = false;
                    break;
                }
            }
            if(isGrant) {
                mPermissionGroup.permissionGranted();
            }
            // Cleared in every case, so a later result is ignored unless setGroup is called again.
            mPermissionGroup = null;
        }
    }
}
