/*
 * Inflates item_callback_one into itself and exposes the data binding so callers can reach its
 * views; hideContent sets layoutContent to GONE, so it takes no layout space.
 */
package com.lenovo.serviceit.support.callback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemCallbackOneBinding;

public class CallBackStepFourView extends ConstraintLayout {
    public ItemCallbackOneBinding binding;

    public CallBackStepFourView(@NonNull Context context) {
        this(context, null);
    }

    public CallBackStepFourView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallBackStepFourView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initBinding(context);
    }

    /**
     * attachToRoot is true, so the inflated layout becomes this view's child.
     */
    private void initBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.item_callback_one, this, true);

    }

    public void hideContent(){
        binding.layoutContent.setVisibility(GONE);
    }
}
