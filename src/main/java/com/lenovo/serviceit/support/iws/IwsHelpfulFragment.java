/*
 * Two-pane helpful-resources screen with HelpfulResourceFragment in the first pane and
 * HelpfulDetailFragment in the second. In initViews it navigates on to the single-pane task
 * fragment when resolveLayoutType returns 1. Its toolbar title is the value that IwsFragment
 * stored with setProductId. When the layout has a second toolbar, its title and visibility follow
 * the view model's keyword.
 */
package com.lenovo.serviceit.support.iws;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.TwoPaneFragment;

import unnamed.StatusBarUtils;

public class IwsHelpfulFragment extends TwoPaneFragment {
    public IwsViewModel viewModel;
    public NavController navController;

    private void onBackClicked(View view) {
        this.onBackPressed();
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

        this.getBinding().toolbar.setTitle(viewModel.getProductId());

        // The binding field is null when the inflated layout has no second toolbar group, so the
        // keyword observer is registered only when there is something to update.
        if(this.getBinding().secondToolbarGroup != null){
            this.viewModel.keyword.observe(this, this::updateTitle);
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        this.viewModel = this.getActivityViewModel(IwsViewModel.class);
        this.navController = Navigation.findNavController(getBinding().getRoot());
        int layoutType = this.viewModel.resolveLayoutType(this.requireActivity());
        // Only the value 1 redirects; with other values this screen shows both panes itself.
        if(layoutType == 1){
            this.navController.navigate(R.id.action_iwsHelpfulFragment_to_iwsHelpfulDetailTaskFragment);
        }
        StatusBarUtils.setStatusBarTheme(this.requireActivity(), R.color.bg_card, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.navController.popBackStack();
    }

    @Override
    public Class<? extends Fragment> getFirstPaneClass() {
        return HelpfulResourceFragment.class;
    }

    @Override
    public Class<? extends Fragment> getSecondPaneClass() {
        return HelpfulDetailFragment.class;
    }

    /**
     * A non-empty keyword shows the second toolbar group and titles it; an empty or null keyword
     * hides the group.
     */
    public final void updateTitle(String keyword){
        if(!TextUtils.isEmpty(keyword)){
            this.getBinding().secondToolbarGroup.setVisibility(View.VISIBLE);
            if(this.getBinding().secondToolbar != null){
                this.getBinding().secondToolbar.setTitle(keyword);
            }
        } else {
            this.getBinding().secondToolbarGroup.setVisibility(View.GONE);
        }
    }
}
