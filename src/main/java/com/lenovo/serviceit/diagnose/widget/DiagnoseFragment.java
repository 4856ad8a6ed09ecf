package com.lenovo.serviceit.diagnose.widget;

import android.view.View;

/**
 * One page of the self diagnostics pager (hardware or software): its view and what to do when it
 * is shown or left.
 */
public abstract class DiagnoseFragment {

    public abstract View getView();

    public abstract void show();

    public abstract void hide();
}
