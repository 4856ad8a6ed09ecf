/*
 * Builds and shows a non-cancelable error dialog with cancel and retry buttons, filling the text
 * view of the inflated layout with content. Each showDialog call creates a new builder and dialog;
 * the class keeps only the context between calls.
 */
package com.lenovo.serviceit.widget.dialog;

import unnamed.CustomDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.RobotoRegularTextView;

public class RetryDialog {

    private Context mContext;

    public RetryDialog(Context context) {
        this.mContext = context;
    }

    public void showDialog(String title, String content,
                           DialogInterface.OnKeyListener cancelListener,
                           DialogInterface.OnClickListener negativeListener,
                           DialogInterface.OnClickListener positiveListener) {
        LinearLayout layout = (LinearLayout) View.inflate(mContext,R.layout.activity_exception,null);
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(mContext);
        RobotoRegularTextView tv = (RobotoRegularTextView) layout.findViewById(R.id.solution_exception_tv);
        tv.setText(content);
        builder.setCancelable(false);
        // Callers may pass null here and for either button listener; ModelSelectDialog passes null
        // for everything except the retry listener.
        builder.setOnKeyListener(cancelListener);
        builder.setTitle(title).setView(layout).setNegativeButton(mContext.getString(R.string.cancel),negativeListener);
        builder.setPositiveButton(R.string.retry,positiveListener);
        CustomDialog dialog = builder.create();
        // show() runs only when create() returned a non-null dialog; otherwise the call does
        // nothing.
        if (dialog != null) {
            dialog.show();
        }

    }

}
