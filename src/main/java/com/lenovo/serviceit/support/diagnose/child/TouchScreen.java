/*
 * Touch screen check item: its message comes from resources, its status is always Normal, and
 * start hands the whole test to TouchScreenActivity.
 */
package com.lenovo.serviceit.support.diagnose.child;

import android.content.Context;
import android.content.Intent;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.diagnose.activity.TouchScreenActivity;

import unnamed.BaseCheckItem;
import unnamed.DiagnoseHardware;

/**
 * Touch screen test: opens TouchScreenActivity, where every cell of the grid must be touched.
 */
public class TouchScreen extends BaseCheckItem {

    public TouchScreen(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    @Override
    public String getMessage() {
        return context.getString(R.string.hardware_touch_screen_check_message);
    }

    @Override
    public DiagnoseHardware.ItemStatus getStatus() {
        // No device condition is checked.
        return DiagnoseHardware.ItemStatus.Normal;
    }

    @Override
    public void start() {
        // Starts from the item's context; nothing here waits for or reads the activity's outcome.
        context.startActivity(new Intent(context, TouchScreenActivity.class));
    }
}
