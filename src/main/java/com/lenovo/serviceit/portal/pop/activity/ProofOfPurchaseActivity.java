/*
 * Runs a three-step proof-of-purchase flow and shows one step fragment at a time in the
 * fragmentContainer view. The current step is kept in PopViewModel. initView defaults the step to
 * STEP1 and shows it. nextStep advances the step and shows the new fragment, and onScreenChanged
 * rebuilds the fragment for the current step. A blank child view added to flContainer passes
 * configuration changes on to updateScreenMetrics.
 */
package com.lenovo.serviceit.portal.pop.activity;

import android.content.res.Configuration;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.ActivityProofOfPurchaseBinding;
import com.lenovo.serviceit.portal.pop.PopStepOneFragment;
import com.lenovo.serviceit.portal.pop.PopStepThreeFragment;
import com.lenovo.serviceit.portal.pop.PopStepTwoFragment;
import com.lenovo.serviceit.portal.pop.PopViewModel;

import unnamed.ActivityEvent;
import unnamed.BaseActivity;
import unnamed.Logger;
import unnamed.PopStep;

public class ProofOfPurchaseActivity extends BaseActivity {

    /**
     * Assigned in initView. initData adds a view through it, so initView must have run before
     * initData.
     */
    public ActivityProofOfPurchaseBinding binding;

    public PopViewModel viewModel;


    @Override
    public void initData() {
        //这个特别的布局用来监听屏幕旋转
        binding.flContainer.addView(new View(this) {

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                Logger.log("onScreenChanges-->" + newConfig.screenWidthDp);
                handleScreenChange(ProofOfPurchaseActivity.this);
            }
        });
    }

    public static void handleScreenChange(ProofOfPurchaseActivity activity) {
        activity.updateScreenMetrics();
    }


    @Override
    public void initView() {

        // Scoped to this activity. The null check below fills in STEP1 only while no step has been
        // stored yet.
        viewModel = new ViewModelProvider(this).get(PopViewModel.class);
        binding = ActivityProofOfPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (viewModel.getUserInfo() == null) {
            viewModel.setUserInfo(PopStep.STEP1);
        }

        // Shows whichever step the view model holds: STEP1 on a fresh start, otherwise the step
        // already stored.
        showStep(viewModel.getUserInfo());


    }

    @Override
    public void onScreenChanged(ActivityEvent fragmentEvent) {
        super.onScreenChanged(fragmentEvent);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // commitNow removes the old fragment synchronously, so it is gone before showStep adds a
        // new one. The AllowingStateLoss form does not throw if the state has already been saved.
        Fragment frameLayoutFragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        if (frameLayoutFragment != null) {
            fragmentManager.beginTransaction().remove(frameLayoutFragment).commitNowAllowingStateLoss();
        }
        // Creates a fresh fragment for the same step, so its layout is rebuilt for the changed
        // screen.
        showStep(viewModel.getUserInfo());
    }

    public final void showStep(PopStep userInfo) {
        CommonFragment currentFragment = null;
        // userInfo must be non-null, because switching on a null enum throws NullPointerException.
        // Each case creates a new fragment instance.
        switch (userInfo) {
            case STEP1:
                currentFragment = new PopStepOneFragment();
                break;
            case STEP2:
                currentFragment = new PopStepTwoFragment();
                break;
            case STEP3:
                currentFragment = new PopStepThreeFragment();
                break;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The step's enum name, for example "STEP2", becomes the fragment tag.
        fragmentTransaction.replace(R.id.fragmentContainer, currentFragment, userInfo.name());
        // Scheduled rather than run immediately, and it does not throw if the state has already
        // been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    public void nextStep() {
        // Moves STEP1 to STEP2 and STEP2 to STEP3, then shows the new step. At STEP3 it returns
        // without changing the step or redrawing.
        switch (viewModel.getUserInfo()) {
            case STEP1:
                viewModel.setUserInfo(PopStep.STEP2);
                break;
            case STEP2:
                viewModel.setUserInfo(PopStep.STEP3);
                break;
            case STEP3:
                return;
        }
        showStep(viewModel.getUserInfo());

    }
}
