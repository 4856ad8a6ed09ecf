package com.lenovo.serviceit.support.diagnose.child;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.diagnose.activity.DisplayActivity;

import unnamed.BaseCheckItem;
import unnamed.DeviceInfo;
import unnamed.DiagnoseHardware;

/**
 * Display test: shows the screen size and opens DisplayActivity, which pages through solid
 * colours and then asks for the result.
 */
public class Display extends BaseCheckItem {

    public Display(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    @Override
    public String getMessage() {
        return String.format(context.getString(R.string.hardware_display_screen_resolution), DeviceInfo.getScreenSize((Activity) context));
    }

    @Override
    public DiagnoseHardware.ItemStatus getStatus() {
        return DiagnoseHardware.ItemStatus.Normal;
    }

    @Override
    public void start() {
        context.startActivity(new Intent(context, DisplayActivity.class));
    }
}
