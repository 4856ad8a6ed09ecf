/*
 * Keeps three view references as final fields set once by the constructor. A subclass must pass
 * them in parameter order, which is not the order of their indexes in the mapped array, while
 * ViewDataBinding keeps the root and binding component.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_repair_status_search_input: the serial number or reference input, its search
 * button and error line.
 */
public abstract class ViewRepairStatusSearchInputBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorText;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TextView searchButton;

    public ViewRepairStatusSearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView errorText, EditText inputEdit, TextView searchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
        this.inputEdit = inputEdit;
        this.searchButton = searchButton;
    }
}
