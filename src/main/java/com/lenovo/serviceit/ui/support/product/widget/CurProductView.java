/*
 * Shows the product saved as current, read through CurrentProductReader, with name, image,
 * warranty status, machine type and serial, or an empty layout when nothing is saved. The view is
 * filled at construction. While attached to a window it is registered on the default EventBus, so
 * a ProductChangeEvent marked as a selected-product change refreshes it on the main thread. Each
 * refresh with a product also sends its fields to analytics as user properties. The change icons
 * open the product selection page, tapping the parent area hides the view with a slide-and-fade
 * animation, and setViewVisible reports every visibility change to an optional StatsListener.
 */
package com.lenovo.serviceit.ui.support.product.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;
import java.util.Map;

import unnamed.CurrentProductReader;
import de.greenrobot.event.EventBus;
import unnamed.ImageLoader;
import unnamed.Navigator;
import unnamed.PageType;
import unnamed.ProductChangeEvent;
import unnamed.SavedProduct;

public class CurProductView extends FrameLayout implements View.OnClickListener {
    public RelativeLayout productInfoLayout;
    public LinearLayout emptyProductLayout;
    public ImageView productImage;
    public TextView productNameText;
    public TextView warrantyStatusText;
    public TextView machineTypeText;
    public TextView serialNumberText;
    public TextView remainingWarrantyText;
    public Context context;
    public ImageView changeButton;
    public LinearLayout warrantyLayout;
    public ImageView warrantyIcon;
    public LinearLayout contentLayout;
    public FrameLayout parentLayout;
    /**
     * Optional; when set, it is told of each visibility change requested through setViewVisible.
     */
    public StatsListener statsListener;
    public ImageView changeProductButton;

    public interface  StatsListener{
        void onVisibilityChanged(Boolean isVisibility);
    }

    public void setmOnStatsListener(StatsListener onStatsListener){
        this.statsListener = onStatsListener;
    }

    public CurProductView(@NonNull Context context) {
        this(context, null);
    }

    public CurProductView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        // Filled during construction, so the saved product shows before the view is attached.
        updateProductInfo();
    }

    /**
     * Joins label and value with one space and colors only the space and value black; for "Serial"
     * and "X1" the text is "Serial X1" and the span covers indices 6 to 9.
     */
    public final Spannable formatLabelValue(String label, String value) {
        String text = label + " " + value;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(Color.BLACK), label.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Slides the content down from one full height above its place while fading the parent in,
     * both over 300 ms. The height is read at call time, so a content not yet laid out has no
     * slide distance.
     */
    public final void animateShow() {
        int contentHeight = contentLayout.getHeight();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(contentLayout, "translationY", -contentHeight, 0);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(parentLayout, "alpha", 0, 1);
        AnimatorSet setShow = new AnimatorSet();
        setShow.playTogether(translationY, alphaAnimator);
        setShow.setDuration(300);
        setShow.setInterpolator(new AccelerateDecelerateInterpolator());
        setShow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(VISIBLE);
            }
        });
        setShow.start();
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_select_product_layout, null);
        productImage = view.findViewById(R.id.ivProduct);
        productNameText = view.findViewById(R.id.tvProductName);
        warrantyStatusText = view.findViewById(R.id.tvWarrayDays);
        machineTypeText = view.findViewById(R.id.tvMachineType);
        serialNumberText = view.findViewById(R.id.tvSerialNumber);
        remainingWarrantyText = view.findViewById(R.id.tvRemainWarrantyDays);
        productInfoLayout = view.findViewById(R.id.rlProductInfo);
        emptyProductLayout = view.findViewById(R.id.llEmptyProduct);
        contentLayout = view.findViewById(R.id.llContent);
        parentLayout = view.findViewById(R.id.flParent);
        changeProductButton = view.findViewById(R.id.ivChangeProduct);
        changeButton = view.findViewById(R.id.ivChange);
        warrantyIcon = view.findViewById(R.id.ivWarranty);
        warrantyLayout = view.findViewById(R.id.llWarranty);
        addView(view);
        // Tapping the parent area hides the view, and both change icons open product selection.
        parentLayout.setOnClickListener(this);
        changeButton.setOnClickListener(this);
        changeProductButton.setOnClickListener(this);
        contentLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public final void updateProductInfo() {
        CurrentProductReader productReader = new CurrentProductReader(context);
        SavedProduct savedInfo = productReader.read();
        // With no saved product, only the empty layout shows and no analytics properties are set.
        if (savedInfo == null) {
            productInfoLayout.setVisibility(GONE);
            emptyProductLayout.setVisibility(VISIBLE);
        } else {
            productInfoLayout.setVisibility(VISIBLE);
            emptyProductLayout.setVisibility(GONE);
            productNameText.setText(savedInfo.Name);
            //warranty status
            updateWarrantyStatus(savedInfo);

            // Machine type and serial rows are hidden when their value is empty, otherwise shown
            // as a label followed by a black value.
            if (TextUtils.isEmpty(savedInfo.getMachineTypeModel())) {
                machineTypeText.setVisibility(GONE);
            } else {
                machineTypeText.setVisibility(VISIBLE);
                machineTypeText.setText(formatLabelValue(getResources().getString(R.string.lenovo_id_product_mtm), savedInfo.getMachineTypeModel()));
            }
            if (TextUtils.isEmpty(savedInfo.Serial)) {
                serialNumberText.setVisibility(GONE);
            } else {
                serialNumberText.setVisibility(VISIBLE);
                serialNumberText.setText(formatLabelValue(getResources().getString(R.string.warranty_check_serial_number), savedInfo.Serial));
            }
            ImageLoader.getInstance().display(productImage, savedInfo.Image, null);
            setAnalyticsProperties(savedInfo);
        }
    }

    /**
     * An empty InWarranty hides the warranty row, "true" in any case means in warranty, and any
     * other non-empty value means out of warranty.
     */
    public final void updateWarrantyStatus(SavedProduct savedInfo) {
        if (TextUtils.isEmpty(savedInfo.InWarranty)) {
            warrantyLayout.setVisibility(GONE);
        } else {
            warrantyLayout.setVisibility(VISIBLE);
            if ("true".equalsIgnoreCase(savedInfo.InWarranty)) {
                int remainWarrantyDays = savedInfo.getMaxWarrantyRemainingDays();
                // Remaining days show only when positive, e.g. 45 is formatted into the
                // days-remaining string.
                remainingWarrantyText.setVisibility(remainWarrantyDays > 0? VISIBLE: GONE);
                remainingWarrantyText.setText(String.format(getContext().getString(R.string.str_days_remaining),remainWarrantyDays));
                warrantyIcon.setImageResource(R.mipmap.ic_in_warranty);
                warrantyStatusText.setText(R.string.in_warranty);
                warrantyStatusText.setTextColor(getResources().getColor(R.color.main_text_color_green));
            } else {
                remainingWarrantyText.setVisibility(GONE);
                warrantyIcon.setImageResource(R.mipmap.ic_out_warranty);
                warrantyStatusText.setText(R.string.out_warranty);
                warrantyStatusText.setTextColor(getResources().getColor(R.color.error_color));
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check means an attach registers the view only when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivChangeProduct:
            case R.id.ivChange:
                Bundle bundle = new Bundle();
                // The selection page receives this extra with value 1, plus a title string.
                bundle.putInt("SELECT_PRODUCT_COME_FROM", 1);
                Navigator.open(context, context.getString(R.string.str_title_change_my_current_product), PageType.SELECT_PRODUCT, bundle);
                break;
            case R.id.flParent:
                setViewVisible(false);
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Under EventBus's naming rule this runs on the main thread; only events marked as a
     * selected-product change trigger a refresh.
     */
    public void onEventMainThread(ProductChangeEvent event) {
        if (event.isSelectProductChange()) {
            updateProductInfo();
        }
    }
    /**
     * ID, name and serial are cut to their first 36 characters and uppercased, and empty ones are
     * omitted. A 40-character name sends its first 36 characters. Warranty status is sent
     * unchanged, and remaining days only when it is "true".
     */
    public final void setAnalyticsProperties(SavedProduct info) {
        Map<String, String> properties = new HashMap<>();
        if (!TextUtils.isEmpty(info.ProductId)) {
            properties.put("current_product_id", (info.ProductId.length() > 36 ? info.ProductId.substring(0, 36) : info.ProductId).toUpperCase());
        }
        if (!TextUtils.isEmpty(info.Name)) {
            properties.put("current_product_name", (info.Name.length() > 36 ? info.Name.substring(0, 36) : info.Name).toUpperCase());
        }
        if (!TextUtils.isEmpty(info.Serial)) {
            properties.put("current_product_sn", (info.Serial.length() > 36 ? info.Serial.substring(0, 36) : info.Serial).toUpperCase());
        }
        if (!TextUtils.isEmpty(info.InWarranty)) {
            properties.put("product_warranty_status", info.InWarranty);
            if ("true".equalsIgnoreCase(info.InWarranty)) {
                properties.put("product_warranty_days", String.valueOf(info.getMaxWarrantyRemainingDays()));
            }
        }
        AnalyticsMonitor.getInstance().setUserProperty(properties);
    }

    /**
     * Showing makes the view visible before animating; hiding waits for the animation to end
     * before GONE. The listener is notified immediately, before either animation ends.
     */
    public void setViewVisible(boolean isVisible) {
        if (isVisible) {
            setVisibility(VISIBLE);
            animateShow();
        } else {
            animateHide();
        }

        if (statsListener != null) {
            statsListener.onVisibilityChanged(isVisible);
        }
    }

    /**
     * Slides the content up by its height and then fades the parent. Each step takes 300 ms, about
     * 600 ms in total, after which the view becomes GONE.
     */
    public final void animateHide() {
        int contentHeight = contentLayout.getHeight();
        ObjectAnimator translationY = ObjectAnimator.ofFloat(contentLayout, "translationY", 0, -contentHeight);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(parentLayout, "alpha", 1, 0);

        AnimatorSet setShow = new AnimatorSet();
        setShow.play(translationY).before(alphaAnimator);
        setShow.setDuration(300);
        setShow.setInterpolator(new AccelerateDecelerateInterpolator());

        setShow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        });

        setShow.start();
    }
}
