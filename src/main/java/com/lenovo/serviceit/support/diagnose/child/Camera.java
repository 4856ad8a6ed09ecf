/*
 * Checks one camera. The item decides front or rear from its diagnose item and reports itself
 * unavailable when the device lacks that camera feature. start launches CameraActivity with the
 * camera id and the item name as extras.
 */
package com.lenovo.serviceit.support.diagnose.child;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.diagnose.activity.CameraActivity;

import unnamed.BaseCheckItem;
import unnamed.DiagnoseHardware;

/**
 * Rear or front camera test: opens CameraActivity with that camera's preview, where the user
 * answers whether the picture is fine.
 */
public class Camera extends BaseCheckItem {

    public Camera(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    public boolean isFront() {
        return diagnoseItem == DiagnoseHardware.DiagnoseItem.FrontCamera;
    }

    @Override
    public String getMessage() {
        return context.getString(isFront() ? R.string.hardware_camera_top_tip_front : R.string.hardware_camera_top_tip_rear);
    }

    @Override
    public DiagnoseHardware.ItemStatus getStatus() {
        // FEATURE_CAMERA means a camera facing away from the screen, which is why it is used for
        // the rear check.
        String feature = isFront() ? PackageManager.FEATURE_CAMERA_FRONT : PackageManager.FEATURE_CAMERA;
        return context.getPackageManager().hasSystemFeature(feature)
                ? DiagnoseHardware.ItemStatus.Normal : DiagnoseHardware.ItemStatus.Unavailable;
    }

    @Override
    public void start() {
        if (getStatus() != DiagnoseHardware.ItemStatus.Normal) {
            return;
        }
        Intent intent = new Intent(context, CameraActivity.class);
        // Camera id 1 is sent for the front camera and 0 for the rear; EXTRA_TYPE carries the enum
        // constant's name.
        intent.putExtra("EXTRA_CAMERA_ID", isFront() ? 1 : 0);
        intent.putExtra("EXTRA_TYPE", diagnoseItem.toString());
        context.startActivity(intent);
    }
}
