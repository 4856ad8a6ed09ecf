/*
 * Handles the first survey step, where the user picks a survey type from a radio group. The text
 * of the chosen button is stored as the type in the activity-scoped SurveyV2ViewModel, and the
 * SurveyData listener is told to go to the next page. The close button asks the listener to
 * dismiss. Without a listener set through setListener, the type is still stored but the page does
 * not move.
 */
package com.lenovo.serviceit.support.survey;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentSurveyStepOneBinding;

import unnamed.SurveyData;

public class SurveyStepOneFragment extends CommonFragment<FragmentSurveyStepOneBinding> {

    public SurveyData listener;
    public SurveyV2ViewModel viewModel;

    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().btnClose.setOnClickListener(this::onCancelClick);
        getBinding().radioGroup.setOnCheckedChangeListener(this::onTypeChecked);
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_step_one;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        viewModel = getActivityViewModel(SurveyV2ViewModel.class);
    }

    public final void onTypeChecked(RadioGroup group, int checkedId) {
        // clearCheck calls this listener again with NO_ID, and returning here keeps that call from
        // looking up a button that does not exist.
        if (checkedId == View.NO_ID) {
            return;
        }
        RadioButton button = group.findViewById(checkedId);
        // The label shown on the button becomes the survey type sent with the form.
        viewModel.setSurveyType(button.getText().toString());
        if (listener != null) {
            listener.goNext();
            // Leave no button checked so any choice can be tapped again on return.
            group.clearCheck();
        }
    }

    public void setListener(SurveyData listener) {
        this.listener = listener;
    }
}
