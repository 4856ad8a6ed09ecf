// Stand-in for SnackProgressBar's SnackProgressBarLayout, which is not served here.
package com.tingyik90.snackprogressbar;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The bar's view: a progress bar (for the progress types) beside the message. */
public class SnackProgressBarLayout extends LinearLayout {

    final ProgressBar horizontalProgressBar;
    final ProgressBar circularProgressBar;
    final TextView messageText;

    public SnackProgressBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        circularProgressBar = new ProgressBar(context);
        row.addView(circularProgressBar, new LayoutParams(pad * 2, pad * 2));
        messageText = new TextView(context);
        messageText.setPadding(pad, 0, 0, 0);
        row.addView(messageText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        horizontalProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(horizontalProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getMessageText() {
        return messageText;
    }
}
