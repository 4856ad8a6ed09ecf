/*
 * Holds the two text views of one history entry as final references set once by the constructor; a
 * subclass passes them by position, and ViewDataBinding keeps the root and binding component.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_repair_status_history_item: one history line of a ticket with its date.
 */
public abstract class ViewRepairStatusHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView historyDate;
    @NonNull
    public final TextView historyText;

    public ViewRepairStatusHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView historyDate, TextView historyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyDate = historyDate;
        this.historyText = historyText;
    }
}
