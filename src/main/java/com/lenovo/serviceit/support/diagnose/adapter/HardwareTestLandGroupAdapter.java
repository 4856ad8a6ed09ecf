/*
 * Lists diagnose categories for the landscape hardware test screen and highlights the one held in
 * selectedGroup. Each row is bound through data binding, with a title and an icon looked up per
 * category, and three child views are registered for the adapter's child click callbacks. Changing
 * the selection through setSelectedGroup redraws every row, so the old highlight is cleared.
 */
package com.lenovo.serviceit.support.diagnose.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.DiagnoseLandGroupBinding;

import java.util.List;

import unnamed.DiagnoseHardware;
import unnamed.DialogHelper;

public class HardwareTestLandGroupAdapter extends BaseQuickAdapter<DiagnoseHardware.DiagnoseCategory, BaseViewHolder> {

  public DiagnoseHardware.DiagnoseCategory selectedGroup;

  public HardwareTestLandGroupAdapter(List<DiagnoseHardware.DiagnoseCategory> groups) {
    super(R.layout.diagnose_land_group, groups);
    // Audio is the selection until a caller sets another one.
    selectedGroup = DiagnoseHardware.DiagnoseCategory.Audio;
  }

  @Override
  public void convert(@NonNull BaseViewHolder baseViewHolder,
                         DiagnoseHardware.DiagnoseCategory group) {
    bindGroup(baseViewHolder, group);
  }

  public DiagnoseHardware.DiagnoseCategory getSelectedGroup() {
    return selectedGroup;
  }

  public void setSelectedGroup(DiagnoseHardware.DiagnoseCategory item) {
    selectedGroup = item;
    // A full refresh is needed because both the newly selected row and the previously selected row
    // change background.
    notifyDataSetChanged();
  }

  public final void bindGroup(BaseViewHolder baseViewHolder, DiagnoseHardware.DiagnoseCategory item) {
    DiagnoseLandGroupBinding binding = DataBindingUtil.bind(baseViewHolder.getConvertView());
    binding.titleView.setText(DialogHelper.getTitleRes(item));
    binding.iconView.setImageResource(DialogHelper.getIconRes(item));
    baseViewHolder.addOnClickListener(R.id.wrapper);
    baseViewHolder.addOnClickListener(R.id.icon);
    baseViewHolder.addOnClickListener(R.id.title);

    // A selected Audio row gets its own drawable, any other selected row gets a flat colour, and
    // unselected rows are transparent. So while Audio is selected, only the Audio row shows the
    // first-row drawable.
    binding.rootLayout.setBackgroundResource(item == selectedGroup ?
      (selectedGroup == DiagnoseHardware.DiagnoseCategory.Audio
        ? R.drawable.bg_hardware_test_selected_first
        : R.color.bg_hardware_test_group_selected)
      : R.color.transparent);
  }
}
