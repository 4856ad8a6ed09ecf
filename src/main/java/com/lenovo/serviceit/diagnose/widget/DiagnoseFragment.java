package com.lenovo.serviceit.diagnose.widget;

import android.content.Context;
import android.view.View;

/**
 * One page of the self diagnostics pager (hardware or software): its view and what to do when it
 * is shown or left.
 */
public abstract class DiagnoseFragment {
    protected Context mContext;
    protected View mView;

    public abstract View getView();

    public abstract void show();

    public abstract void hide();
}
