/*
 * Hosts the promotion detail page in a single pane with a toolbar, titled with the promotion
 * selected in the shared PromotionViewModel. When the screen is not portrait and a promotion is
 * selected, it pops back, so the list can show the detail in its own second pane. Back clears the
 * selection and the shared URL before popping.
 */
package com.lenovo.serviceit.support.promotion;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.SinglePaneTaskFragment;
import com.lenovo.serviceit.supportweb.LoadOnceViewModel;

import unnamed.ServiceEntry;
import unnamed.StatusBarUtils;

public class PromotionDetailTaskFragment extends SinglePaneTaskFragment {
    public PromotionViewModel promotionViewModel;
    public LoadOnceViewModel loadOnceViewModel;
    public NavController navController;

    @Override
    public Class<? extends Fragment> getFirstFragmentClass() {
        return PromotionDetailFragment.class;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The controller is stored here because initData and onBackPressed use it, so initViews
        // must run before either of them.
        navController = Navigation.findNavController(view);
        getBinding().toolbar.setNavigationOnClickListener(this::onNavigationClick);
        StatusBarUtils.setStatusBarTheme(requireActivity(), R.color.bg_card, true);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void initData() {
        super.initData();
        promotionViewModel = getActivityViewModel(PromotionViewModel.class);
        loadOnceViewModel = getActivityViewModel(LoadOnceViewModel.class);
        ServiceEntry nameVo = promotionViewModel.selectedPromotion.getValue();
        getBinding().toolbar.setTitle(nameVo == null ? "" : nameVo.getName());
        // Outside portrait, a selected promotion is shown beside the list, so this single-pane
        // host removes itself.
        if (!viewModel.isScreenPortrait(requireActivity())) {
            if (promotionViewModel.hasSelection()) {
                navController.popBackStack();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing the selection stops PromotionListFragment.initData from navigating straight
        // back here in portrait. Clearing the URL resets the shared web load state.
        promotionViewModel.clearSelection();
        loadOnceViewModel.setLoadUrl(null);
        navController.popBackStack();
    }
}
