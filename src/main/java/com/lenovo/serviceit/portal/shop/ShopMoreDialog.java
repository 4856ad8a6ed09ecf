/*
 * Bottom-sheet dialog offering share, compare and help actions for the current shop page.
 * showMoreDialog builds it with the page URL, compare data and a MoreActionListener. onCreate lays
 * it out full width at the bottom, binds the views with ButterKnife and wires the clicks. Taps are
 * reported to the listener; sharing itself is done by the dialog.
 */
package com.lenovo.serviceit.portal.shop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.R;

import unnamed.CompareData;
import unnamed.ScreenUtils;
import unnamed.ServiceNavigator;

public class ShopMoreDialog extends Dialog implements View.OnClickListener {
    public MoreActionListener moreListener;
    /**
     * Set only by the four-argument constructor, which showMoreDialog uses; onCreate and sharing
     * read it.
     */
    public Context context;
    @BindView(R.id.tvCompare)
    TextView tvCompare;
    @BindView(R.id.llCompare)
    LinearLayout llCompare;
    @BindView(R.id.tvHelpAndContact)
    TextView tvHelpAndContact;
    @BindView(R.id.cvCancel)
    CardView cvCancel;
    @BindView(R.id.llShareThisItem)
    LinearLayout llShareThisItem;

    public String shareUrl;
    public CompareData compareData;
    public String compareUrl;
    /**
     * ButterKnife binding made in onCreate and released in onDetachedFromWindow.
     */
    public Unbinder unbinder;


    public ShopMoreDialog(@NonNull Context context) {
        this(context, R.style.AwakenDialog);
    }


    public ShopMoreDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public ShopMoreDialog(Context context, String url, CompareData compareData, MoreActionListener moreListener) {
        this(context);
        this.context = context;
        this.shareUrl = url;
        this.compareData = compareData;
        this.moreListener = moreListener;
    }


    public static void showMoreDialog(Context context, String url, CompareData compareData, MoreActionListener moreListener) {
        final ShopMoreDialog dialog = new ShopMoreDialog(context, url, compareData, moreListener);
        dialog.show();
    }

    /**
     * Without compare data the compare row is left as the layout defines it. Otherwise the row is
     * shown with the empty text for a count of 0, or with the count formatted into
     * str_compare_more, for example 3.
     */
    public void updateCompareItem() {
        if (compareData == null) return;
        llCompare.setVisibility(View.VISIBLE);
        String compareItemStr = getContext().getString(R.string.str_compare_empty);
        final int selectedCount = compareData.getCount();
        compareUrl = compareData.getCompareUrl();

        if (selectedCount > 0) {
            compareItemStr = String.format(getContext().getString(R.string.str_compare_more), selectedCount);
        }

        tvCompare.setText(compareItemStr);
    }


    /**
     * Must run after ButterKnife.bind, because the bound fields are null before it.
     */
    public final void bindClickListeners() {
        llShareThisItem.setOnClickListener(this);
        llCompare.setOnClickListener(this);
        tvHelpAndContact.setOnClickListener(this);
        cvCancel.setOnClickListener(this);
        updateCompareItem();
    }

    @Override
    public void onClick(View v) {
        // Share and cancel always dismiss, then notify the listener if one is set. Compare and
        // help dismiss only when a listener exists, so without one those taps do nothing. Share
        // passes the page URL to ServiceNavigator.shareText.
        switch (v.getId()) {
            case R.id.llShareThisItem:
                dismiss();
                ServiceNavigator.shareText(context, shareUrl);
                if (moreListener != null) {
                    moreListener.onShareClick();
                }
                break;
            case R.id.llCompare:
                if (moreListener != null) {
                    dismiss();
                    moreListener.onCompareClick();
                }
                break;
            case R.id.tvHelpAndContact:
                if (moreListener != null) {
                    dismiss();
                    moreListener.onHelpClick();
                }
                break;
            case R.id.cvCancel:
                dismiss();
                if (moreListener != null) {
                    moreListener.onCancel();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_more);
        final Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Stretches to the screen width from ScreenUtils and anchors to the bottom with the slide
        // animation style; tapping outside cancels.
        params.width = ScreenUtils.getScreenWidth(context);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnimBottom);
        setCanceledOnTouchOutside(true);
        unbinder = ButterKnife.bind(this);
        bindClickListeners();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();
    }

    public interface MoreActionListener {
        void onHelpClick();

        void onCompareClick();

        void onShareClick();

        void onCancel();
    }

}
