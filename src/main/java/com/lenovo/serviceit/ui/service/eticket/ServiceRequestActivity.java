/*
 * Hosts the service request screens in one container, stacking each new fragment over the previous
 * one. showFragment hides the current fragment and adds the next with a back-stack entry, and
 * handleBack and popAllFragments unwind that stack. The flow starts with BaseInfoFragment, which
 * gets the launch intent's extras as its arguments.
 */
package com.lenovo.serviceit.ui.service.eticket;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseActivity;

public class ServiceRequestActivity extends HelpMvpBaseActivity implements View.OnClickListener {
    public FragmentManager fragmentManager;


    public ServiceRequestActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_request;
    }

    public void showFragment(Fragment current, Fragment next) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }

        // The old fragment is hidden rather than removed, so popping the entry shows it again with
        // its state. commitAllowingStateLoss lets this run after state saving, though such a
        // transaction is not kept across a restore.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (current != null) {
            ft.hide(current);
        }
        ft.add(R.id.fragmentRoot, next);
        ft.addToBackStack(next.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.back_iv).setOnClickListener(this);
    }


    public void handleBack() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // The first fragment also has a back-stack entry, so one entry means only the first screen
        // is left; finishing then avoids popping to an empty container.
        if (1 == fragmentManager.getBackStackEntryCount()) {
            // the last one
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public void popAllFragments() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // The count is read once, so exactly that many pops are queued.
        final int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override


    public void initViews(@Nullable Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager restores the stacked fragments, so adding a new
        // BaseInfoFragment would duplicate the first screen.
        if (savedInstanceState != null) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        Fragment fragment = new BaseInfoFragment();
        fragment.setArguments(bundle);
        showFragment(null, fragment);
    }

    @Override
    public void onViewClick(View v) {
        // The back icon closes the whole flow at once, unlike the system back key.
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}
