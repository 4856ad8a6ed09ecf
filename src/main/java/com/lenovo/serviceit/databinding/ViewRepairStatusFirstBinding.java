package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Views of view_repair_status_first: the serial number input of the tablet repair status and its
 * check button.
 */
public abstract class ViewRepairStatusFirstBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCheck;
    @NonNull
    public final MaterialEditText etSerialNumber;

    public ViewRepairStatusFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCheck, MaterialEditText etSerialNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheck = btnCheck;
        this.etSerialNumber = etSerialNumber;
    }
}
