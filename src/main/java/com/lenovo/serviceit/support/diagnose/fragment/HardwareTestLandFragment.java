/*
 * Shows hardware tests in two panes: a vertical RecyclerView of DiagnoseCategory groups, and a
 * container that holds one HardwareTestItem view for each item of the selected group. initViews
 * builds the list through setupGroupList, which picks the starting group from the fragment
 * arguments. A tap on a group goes through onGroupItemClick to populateChildren, which rebuilds
 * the container. The selected group and child are kept in viewModel under the PARAM_SELECTED_GROUP
 * and PARAM_SELECTED_CHILD keys, both on taps and on ChildSelectedEvent and ChildClearedEvent from
 * EventBus, which is why the fragment registers itself in initViews.
 */
package com.lenovo.serviceit.support.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.databinding.FragmentHardwareTestLandBinding;
import com.lenovo.serviceit.support.diagnose.adapter.HardwareTestLandGroupAdapter;

import java.util.Arrays;

import unnamed.ChildClearedEvent;
import unnamed.ChildSelectedEvent;
import unnamed.DialogHelper;
import unnamed.DiagnoseHardware;
import de.greenrobot.event.EventBus;
import unnamed.HardwareTestItem;

public class HardwareTestLandFragment extends HelpMvpBaseFragment {

    public HardwareTestLandGroupAdapter groupAdapter;
    public FragmentHardwareTestLandBinding binding;

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hardware_test_land;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View rootView) {
        setupGroupList();

        // Both the back icon and the title finish the hosting activity; the two handlers do the
        // same thing.
        binding.backIcon.setOnClickListener(this::onBackButtonClick);
        binding.backTitle.setOnClickListener(this::onCloseButtonClick);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewClick(View v) {

    }

    private void onBackButtonClick(View view) {
        getActivity().finish();
    }

    private void onCloseButtonClick(View view) {
        getActivity().finish();
    }

    /**
     * A PARAM_SELECTED_CHILD item in the arguments wins, and its group is found with categoryOf;
     * otherwise PARAM_SELECTED_GROUP is used. With no arguments at all, Audio is shown but the
     * adapter's selected group is left unset. With arguments that carry neither key, or with a
     * child whose category is null, the container stays empty.
     */
    public final void setupGroupList() {
        groupAdapter = new HardwareTestLandGroupAdapter(Arrays.asList(DiagnoseHardware.DiagnoseCategory.values()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(groupAdapter);

        groupAdapter.setOnItemChildClickListener(this::onGroupItemClick);

        Bundle arguments = getArguments();
        if (arguments != null) {
            DiagnoseHardware.DiagnoseItem selectedItem = (DiagnoseHardware.DiagnoseItem) arguments.getSerializable("PARAM_SELECTED_CHILD");
            if (selectedItem != null) {
                // The group is derived from the child so the highlighted group always contains the
                // item whose test populateChildren starts.
                DiagnoseHardware.DiagnoseCategory selectedGroup = DiagnoseHardware.categoryOf(selectedItem);
                if (selectedGroup != null) {
                    groupAdapter.setSelectedGroup(selectedGroup);
                    populateChildren(selectedGroup, selectedItem);
                }
            } else {
                DiagnoseHardware.DiagnoseCategory selectedGroup = (DiagnoseHardware.DiagnoseCategory) arguments.getSerializable("PARAM_SELECTED_GROUP");
                if (selectedGroup != null) {
                    groupAdapter.setSelectedGroup(selectedGroup);
                    populateChildren(selectedGroup, null);
                }
            }
        } else {
            populateChildren(DiagnoseHardware.DiagnoseCategory.Audio, null);
        }
    }

    /**
     * Handles taps on a group row. Tapping the group that is already selected returns early, so
     * its children and any running test view are not rebuilt. Otherwise the new group is stored in
     * viewModel and the stored child is removed, because it belongs to the old group.
     * populateChildren then gets a null child, so no test starts.
     */
    public final void onGroupItemClick(BaseQuickAdapter adapter, View view, int position) {
        DiagnoseHardware.DiagnoseCategory group = groupAdapter.getItem(position);
        if (group == groupAdapter.getSelectedGroup()) {
            return;
        }

        viewModel.putValue("PARAM_SELECTED_GROUP", group);
        viewModel.removeValue("PARAM_SELECTED_CHILD", null);

        binding.backTitle.setText(DialogHelper.getTitleRes(group));
        groupAdapter.setSelectedGroup(group);
        populateChildren(group, null);
    }

    /**
     * Replaces the children with one HardwareTestItem per item of group. removeAllViews runs first
     * so switching groups does not stack views. The NFC item is added only when
     * DialogHelper.isNfcSupported() is true. Only the item equal to child has its test started,
     * and a null child starts none.
     */
    public final void populateChildren(DiagnoseHardware.DiagnoseCategory group, DiagnoseHardware.DiagnoseItem child) {
        binding.backTitle.setText(DialogHelper.getTitleRes(group));
        binding.childrenContainer.removeAllViews();
        for (DiagnoseHardware.DiagnoseItem item: DiagnoseHardware.itemsOf(group)) {
            if (item == DiagnoseHardware.DiagnoseItem.NFC && DialogHelper.isNfcSupported()) {
                HardwareTestItem hardwareTestItem = new HardwareTestItem(context, item);
                binding.childrenContainer.addView(hardwareTestItem.getItemView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                if (item == child) {
                    hardwareTestItem.startTest();
                }
            } else if (item != DiagnoseHardware.DiagnoseItem.NFC) {
                HardwareTestItem hardwareTestItem = new HardwareTestItem(context, item);
                binding.childrenContainer.addView(hardwareTestItem.getItemView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                if (item == child) {
                    hardwareTestItem.startTest();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is created here, and initViews and setupGroupList dereference it, so this
        // inflation has to happen before they run.
        binding = FragmentHardwareTestLandBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Stores the child from a ChildSelectedEvent under the same key that setupGroupList reads from
     * the arguments; the ChildClearedEvent handler below removes it again.
     */
    public void onEventMainThread(ChildSelectedEvent event) {
        viewModel.putValue("PARAM_SELECTED_CHILD", event.child);
    }

    public void onEventMainThread(ChildClearedEvent event) {
        viewModel.removeValue("PARAM_SELECTED_CHILD", null);
    }
}
