/*
 * Wraps the view_provider_detail layout in a LinearLayout so it can be placed in XML or built in
 * code. Every constructor ends in initView, and callers fill the content through the public
 * binding.
 */
package com.lenovo.serviceit.support.provider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewProviderDetailBinding;

public class ProviderDetailView extends LinearLayout {

    public ViewProviderDetailBinding binding;
    public Context                   context;

    public ProviderDetailView(Context context) {
        this(context, null);
    }

    public ProviderDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProviderDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Passing this view as parent with attach set to true makes the inflated layout a child of
        // this LinearLayout, so the binding is ready as soon as construction returns.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_provider_detail, this, true);
    }
}
