/*
 * Inflates the view_provider_not_found layout into a LinearLayout through data binding. Every
 * constructor ends in initView, and the binding stays public so callers can reach the layout's
 * views.
 */
package com.lenovo.serviceit.support.provider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewProviderNotFoundBinding;

public class ProviderNotFoundView extends LinearLayout {

    public ViewProviderNotFoundBinding binding;
    public Context                 context;

    public ProviderNotFoundView(Context context) {
        this(context, null);
    }

    public ProviderNotFoundView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProviderNotFoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Attaching to this view adds the inflated root as its child, so no further call is needed
        // to display it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_provider_not_found,this, true);
    }
}
