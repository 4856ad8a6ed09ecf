/*
 * Custom LinearLayout that inflates a data-bound layout into itself and fills it from one
 * RepairStatusInfo. It shows the order number, an optional type, the status, an optional creation
 * date, and then one child view per repair step. All three constructors chain to the last one,
 * which calls initView, so binding and context are set before bindData can run.
 */
package com.lenovo.serviceit.support.rsc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewRepairStatusServiceRequestDetailParentBinding;

import java.util.List;

import unnamed.DateUtils;
import unnamed.RepairStatusInfo;
import unnamed.RepairStep;
import unnamed.StringUtils;

public class RepairStatusServiceRequestParentView extends LinearLayout {
    public ViewRepairStatusServiceRequestDetailParentBinding binding;
    public Context context;

    public RepairStatusServiceRequestParentView(Context context) {
        this(context, null);
    }

    public RepairStatusServiceRequestParentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RepairStatusServiceRequestParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Passing true attaches the inflated content to this view right away, and the returned
        // binding refers to the views inside this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_repair_status_service_request_detail_parent, this, true);
    }

    public void bindData(RepairStatusInfo data) {
        binding.soNumber.setText(data.getSoNumber());
        // An empty type is hidden with GONE, so it takes no space instead of leaving a blank line.
        if (StringUtils.isEmpty(data.getType())) {
            binding.type.setVisibility(GONE);
        } else {
            binding.type.setVisibility(VISIBLE);
            binding.type.setText(data.getType());
        }
        binding.status.setText(data.getStatus());
        if (StringUtils.isEmpty(data.getCreateDate())) {
            binding.createDate.setVisibility(View.GONE);
        } else {
            binding.createDate.setVisibility(View.VISIBLE);
            binding.createDate.setText(DateUtils.formatDateTimeOrOriginal(data.getCreateDate()));
        }

        // The step list must not be null. Each call appends children in list order and keeps any
        // children the container already holds.
        List<RepairStep> steps = data.getSteps();
        for (RepairStep step : steps) {
            RepairStatusServiceRequestDetailChild child = new RepairStatusServiceRequestDetailChild(context);
            child.bindData(step);
            binding.stepsContainer.addView(child);
        }
    }
}
