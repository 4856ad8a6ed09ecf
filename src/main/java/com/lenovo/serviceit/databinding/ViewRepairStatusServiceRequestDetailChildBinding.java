/*
 * Keeps the step's mark image and two text views as final references set once by the constructor,
 * whose parameter order stepDate, stepMark, stepName the subclass must follow by position.
 * ViewDataBinding takes the binding component, root and local field count.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_repair_status_service_request_detail_child: one step of a service order with its
 * mark, name and date.
 */
public abstract class ViewRepairStatusServiceRequestDetailChildBinding extends ViewDataBinding {
    @NonNull
    public final TextView stepDate;
    @NonNull
    public final ImageView stepMark;
    @NonNull
    public final TextView stepName;

    public ViewRepairStatusServiceRequestDetailChildBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView stepDate, ImageView stepMark, TextView stepName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepDate = stepDate;
        this.stepMark = stepMark;
        this.stepName = stepName;
    }
}
