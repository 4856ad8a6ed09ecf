/*
 * Builds a full-width dialog at the bottom of the screen with share, compare, help and cancel
 * rows. showShopMore creates it with the share text, compare data and listener, then shows it.
 * onCreate sets the layout and window, binds the views through ButterKnife, and only then wires
 * the clicks and fills the compare label, because the bound fields are null before binding. Share
 * and cancel always dismiss the dialog. Help and compare dismiss it and call back only when a
 * listener is set.
 */
package com.lenovo.serviceit.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.R;

import unnamed.CompareInfoEvent;
import unnamed.Navigator;
import unnamed.ScreenUtils;

/**
 * Bottom dialog offering share, compare and help actions.
 */
public class ShopMoreDialog extends Dialog implements View.OnClickListener {

    public CompareInfoEvent compareItem;
    public ShopMoreListener listener;
    public String shareText;

    /**
     * Callbacks for the two rows whose action is left to the caller. Each one runs after the
     * dialog has been dismissed.
     */
    public interface ShopMoreListener {
        public void onCompare();

        public void onHelpAndContact();
    }

    public Context context;
    @BindView(R.id.llShareThisItem)
    public LinearLayout llShareThisItem;
    @BindView(R.id.llCompare)
    public LinearLayout llCompare;
    @BindView(R.id.tvHelpAndContact)
    public TextView tvHelpAndContact;
    @BindView(R.id.cvCancel)
    public CardView cvCancel;
    @BindView(R.id.tvCompare)
    public TextView tvCompare;
    public Unbinder unbinder;

    public ShopMoreDialog(@NonNull Context context) {
        this(context, R.style.AwakenDialog);
    }

    public ShopMoreDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    public static void showShopMore(Context context, String shareText, CompareInfoEvent compareItem, ShopMoreListener listener) {
        ShopMoreDialog dialog = new ShopMoreDialog(context, shareText, compareItem, listener);
        dialog.show();
    }


    /**
     * Chains to the one-argument constructor to get the theme, then stores the data that onCreate
     * and onClick read later. Nothing is inflated at this point.
     */
    public ShopMoreDialog(Context context, String shareText, CompareInfoEvent compareItem, ShopMoreListener listener) {
        this(context);
        this.context = context;
        this.shareText = shareText;
        this.compareItem = compareItem;
        this.listener = listener;

    }

    /**
     * With no compare data the row keeps the visibility from the layout. Otherwise the row is
     * shown with the empty text when the count is zero or less. For a count of 3, the label is the
     * str_compare_more string formatted with 3.
     */
    public void updateCompareText() {
        if (compareItem == null) {
            return;
        }
        llCompare.setVisibility(View.VISIBLE);
        String text = getContext().getString(R.string.str_compare_empty);
        int count = compareItem.getCount();
        compareItem.getCompareUrl();
        if (count > 0)
            text = String.format(getContext().getString(R.string.str_compare_more), count);
        tvCompare.setText(text);
    }

    /**
     * Must run after ButterKnife binding, because it dereferences the bound views.
     */
    public final void bindListeners() {
        llShareThisItem.setOnClickListener(this);
        llCompare.setOnClickListener(this);
        tvHelpAndContact.setOnClickListener(this);
        cvCancel.setOnClickListener(this);
        updateCompareText();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvHelpAndContact:
                // Without a listener, tapping help does nothing and the dialog stays open. Compare
                // behaves the same way.
                if (listener != null) {
                    dismiss();
                    listener.onHelpAndContact();
                }
                break;
            case R.id.llCompare:
                if (listener != null) {
                    dismiss();
                    listener.onCompare();
                }
                break;
            case R.id.llShareThisItem:
                dismiss();
                Navigator.shareText(context, shareText);
                break;

            case R.id.cvCancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_more);

        Window window = getWindow();
        // Setting the width to the screen width and the gravity to the bottom makes the dialog
        // span the bottom edge of the screen.
        window.getAttributes().width = ScreenUtils.getScreenWidth(context);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnimBottom);
        // dismiss when touched outside
        setCanceledOnTouchOutside(true);

        // Binding comes after setContentView so that the views exist to be found. ButterKnife
        // returns the generated ShopMoreDialog_ViewBinding, which is kept here for unbinding.
        unbinder = ButterKnife.bind(this);
        bindListeners();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unbinding nulls the bound view fields. A second unbind throws, so this must happen only
        // once per bind.
        super.onDetachedFromWindow();
        // clear the binder
        unbinder.unbind();
    }
}
