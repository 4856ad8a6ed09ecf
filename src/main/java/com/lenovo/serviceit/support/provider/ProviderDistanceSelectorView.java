/*
 * Lets the user step a search radius up or down by 10 between 10 and 100, shows it with the
 * service_center_km format, and saves each new value under the "distanceVariable" preference so a
 * new instance starts from it. The increase and decrease handlers share one popupWindow field. At
 * a limit, a tap shows a warning popup and a second tap dismisses it; the dismiss listener then
 * clears the field so the next tap at the limit builds a fresh popup. Each accepted change reaches
 * the registered OnDistanceChangedListener only after the text is updated.
 */
package com.lenovo.serviceit.support.provider;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewServiceProviderDistanceSelectorBinding;

import unnamed.PreferenceUtils;

public class ProviderDistanceSelectorView extends RelativeLayout {

    public ViewServiceProviderDistanceSelectorBinding binding;
    public Context                                    context;
    /**
     * Fallback radius used until initView reads the stored value; the click handlers then change
     * it in steps of 10.
     */
    public int                                        distance = 50/*定义默认的数字*/;
    public PopupWindow                                popupWindow;
    public OnDistanceChangedListener                  distanceChangedListener;

    public ProviderDistanceSelectorView(Context context) {
        this(context, null);
    }

    public ProviderDistanceSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProviderDistanceSelectorView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @SuppressLint("StringFormatInvalid")
    public final void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_service_provider_distance_selector, this, true);
        //第一次执行获取distance为0，后续就不为0了。
        if (PreferenceUtils.getInt(this.context, "distanceVariable", 0) == 0) {
            distance = 50;
        }else{
            distance =PreferenceUtils.getInt(this.context,"distanceVariable", 0);
        }
        binding.distance.setText(String.format(this.context.getString(R.string.service_center_km), String.valueOf(distance)));
        binding.increase.setOnClickListener(this::onIncreaseClick);
        binding.decrease.setOnClickListener(this::onDecreaseClick);
    }

    public final void onIncreaseClick(View view) {
        // The cap is checked with equality, so it holds while the value stays a multiple of 10 in
        // range, as every value written by these handlers is; at 100 the tap toggles the
        // max-distance popup instead of raising the value.
        if (distance == 100) {
            if (popupWindow == null) {
                // The popup is as wide as this view and is anchored below it at its start edge.
                popupWindow = new PopupWindow(View.inflate(context,
                        R.layout.view_service_provider_max_distance_popup_window, null), getMeasuredWidth(),
                        ActionBar.LayoutParams.WRAP_CONTENT);
                popupWindow.showAsDropDown(this, 0, 0, Gravity.START | Gravity.BOTTOM);
                popupWindow.setClippingEnabled(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.setOnDismissListener(this::onMaxPopupDismissed);
            } else {
                // Dismissing fires onMaxPopupDismissed, which clears the field, so the next tap at
                // the cap shows the popup again.
                popupWindow.dismiss();
            }
            return;
        }
        // Example: from the default 50, three taps give 60, 70 and 80, and each value is saved and
        // shown before the listener hears of it.
        distance = distance + 10;
        //本地缓存，在其他后续使用到的，可以直接取值。
        PreferenceUtils.putInt(context,"distanceVariable", distance);
        binding.distance.setText(String.format(context.getString(R.string.service_center_km), String.valueOf(distance)));
        if (distanceChangedListener != null) {
            distanceChangedListener.onDistanceChanged(distance);
        }
    }

    public final void onDecreaseClick(View view) {
        // Mirror of the increase path: at 10 the tap toggles the min-distance popup instead of
        // lowering the value.
        if (distance == 10) {
            if (popupWindow == null) {
                popupWindow = new PopupWindow(View.inflate(context,
                        R.layout.view_service_provider_min_distance_popup_window, null), getMeasuredWidth(),
                        ActionBar.LayoutParams.WRAP_CONTENT);
                popupWindow.showAsDropDown(this, 0, 0, Gravity.START | Gravity.BOTTOM);
                popupWindow.setClippingEnabled(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.setOnDismissListener(this::onMinPopupDismissed);
            } else {
                popupWindow.dismiss();
            }
            return;
        }
        distance = distance - 10;
        //本地缓存，在其他后续使用到的，可以直接取值。
        PreferenceUtils.putInt(context,"distanceVariable", distance);
        binding.distance.setText(String.format(context.getString(R.string.service_center_km), String.valueOf(distance)));
        if (distanceChangedListener != null) {
            distanceChangedListener.onDistanceChanged(distance);
        }
    }

    /**
     * Both dismiss callbacks clear the shared field, whether the popup closed from a second tap or
     * from a touch outside it.
     */
    public final void onMaxPopupDismissed() {
        popupWindow = null;
    }

    public final void onMinPopupDismissed() {
        popupWindow = null;
    }

    /**
     * Returns the in-memory value, which matches the stored preference after any handler change.
     */
    public int getCurrentDistance() {
        return distance;
    }

    public void setOnDistanceChangedListener(OnDistanceChangedListener listener) {
        distanceChangedListener = listener;
    }

    public interface OnDistanceChangedListener {

        void onDistanceChanged(int currentDistance);
    }
}
