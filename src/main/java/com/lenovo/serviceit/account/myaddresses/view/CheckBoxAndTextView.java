/*
 * A LinearLayout that inflates a data-bound layout containing an image, exposes that image, and
 * switches the image's selected state through setSelect.
 */
package com.lenovo.serviceit.account.myaddresses.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewCheckboxTextviewBinding;

public class CheckBoxAndTextView extends LinearLayout {

    public ViewCheckboxTextviewBinding binding;

    public CheckBoxAndTextView(Context context) {
        this(context, null);
    }

    public CheckBoxAndTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    /**
     * Attaches the inflated layout to this view, so binding is ready as soon as the constructor
     * returns.
     */
    public final void initBinding(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_checkbox_textview, this, true);
    }

    public ImageView getCheckBoxIma() {
        return binding.image;
    }

    /**
     * Sets only the image's selected flag; how a selected image looks is up to the layout's
     * resources.
     */
    public void setSelect(boolean isSelect) {
        binding.image.setSelected(isSelect);
    }

}
