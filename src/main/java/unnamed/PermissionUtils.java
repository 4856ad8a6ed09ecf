/*
 * Maps diagnostic items to Android runtime permissions, checks whether they are granted, and shows
 * a reminder dialog that can send the user to this app's system settings page. The check helpers
 * first consult requiresPermissionCheck, which returns true, so they always go on to
 * checkSelfPermission. Both reminder methods build the same dialog. The callback variant routes
 * its buttons through onSettingsClicked and onCancelClicked so that an optional ConfirmCallback
 * hears the choice. The plain variant only dismisses the dialog or opens settings.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.provider.ConfirmDialog;

/**
 * @classname: PermissionUtils
 * @description: 权限检查工具类，提供项目所需的运行时权限相关方法。
 */
public abstract class PermissionUtils {
    /**
     * 获取指定诊断项所需的权限数组。
     * <p>
     * 根据不同的 {@link DiagnoseHardware.DiagnoseItem} 返回相应的权限。
     * 对于某些项，权限是基于安卓 API 等级动态确定的。
     *
     * @param item 诊断项的枚举值。
     * @return 权限数组；如果没有权限要求，则返回空数组。
     */
    public static String[] getPermissionsFor(DiagnoseHardware.DiagnoseItem item) {
        String[] permissions;

        // Each case assigns exactly one new array before its break, so a caller may change the
        // result freely. A null item throws NullPointerException at this switch.
        switch (item) {
            case FrontCamera:
            // Both cameras need only CAMERA.
            case RearCamera:
                permissions = new String[] {Manifest.permission.CAMERA};
                break;
            case Gps:
            case Wifi:
            case Bluetooth:
                // From API 31 (S), Bluetooth gets the three Bluetooth permissions. Gps and Wifi,
                // and Bluetooth below API 31, get fine and coarse location instead.
                if (item == DiagnoseHardware.DiagnoseItem.Bluetooth
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // 安卓 12 及以上版本需要更详细的蓝牙权限
                    permissions = new String[] {
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_ADVERTISE,
                            Manifest.permission.BLUETOOTH_CONNECT
                    };
                } else {
                    // Gps, Wifi, and Bluetooth before API 31 all land here, fine location first.
                    permissions = new String[] {
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    };
                }
                break;
            case CellularNetwork:
                permissions = new String[] {Manifest.permission.READ_PHONE_STATE};
                break;
            case Microphone:
                permissions = new String[] {Manifest.permission.RECORD_AUDIO};
                break;
            case Flash:
                // Flash shares the CAMERA permission with the camera items.
                permissions = new String[] {Manifest.permission.CAMERA};
                break;
            default:
                // Any other item gets an empty array. hasAllPermissions then returns true, because
                // its loop never runs.
                permissions = new String[0];  // 无需权限的项
                break;
        }

        return permissions;
    }

    /**
     * 检查是否已获得指定的权限。
     *
     * @param context    Context
     * @param permission 权限名称
     * @return 是否已获得权限
     */
    public static boolean hasPermission(Context context, String permission) {
        boolean requiresCheck = requiresPermissionCheck();
        // With no check required this answers true without asking the system.
        if (!requiresCheck) return true;
        // Granted only when the status equals PERMISSION_GRANTED; any other status yields false.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 检查数组中所有的权限是否已获得。
     *
     * @param context     Context
     * @param permissions 权限数组
     * @return 如果数组中任一权限没有获得，返回 false，否则返回 true。
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        if (!requiresPermissionCheck()) return true;

        for (String permission : permissions) {
            // Stops at the first missing grant. For {CAMERA, RECORD_AUDIO} with only CAMERA
            // granted, this returns false on the second entry.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * 判断是否支持运行时权限（Runtime Permissions）。
     *
     * @return 目前总是返回 true。
     */
    public static boolean supportsRuntimePermissions() {
        // Fixed answer, so callers branching on it always take the runtime-permission path.
        return true;
    }

    /**
     * 判断当前环境是否需要进行权限检查。
     *
     * @return 目前总是返回 true。
     */
    public static boolean requiresPermissionCheck() {
        return true;
    }

    /**
     * 检查权限工作流是否启用。
     * <p>
     * 目前总是返回 true，表示权限工作流已启用。
     * </p>
     *
     * @return true 权限工作流已启用
     */
    public static boolean isPermissionFlowEnabled() {
        return true;
    }

    /**
     * 处理"前往设置"按钮点击事件：打开应用详情设置页。
     *
     * @param dialog   提示对话框
     * @param context  上下文对象
     * @param callback 确认回调
     * @param v        事件视图
     */
    public static void onSettingsClicked(ConfirmDialog dialog, Context context, ConfirmCallback callback, View v) {
        dialog.dismiss();
        Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme URI carries this app's package name, which points the
        // details-settings action at this app's own page.
        appSettingsIntent.setData(Uri.fromParts("package", AppUtils.getPackageName(context), null));
        context.startActivity(appSettingsIntent);
        // The callback is optional. onConfirm fires right after the settings screen is started,
        // not when the user comes back from it.
        if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * 处理"取消"按钮点击事件。
     *
     * @param dialog   提示对话框
     * @param callback 确认回调
     * @param v        事件视图
     */
    public static void onCancelClicked(ConfirmDialog dialog, ConfirmCallback callback, View v) {
        dialog.dismiss();
        // With a null callback the dialog just closes and nothing is notified.
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Shows the same reminder as the callback variant, but the listeners are inline and nobody is
     * notified. Confirm opens this app's settings page; cancel only dismisses.
     */
    public static void showPermissionReminder(Context context) {
        final ConfirmDialog dialog = new ConfirmDialog();
        dialog.show(context, context.getString(R.string.permission_reminder_title), context.getString(R.string.permission_reminder_content));
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                appSettingsIntent.setData(Uri.fromParts("package", AppUtils.getPackageName(context), null));
                context.startActivity(appSettingsIntent);
            }
        });

        dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示权限提示对话框，并处理可能的回调事件。
     * @param context  上下文对象
     * @param callback 确认回调
     */
    public static void showPermissionReminderWithCallbacks(Context context, ConfirmCallback callback) {
        final ConfirmDialog dialog = new ConfirmDialog();
        dialog.show(context, context.getString(R.string.permission_reminder_title), context.getString(R.string.permission_reminder_content));

        // The lambdas capture dialog, context and callback and pass them to the shared handlers,
        // so both reminder variants open settings the same way.
        dialog.setOnConfirmListener(v -> onSettingsClicked(dialog, context, callback, v));
        dialog.setOnCancelListener(v -> onCancelClicked(dialog, callback, v));
    }

}
