/*
 * Inflates the view_provider_error layout into a LinearLayout and exposes two setters that fill
 * its message text and action button from string resources.
 */
package com.lenovo.serviceit.support.provider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewProviderErrorBinding;

public class ProviderErrorView extends LinearLayout {

    public ViewProviderErrorBinding binding;
    public Context                  context;

    public ProviderErrorView(Context context) {
        this(context, null);
    }

    public ProviderErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProviderErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_provider_error,this, true);
    }
    /**
     * Setting the text also forces the message visible, so a caller needs only this call to show
     * it.
     */
    public void setErrorMessage(@StringRes int resId){
        binding.message.setText(resId);
        binding.message.setVisibility(VISIBLE);
    }
    /**
     * Label, click handler and visibility are set together, and the button is made visible only
     * after both are in place.
     */
    public void setActionButton(@StringRes int resId, View.OnClickListener listener){
        binding.button.setText(resId);
        binding.button.setOnClickListener(listener);
        binding.button.setVisibility(VISIBLE);
    }
}
