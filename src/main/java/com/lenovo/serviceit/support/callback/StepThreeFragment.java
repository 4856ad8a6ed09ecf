/*
 * Collects first name, last name and email for the callback request. Each of the three field views
 * is given the params map from the activity-scoped view model and a key, and its end icon is
 * removed. validateInputs logs a "next" click, reads the three text boxes, marks each bad field
 * and reports whether none failed.
 */
package com.lenovo.serviceit.support.callback;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.databinding.FragmentStepThreeBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;
import java.util.Map;

import unnamed.EmailValidator;
import unnamed.StatusBarUtils;

/**
 * Name and email step. The keys given to setupField are the ones the last step labels,
 * displays and submits, so they must match.
 */
public class StepThreeFragment extends CommonFragment<FragmentStepThreeBinding> {

    public CallBackViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_step_three;
    }

    @Override
    public void initViews(View view) {
        StatusBarUtils.setStatusBarTheme(getActivity(), R.color.bg_card, true);
        viewModel = getActivityViewModel(CallBackViewModel.class);
        Map<String, String> map = viewModel.getParams();

        getBinding().callbackStepTop.tvTitle.setText(getString(R.string.str_callback_step3_title));
        getBinding().callbackStepTop.tvBottom.setText(getString(R.string.str_callback_step3_bottom));
        // Each field gets the shared map before its key and label; it is the same map instance the
        // review step reads and submits.
        getBinding().item1.setMap(map);
        getBinding().item1.setupField(getString(R.string.str_first_name), "firstName");
        getBinding().item2.setMap(map);

        getBinding().item2.setupField(getString(R.string.str_last_name), "lastName");
        getBinding().item3.setMap(map);
        getBinding().item3.setupField(getString(R.string.str_callback_email), "email");
        // END_ICON_NONE removes any end icon from each text layout.
        getBinding().item1.binding.tilContent.setEndIconMode(TextInputLayout.END_ICON_NONE);
        getBinding().item2.binding.tilContent.setEndIconMode(TextInputLayout.END_ICON_NONE);
        getBinding().item3.binding.tilContent.setEndIconMode(TextInputLayout.END_ICON_NONE);
    }

    /**
     * Values come from the text boxes, not from params. TextUtils.isEmpty treats whitespace as
     * content, so a name of " " passes.
     */
    public boolean validateInputs() {
        trackStep("next");
        String firstName = getBinding().item1.binding.etContent.getText().toString();
        String lastName = getBinding().item2.binding.etContent.getText().toString();
        String email = getBinding().item3.binding.etContent.getText().toString();
        int errorCount = 0;
        if (TextUtils.isEmpty(firstName)) {
            errorCount++;
            getBinding().item1.setErrorState(R.string.str_callback_required);
        }
        if (TextUtils.isEmpty(lastName)) {
            errorCount++;
            getBinding().item2.setErrorState(R.string.str_callback_required);
        }
        // An empty email gets only the required error and a non-empty invalid one only the format
        // error, so each field adds at most one to the count.
        if (TextUtils.isEmpty(email)) {
            errorCount++;
            getBinding().item3.setErrorState(R.string.str_callback_required);
        }

        if (!TextUtils.isEmpty(email) && !EmailValidator.isValidEmail(email)) {
            errorCount++;
            getBinding().item3.setErrorState(R.string.str_callback_email_error);
        }
        // True only when errorCount is 0. For example, first name "", last name "Li", email "x@"
        // gives a count of 2 when EmailValidator rejects "x@".
        return errorCount <= 0;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.setStatusBarTheme(getActivity(), R.color.bg_card, true);
        }
    }

    /**
     * Called at the start of validateInputs, so every attempt is logged whether or not it passes.
     */
    public void trackStep(String button) {
        Map<String, String> param = new HashMap<>();
        param.put("source", "step_three");
        param.put("option", button);
        AnalyticsMonitor.getInstance().uploadClickEvent("schedule_callback_feature", param);
    }
}
