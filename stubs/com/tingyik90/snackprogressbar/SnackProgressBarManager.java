// Stand-in for SnackProgressBar's SnackProgressBarManager, which is not served here.
package com.tingyik90.snackprogressbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Shows one SnackProgressBar at a time at the bottom of the given view (which must sit in, or be,
 * a FrameLayout), for a duration: LENGTH_SHORT, LENGTH_LONG, LENGTH_INDEFINITE or a number of ms.
 * disable() (also called when the lifecycle owner is destroyed) removes the bar for good.
 */
public class SnackProgressBarManager implements DefaultLifecycleObserver {

    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    public static final int LENGTH_INDEFINITE = -2;
    public static final int BACKGROUND_COLOR_DEFAULT = 0xFF323232;

    private final View parentView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int progressBarColorRes;
    private int backgroundColor = BACKGROUND_COLOR_DEFAULT;
    private float textSize = 14f;
    private int messageMaxLines = 2;
    private OnDisplayListener onDisplayListener;
    private FrameLayout overlay;
    private SnackProgressBarLayout current;
    private SnackProgressBar currentBar;
    private int currentId;
    private boolean disabled;

    public SnackProgressBarManager(View parentView, LifecycleOwner lifecycleOwner) {
        this.parentView = parentView;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        disable();
    }

    public SnackProgressBarManager setProgressBarColor(int colorId) {
        this.progressBarColorRes = colorId;
        return this;
    }

    public SnackProgressBarManager setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public SnackProgressBarManager setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public SnackProgressBarManager setMessageMaxLines(int maxLines) {
        this.messageMaxLines = maxLines;
        return this;
    }

    public SnackProgressBarManager setOnDisplayListener(OnDisplayListener listener) {
        this.onDisplayListener = listener;
        return this;
    }

    public void show(SnackProgressBar snackProgressBar, int duration) {
        show(snackProgressBar, duration, currentId + 1);
    }

    public void show(SnackProgressBar snackProgressBar, int duration, int onDisplayId) {
        if (disabled) {
            return;
        }
        dismiss();
        ViewGroup container = container();
        if (container == null) {
            return;
        }
        SnackProgressBarLayout layout = new SnackProgressBarLayout(parentView.getContext());
        layout.setBackgroundColor(backgroundColor);
        layout.messageText.setText(snackProgressBar.getMessage());
        layout.messageText.setTextColor(Color.WHITE);
        layout.messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        layout.messageText.setMaxLines(messageMaxLines);
        boolean horizontal = snackProgressBar.getType() == SnackProgressBar.TYPE_HORIZONTAL;
        boolean circular = snackProgressBar.getType() == SnackProgressBar.TYPE_CIRCULAR;
        layout.horizontalProgressBar.setVisibility(horizontal ? View.VISIBLE : View.GONE);
        layout.circularProgressBar.setVisibility(circular ? View.VISIBLE : View.GONE);
        layout.horizontalProgressBar.setIndeterminate(snackProgressBar.isIndeterminate());
        layout.horizontalProgressBar.setMax(snackProgressBar.getProgressMax());
        if (progressBarColorRes != 0) {
            int color = ContextCompat.getColor(parentView.getContext(), progressBarColorRes);
            layout.horizontalProgressBar.setProgressTintList(android.content.res.ColorStateList.valueOf(color));
            layout.horizontalProgressBar.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(color));
        }
        overlay = new FrameLayout(parentView.getContext());
        if (onDisplayListener != null) {
            onDisplayListener.onLayoutInflated(layout, overlay, snackProgressBar, onDisplayId);
        }
        overlay.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        container.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = layout;
        currentBar = snackProgressBar;
        currentId = onDisplayId;
        if (onDisplayListener != null) {
            onDisplayListener.onShown(snackProgressBar, onDisplayId);
        }
        int ms = duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration;
        if (duration != LENGTH_INDEFINITE && ms > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, ms);
        }
    }

    private ViewGroup container() {
        View view = parentView;
        while (view != null && !(view instanceof FrameLayout)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return (ViewGroup) view;
    }

    public void setProgress(int progress) {
        if (current != null) {
            current.horizontalProgressBar.setProgress(progress);
        }
    }

    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        if (current != null && onDisplayListener != null) {
            onDisplayListener.onDismissed(currentBar, currentId);
        }
        overlay = null;
        current = null;
        currentBar = null;
    }

    public void disable() {
        dismiss();
        disabled = true;
    }

    public interface OnDisplayListener {

        void onLayoutInflated(SnackProgressBarLayout snackProgressBarLayout, FrameLayout overlayLayout, SnackProgressBar snackProgressBar, int onDisplayId);

        void onShown(SnackProgressBar snackProgressBar, int onDisplayId);

        void onDismissed(SnackProgressBar snackProgressBar, int onDisplayId);
    }
}
