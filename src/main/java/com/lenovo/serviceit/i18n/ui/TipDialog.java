/*
 * Shows a centred error tip dialog from a layout with a cancel button. The dialog cannot be
 * dismissed by touching outside it. Its width is set to 80 percent of the shorter screen side.
 * Cancel notifies the optional listener and then dismisses the dialog.
 */
package com.lenovo.serviceit.i18n.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.R;

public class TipDialog extends Dialog implements View.OnClickListener{

    /**
     * Called when the user taps cancel, just before the dialog closes.
     */
    public interface Listener {
        void onCancel();
    }

    public Listener listener;

    public Context context;

    public TipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Content, cancel binding and width are set up on first show, so the layout exists before the
     * window attributes are changed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_i18n_tip, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        bindCancelButton(contentView);
        adjustWidth();
    }

    /**
     * Uses the shorter side in either orientation, so a 1080 by 2340 screen gives 864 pixels both
     * in portrait and in landscape.
     */
    public final void adjustWidth() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        if (dm.heightPixels < dm.widthPixels) {
            p.width = (int) (display.getHeight() * 0.80);
        } else {
            p.width = (int) (display.getWidth() * 0.80);
        }
        getWindow().setAttributes(p);

    }

    public final void bindCancelButton(View contentView) {
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            onCancelClicked();

        }
    }

    /**
     * The listener is notified before dismiss, and a null listener is skipped.
     */
    public final void onCancelClicked() {
        if (listener != null) {
           listener.onCancel();
        }
        dismiss();
    }
}
