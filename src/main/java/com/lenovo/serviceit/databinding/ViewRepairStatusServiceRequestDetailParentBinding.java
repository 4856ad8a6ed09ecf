/*
 * Stores five view references for a service order row, fixed once by the constructor in
 * createDate, soNumber, status, stepsContainer, type order, which a subclass matches by position.
 * Four are TextViews, so passing two of them swapped still compiles but shows text in the wrong
 * place; stepsContainer is the only LinearLayout and so the one container.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_repair_status_service_request_detail_parent: one service order with its number,
 * type, status, date and steps.
 */
public abstract class ViewRepairStatusServiceRequestDetailParentBinding extends ViewDataBinding {
    @NonNull
    public final TextView createDate;
    @NonNull
    public final TextView soNumber;
    @NonNull
    public final TextView status;
    @NonNull
    public final LinearLayout stepsContainer;
    @NonNull
    public final TextView type;

    public ViewRepairStatusServiceRequestDetailParentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView createDate, TextView soNumber, TextView status, LinearLayout stepsContainer, TextView type) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createDate = createDate;
        this.soNumber = soNumber;
        this.status = status;
        this.stepsContainer = stepsContainer;
        this.type = type;
    }
}
