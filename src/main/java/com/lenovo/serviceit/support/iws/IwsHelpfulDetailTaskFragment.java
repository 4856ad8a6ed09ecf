/*
 * Single-pane host whose first fragment is HelpfulDetailFragment, with a toolbar titled from the
 * shared view model's keyword. On initData it pops itself at once when resolveLayoutType returns
 * 3. Back pops the destination and then clears the view model's selection.
 */
package com.lenovo.serviceit.support.iws;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lenovo.serviceit.common.base.SinglePaneTaskFragment;

public class IwsHelpfulDetailTaskFragment extends SinglePaneTaskFragment {
    public IwsViewModel viewModel;

    public NavController navController;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void initObservers() {
        super.initObservers();

        this.getBinding().toolbar.setNavigationOnClickListener((view) -> {
            this.onBackClicked(view);
        });
    }

    @Override
    public void initData() {
        super.initData();

        this.navController = Navigation.findNavController(getBinding().getRoot());
        this.viewModel = this.getActivityViewModel(IwsViewModel.class);
        int layoutType = this.viewModel.resolveLayoutType(this.requireActivity());
        // Only the value 3 leads to popping; other values keep this screen.
        if(layoutType == 3){
            this.navController.popBackStack();
        }
        this.getBinding().toolbar.setTitle(viewModel.getKeyword());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.navController.popBackStack();
        // Cleared after popping, so the screen returned to does not keep the detail's selection.
        this.viewModel.clearSelection();
    }

    @Override
    public Class<? extends Fragment> getFirstFragmentClass() {
        return HelpfulDetailFragment.class;
    }
}
