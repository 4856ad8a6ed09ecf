/*
 * Custom LinearLayout whose only job is to inflate a data-bound repair status layout into itself.
 * All three constructors chain to the three-argument one, which calls initView to store the
 * context and keep the binding, so callers reach the inflated views through it.
 */
package com.lenovo.serviceit.support.rsc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewRepairStatusServiceRequestBinding;

public class RepairStatusServiceRequestView extends LinearLayout {
    public ViewRepairStatusServiceRequestBinding binding;
    public Context context;

    public RepairStatusServiceRequestView(Context context) {
        this(context, null);
    }

    public RepairStatusServiceRequestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RepairStatusServiceRequestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_repair_status_service_request, this, true);
    }
}
