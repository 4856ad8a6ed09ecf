/*
 * Collapsible row for one warranty entry. The header toggles a details section and swaps the arrow
 * icon. bindWarranty fills the code, end date and description, and can open the row by clicking
 * its header.
 */
package com.lenovo.serviceit.support.warranty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewWarrantyDetailChildBinding;

import unnamed.ProductWarranty;

public class WarrantyDetailChildView extends RelativeLayout {
    public Context context;
    public ViewWarrantyDetailChildBinding binding;

    public WarrantyDetailChildView(Context context) {
        this(context, null);
    }

    public WarrantyDetailChildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarrantyDetailChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_warranty_detail_child, this, true);

        binding.header.setOnClickListener(this::onToggleExpand);
    }

    public final void onToggleExpand(View view) {
        // A visible section collapses; gone or invisible expands.
        if (binding.detailsContainer.getVisibility() == View.VISIBLE) {
            binding.detailsContainer.setVisibility(GONE);
            binding.arrowIcon.setImageResource(R.drawable.ic_arrow_down);
        } else {
            binding.detailsContainer.setVisibility(VISIBLE);
            binding.arrowIcon.setImageResource(R.drawable.ic_arrow_up);
        }
    }

    public void bindWarranty(ProductWarranty source, boolean expand) {
        binding.codeText.setText(source.code);
        // Keeps the first ten characters of end, so end must be at least ten characters long or
        // substring throws.
        binding.endDateText.setText(source.end.substring(0, 10));
        binding.descriptionText.setText(source.description);
        if (expand) {
            // performClick runs onToggleExpand, so the row opens only if the details start hidden.
            binding.header.performClick();
        }
    }
}
