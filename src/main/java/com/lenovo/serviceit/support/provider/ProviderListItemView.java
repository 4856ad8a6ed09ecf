/*
 * Wraps the item_service_provider_list layout in a RelativeLayout. All three constructors funnel
 * into initView, which inflates the layout as a child of this view and keeps its binding in the
 * public field for callers to fill.
 */
package com.lenovo.serviceit.support.provider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemServiceProviderListBinding;

public class ProviderListItemView extends RelativeLayout {

    public Context                           context;
    /**
     * Null only until initView runs in the constructor; afterwards it holds the inflated row's
     * views.
     */
    public ItemServiceProviderListBinding binding;

    public ProviderListItemView(Context context) {
        this(context, null);
    }

    public ProviderListItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProviderListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_service_provider_list, this, true);
    }
}
