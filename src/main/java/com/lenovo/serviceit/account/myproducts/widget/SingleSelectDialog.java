/*
 * Shows a list of strings in a modal dialog where the user picks one row, then reports the chosen
 * index or a cancel through SelectListener. show() creates the dialog with CustomDialog's builder
 * and calls buildView(), which inflates the layout, attaches an ItemSelectAdapter and stores the
 * two buttons; show() then attaches click handlers to those buttons. selectedPosition is shared
 * state: it starts at -1 or the constructor value, each row click overwrites it, and the OK
 * handler reads it. After each show() call, adjustDialogWidth() sizes the window to 80% of the
 * screen's shorter side.
 */
package com.lenovo.serviceit.account.myproducts.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.CustomDialog;
import unnamed.ItemSelectAdapter;
import unnamed.Logger;
import unnamed.ScreenUtils;

public class SingleSelectDialog {
    public final Context context;
    public final List<String> items;
    public final SelectListener listener;
    /**
     * -1 means nothing is chosen yet; the OK button ignores taps while it holds -1.
     */
    public int selectedPosition = -1;
    public int titleResId;
    public Button okButton;
    public Button cancelButton;
    public String title;
    public ConfirmCallback callback;
    public ItemSelectAdapter adapter;
    public CustomDialog dialog = null;

    public SingleSelectDialog(Context context, List<String> items, SelectListener listener, int titleResId) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.titleResId = titleResId;
    }

    public SingleSelectDialog(Context context, List<String> items, SelectListener listener, String title) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.title = title;
    }

    public SingleSelectDialog(Context context, List<String> items, int selectedPosition, SelectListener listener, int titleResId) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.titleResId = titleResId;
        this.selectedPosition = selectedPosition;
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builds the dialog body and must run before show() wires okButton and cancelButton, because
     * it is where those fields are first assigned.
     */
    public final View buildView() {
        View view = View.inflate(context, R.layout.view_single_select_dialog, null);
        ListView listView = view.findViewById(R.id.list_view);

        LinearLayout actionLayout = view.findViewById(R.id.llAction);
        FrameLayout rootLayout = view.findViewById(R.id.rlRoot);

        // Multiplies before dividing so integer division loses less, e.g. a 2340 px screen gives a
        // cap of 4680 / 3 = 1560 px.
        int maxHeight = ScreenUtils.getScreenHeight(context) * 2 / 3;
        // The heights are only known after layout, so they are read in a global layout listener,
        // which removes itself at the end so the adjustment runs once.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int totalHeight = rootLayout.getHeight();
                int actionHeight = actionLayout.getHeight();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
                // The FrameLayout stacks its children, so giving the list a bottom margin equal to
                // the action bar's height keeps the last rows from sitting under the buttons.
                params.setMargins(0, 0, 0, actionHeight);
                listView.setLayoutParams(params);
                Logger.log("====>" + actionHeight);
                // Only a body taller than the cap is shrunk; shorter content keeps its wrapped
                // height.
                if (totalHeight > maxHeight) {
                    ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
                    layoutParams.height = maxHeight;
                    rootLayout.setLayoutParams(layoutParams);
                }
                rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        adapter = new ItemSelectAdapter(items, context);
        adapter.setSelectedPosition(selectedPosition);
        listView.setAdapter(adapter);

        // A row click only records the index; nothing is reported until OK is pressed.
        adapter.setOnItemClickListener((v, position) -> selectedPosition = position);

        cancelButton = view.findViewById(R.id.btn_cancel);
        okButton = view.findViewById(R.id.btn_ok);
        return view;
    }

    /**
     * In landscape it takes 80% of the height, in portrait 80% of the width, so the width is
     * always based on the shorter side, e.g. a 1080 x 2340 portrait screen gives 864 px.
     */
    public final void adjustDialogWidth() {
        Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        if (dm.heightPixels < dm.widthPixels) {
            params.width = (int) (display.getHeight() * 0.8);
        } else {
            params.width = (int) (display.getWidth() * 0.8);
        }
        dialog.getWindow().setAttributes(params);
    }

    public void show() {
        // If the dialog is already open it is not rebuilt, but its width is still recomputed
        // below.
        if (dialog == null || !dialog.isShowing()) {
            CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(context);
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });

            // The String constructor leaves titleResId at 0, so 0 or -1 selects the text title.
            if (titleResId == 0 || titleResId == -1) {
                builder.setTitle2(title);
            } else {
                builder.setTitle3(titleResId);
            }
            builder.setView(buildView());
            // Neither back nor an outside touch closes the dialog, so the two buttons are the only
            // way out.
            builder.setCancelable(false);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a selection the tap is ignored and the dialog stays open.
                    if (selectedPosition == -1) {
                        return;
                    }
                    if (callback != null) {
                        callback.onConfirm();
                    }
                    dialog.dismiss();
                    listener.onItemSelected(selectedPosition);
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ConfirmCallback runs on cancel as well as on OK, before the dialog
                    // closes and the listener is told.
                    if (callback != null) {
                        callback.onConfirm();
                    }
                    dialog.dismiss();
                    listener.onCancel();
                }
            });
            dialog = builder.create();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
        adjustDialogWidth();
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    public interface SelectListener {
        void onItemSelected(int position);

        void onCancel();
    }
}
