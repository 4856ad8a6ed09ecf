/*
 * Shows the survey as a cancelable dialog that holds a pager of step pages with swiping turned
 * off. Pages change only through the SurveyData callbacks, which this class implements and passes
 * to SurveyViewpagerAdapter. goNext and goBack move one page. onSubmitStarted and onSubmitFinished
 * set the empty view's layout type to 1 and then 3. onDismiss closes the dialog and clears the
 * activity-scoped SurveyV2ViewModel that the step fragments also use.
 */
package com.lenovo.serviceit.support.survey;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentSurveyDialogBinding;
import com.lenovo.serviceit.support.survey.adapter.SurveyViewpagerAdapter;

import unnamed.ActivityEvent;
import unnamed.BaseDialogFragment;
import unnamed.Logger;
import unnamed.SurveyData;

public class SurveyDialogFragment extends BaseDialogFragment  implements SurveyData {

    public SurveyV2ViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_dialog;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Activity scope gives the same instance that the step fragments get through
        // getActivityViewModel.
        viewModel = (SurveyV2ViewModel) getActivityViewModel(SurveyV2ViewModel.class);
        ((FragmentSurveyDialogBinding) getBinding()).emptyView.setRootBackgroundRes(R.color.black_50);
        adjustDialogWidth(requireContext());
        ((FragmentSurveyDialogBinding) getBinding()).viewPager.setUserInputEnabled(false);
        SurveyViewpagerAdapter adapter = new SurveyViewpagerAdapter(this,this);
        ((FragmentSurveyDialogBinding) getBinding()).viewPager.setAdapter(adapter);
        ((FragmentSurveyDialogBinding) getBinding()).viewPager.setOffscreenPageLimit(3);
        setCancelable(true);
    }

    @Override
    public void onScreenMetricsChanged(ActivityEvent event) {
        super.onScreenMetricsChanged(event);
        // The dialog width is recalculated for the new screen metrics, and then the pager is
        // dragged by 200 pixels. fakeDragBy only works between beginFakeDrag and endFakeDrag, so
        // all three calls must stay in this order.
        adjustDialogWidth(requireContext());
        ((FragmentSurveyDialogBinding) getBinding()).viewPager.beginFakeDrag();
        ((FragmentSurveyDialogBinding) getBinding()).viewPager.fakeDragBy(200);
        ((FragmentSurveyDialogBinding) getBinding()).viewPager.endFakeDrag();
    }

    @Override
    public void goNext() {
        ((FragmentSurveyDialogBinding) getBinding()).viewPager
                .setCurrentItem(((FragmentSurveyDialogBinding) getBinding()).viewPager.getCurrentItem() + 1);
    }

    @Override
    public void onSubmitStarted() {
        ((FragmentSurveyDialogBinding) this.getBinding()).emptyView.setLayoutType(1);
    }

    @Override
    public void onDismiss() {
        // Clearing the shared view model empties its images and the published values, so the next
        // survey shown in this activity starts without the old pictures or result.
        dismiss();
        viewModel.clear();
    }

    @Override
    public void goBack() {
        // ViewPager2 limits the index, so goBack on the first page stays on page 0.
        Logger.debug("onClickBackPre");
        ((FragmentSurveyDialogBinding) getBinding()).viewPager
                .setCurrentItem(((FragmentSurveyDialogBinding) getBinding()).viewPager.getCurrentItem() - 1);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Only delegates to the base dialog.
        super.show(manager, tag);
    }

    @Override
    public void onSubmitFinished() {
        ((FragmentSurveyDialogBinding) this.getBinding()).emptyView.setLayoutType(3);
    }
}
