/*
 * Sets the icon, status label, day count and colours of a warranty badge from three different
 * product models. Each bind method splits first on the in-warranty flag. For an in-warranty
 * product, it then picks a style tier from the remaining days, using the same thresholds in all
 * three. bindSummary adds an earlier check for a missing serial. initView must run before any
 * bind, and each constructor ends by calling it.
 */
package com.lenovo.serviceit.support.warranty;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewWarrantyStatusBinding;

import unnamed.Product;
import unnamed.SavedProduct;
import unnamed.WarrantyRecord;

/**
 * Warranty badge: icon, status label and remaining-days text, bound from a Product, a SavedProduct
 * or a WarrantyRecord. Each branch sets daysText visibility explicitly, so rebinding never leaves
 * stale text from an earlier state.
 */
public class WarrantyStatusView extends RelativeLayout {
    /**
     * Kept from initView for the colour lookups in the bind methods.
     */
    public Context context;
    public ViewWarrantyStatusBinding binding;

    public WarrantyStatusView(Context context) {
        this(context, null);
    }

    public WarrantyStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarrantyStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Inflated with attach true, so the badge views become children of this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_warranty_status, this, true);
    }

    public void bindSummary(Product product) {
        // An empty or null serial takes precedence over the warranty flag: the badge asks for a
        // serial instead.
        if (TextUtils.isEmpty(product.serial)) {
            binding.statusText.setText(R.string.pop_serial_number_required);
            binding.statusText.setTextColor(context.getColor(R.color.blue_light));
            binding.iconImage.setImageResource(R.drawable.ic_warranty_no_sn);
            binding.daysText.setVisibility(View.GONE);
        } else {
            // equalsIgnoreCase accepts true in any letter case; a null or any other value falls to
            // out of warranty.
            if ("true".equalsIgnoreCase(product.getInWarranty())) {
                int days = product.getMaxWarrantyRemainingDays();
                binding.statusText.setText(R.string.in_warranty);
                binding.daysText.setVisibility(View.VISIBLE);
                // The format string takes the day count as its one argument, and the result is
                // trimmed.
                binding.daysText.setText(String.format(context.getString(R.string.str_days_remaining),
                        product.getMaxWarrantyRemainingDays()).trim());
                // Tiers: 7 or fewer days, including zero or negative, use the less-7 style; 8 to
                // 30 use the less-30 style; 31 and up use green. Example: 30 picks less-30, 31
                // picks green.
                if (days <= 7) {
                    binding.iconImage.setImageResource(R.drawable.ic_in_warranty_less_7);
                    binding.statusText.setTextColor(context.getColor(R.color.in_warranty_less_7));
                    binding.daysText.setTextColor(context.getColor(R.color.in_warranty_less_7));
                } else if (days <= 30) {
                    binding.iconImage.setImageResource(R.drawable.ic_in_warranty_less_30);
                    binding.statusText.setTextColor(context.getColor(R.color.in_warranty_less_30));
                    binding.daysText.setTextColor(context.getColor(R.color.in_warranty_less_30));
                } else {
                    binding.iconImage.setImageResource(R.drawable.ic_in_warranty);
                    binding.statusText.setTextColor(context.getColor(R.color.main_text_color_green));
                    binding.daysText.setTextColor(context.getColor(R.color.main_text_color_green));
                }
            } else {
                // Out of warranty sets no day text; it only hides the field.
                binding.statusText.setText(R.string.out_warranty);
                binding.statusText.setTextColor(context.getColor(R.color.out_of_warranty));
                binding.daysText.setVisibility(View.GONE);
                binding.iconImage.setImageResource(R.drawable.ic_out_warranty);
            }
        }

    }

    public void bindSerialInfo(SavedProduct productInfo2) {
         // Same tiers as bindSummary but with no serial check, so the InWarranty string alone
         // decides.
         if ("true".equalsIgnoreCase(productInfo2.InWarranty)) {
            int days = productInfo2.getMaxWarrantyRemainingDays();
            binding.statusText.setText(R.string.in_warranty);
            binding.daysText.setVisibility(View.VISIBLE);
            binding.daysText.setText(String.format(context.getString(R.string.str_days_remaining),
                    productInfo2.getMaxWarrantyRemainingDays()).trim());
            // Example: 8 days skips the first branch and picks the less-30 icon and colours.
            if (days <= 7) {
                binding.iconImage.setImageResource(R.drawable.ic_in_warranty_less_7);
                binding.statusText.setTextColor(context.getColor(R.color.in_warranty_less_7));
                binding.daysText.setTextColor(context.getColor(R.color.in_warranty_less_7));
            } else if (days <= 30) {
                binding.iconImage.setImageResource(R.drawable.ic_in_warranty_less_30);
                binding.statusText.setTextColor(context.getColor(R.color.in_warranty_less_30));
                binding.daysText.setTextColor(context.getColor(R.color.in_warranty_less_30));
            } else {
                binding.iconImage.setImageResource(R.drawable.ic_in_warranty);
                binding.statusText.setTextColor(context.getColor(R.color.main_text_color_green));
                binding.daysText.setTextColor(context.getColor(R.color.main_text_color_green));
            }
        } else {
            binding.statusText.setText(R.string.out_warranty);
            binding.statusText.setTextColor(context.getColor(R.color.out_of_warranty));
            binding.daysText.setVisibility(View.GONE);
            binding.iconImage.setImageResource(R.drawable.ic_out_warranty);
        }
    }

    public void bindWarrantyInfo(WarrantyRecord warrantyInfo2) {
        // InWarranty is a boolean here, so no string comparison is needed; the tiers match the
        // other bind methods.
        if (warrantyInfo2.InWarranty) {
            int days = warrantyInfo2.getMaxWarrantyRemainingDays();
            binding.statusText.setText(R.string.in_warranty);
            binding.daysText.setVisibility(View.VISIBLE);
            binding.daysText.setText(String.format(context.getString(R.string.str_days_remaining),
                    warrantyInfo2.getMaxWarrantyRemainingDays()).trim());
            // Example: 5 days picks the less-7 icon and colours both labels with it.
            if (days <= 7) {
                binding.iconImage.setImageResource(R.drawable.ic_in_warranty_less_7);
                binding.statusText.setTextColor(context.getColor(R.color.in_warranty_less_7));
                binding.daysText.setTextColor(context.getColor(R.color.in_warranty_less_7));
            } else if (days <= 30) {
                binding.iconImage.setImageResource(R.drawable.ic_in_warranty_less_30);
                binding.statusText.setTextColor(context.getColor(R.color.in_warranty_less_30));
                binding.daysText.setTextColor(context.getColor(R.color.in_warranty_less_30));
            } else {
                binding.iconImage.setImageResource(R.drawable.ic_in_warranty);
                binding.statusText.setTextColor(context.getColor(R.color.main_text_color_green));
                binding.daysText.setTextColor(context.getColor(R.color.main_text_color_green));
            }
        } else {
            // Only the status text colour changes here; the day text keeps its old colour but is
            // hidden.
            binding.statusText.setText(R.string.out_warranty);
            binding.statusText.setTextColor(context.getColor(R.color.out_of_warranty));
            binding.daysText.setVisibility(View.GONE);
            binding.iconImage.setImageResource(R.drawable.ic_out_warranty);
        }
    }
}
