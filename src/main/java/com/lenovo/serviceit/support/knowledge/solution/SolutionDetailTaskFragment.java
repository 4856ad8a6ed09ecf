/*
 * Task screen that hosts one detail view chosen from the shared SolutionViewModel: detail type 1
 * opens the video player and every other type opens SolutionDetailFragment. The toolbar shows the
 * current solution's title. Back, from the toolbar or the system, pops the navigation back stack
 * and resets the view model.
 */
package com.lenovo.serviceit.support.knowledge.solution;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.SinglePaneTaskFragment;
import com.lenovo.serviceit.support.knowledge.video.VideoPlayFragment;

import unnamed.Content;
import unnamed.StatusBarUtils;

public class SolutionDetailTaskFragment extends SinglePaneTaskFragment {

    public SolutionViewModel viewModel;
    public NavController navController;

    @Override
    public void initData() {
        super.initData();
        Content solution = viewModel.solutionData.getValue();
        // With no current solution, the title is left empty.
        getBinding().toolbar.setTitle(solution == null ? "" : solution.title);
    }

    @Override
    public void initViews(View view) {
        // getFirstFragmentClass and onBackPressed read these fields, so they are assigned before
        // super.initViews runs.
        viewModel = getActivityViewModel(SolutionViewModel.class);
        navController = Navigation.findNavController(view);
        getBinding().toolbar.setNavigationOnClickListener(this::onNavigationClick);
        super.initViews(view);
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back stack is popped before the view model is reset, so the shared solution is
        // cleared only as this screen leaves.
        navController.popBackStack();
        viewModel.reset();
    }

    @Override
    public Class<? extends Fragment> getFirstFragmentClass() {
        int detailType = viewModel.getDetailType();
        if (detailType == 1) {
            return VideoPlayFragment.class;
        } else {
            return SolutionDetailFragment.class;
        }
    }
}
