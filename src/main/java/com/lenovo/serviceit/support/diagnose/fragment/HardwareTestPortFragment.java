/*
 * Shows every hardware test category at once in a vertical scroll view, with one DiagnoseGroupView
 * for each entry of DiagnoseHardware.getCategoryItems(). An optional PARAM_SELECTED_CHILD argument
 * is handed to each group view, and when it is present the scroll view moves to that child's
 * category. ChildSelectedEvent and ChildClearedEvent from EventBus keep the selected child in
 * viewModel.
 */
package com.lenovo.serviceit.support.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.databinding.FragmentHardwareTestPortBinding;

import java.util.Map;

import unnamed.ChildClearedEvent;
import unnamed.ChildSelectedEvent;
import unnamed.DiagnoseGroupView;
import unnamed.DiagnoseHardware;
import de.greenrobot.event.EventBus;
import unnamed.Logger;

public class HardwareTestPortFragment extends HelpMvpBaseFragment {

    public FragmentHardwareTestPortBinding binding;

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hardware_test_port;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View rootView) {
        DiagnoseHardware.DiagnoseItem child = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            child = (DiagnoseHardware.DiagnoseItem) arguments.getSerializable("PARAM_SELECTED_CHILD");
        }
        // Only the map keys are used. Every group view receives the same selected child, which may
        // be null.
        Map<DiagnoseHardware.DiagnoseCategory, ?> categoryItems = DiagnoseHardware.getCategoryItems();
        for (Map.Entry<DiagnoseHardware.DiagnoseCategory, ?> categoryListEntry : categoryItems.entrySet()) {
            DiagnoseGroupView diagnoseGroupView = new DiagnoseGroupView(context, categoryListEntry.getKey(), child);
            binding.container.addView(diagnoseGroupView.getRootView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }

        if (child != null) {
            // The category's ordinal is used as the container index, which presumes the map yields
            // categories in ordinal order: the third enum constant maps to getChildAt(2). Posting
            // delays the scroll until the scroll view has handled its pending layout.
            int position = DiagnoseHardware.categoryOf(child).ordinal();
            binding.scrollView.post(() -> scrollToChild(position));
        }

        EventBus.getDefault().register(this);
    }

    /**
     * Scrolls so the group view at position sits at the top. The 100 ms sleep runs on the thread
     * that executes the posted Runnable, before getTop is read. Any exception, such as a missing
     * child at that index, is logged rather than thrown.
     */
    public final void scrollToChild(int position) {
        try {
            Thread.sleep(100);
            int y = binding.container.getChildAt(position).getTop();
            binding.scrollView.smoothScrollTo(0, y);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHardwareTestPortBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public void onEventMainThread(ChildSelectedEvent event) {
        viewModel.putValue("PARAM_SELECTED_CHILD", event.child);
    }

    public void onEventMainThread(ChildClearedEvent event) {
        viewModel.removeValue("PARAM_SELECTED_CHILD", null);
    }
}
