/*
 * Builds and drives one row of the hardware diagnosis screen for a single DiagnoseItem. The
 * constructor inflates the row, fills in the icon, title and last result, wires the click handler
 * and registers the row with EventBus. A click first checks the item's permissions through the
 * DiagnoseActivity, then toggles an inline test view, posting TestStartedEvent so other open rows
 * close themselves. EventBus handlers update the status when a result arrives for this item, close
 * the test on close events, start it on StartTestEvent and unregister on DestroyEvent, which must
 * arrive for the row to leave the bus.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.support.diagnose.activity.DiagnoseActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.DiagnoseHardware.CheckResult;
import unnamed.DiagnoseHardware.DiagnoseItem;
import de.greenrobot.event.EventBus;

public class HardwareTestItem {
    /**
     * Cast to DiagnoseActivity for permission requests, so it must be one for clicks and
     * permission results to work.
     */
    public Context context;
    /**
     * Key for this row's permissions, icon, title and stored result, and for matching incoming
     * events.
     */
    public DiagnoseItem type;
    /**
     * 测试指引 Item
     */
    public View itemView;
    /**
     * 测试项目容器
     */
    public LinearLayout testContainer;
    /**
     * 测试状态
     */
    public ImageView statusIcon;
    /**
     * 测试状态描述文本
     */
    public TextView stateText;
    /**
     * 测试视图
     */
    public AbstractViewController testView;

    @TargetApi(Build.VERSION_CODES.M)
    public HardwareTestItem(Context context, DiagnoseItem type) {
        this.context = context;
        this.type = type;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the caller must add itemView to a container itself.
        itemView = inflater.inflate(R.layout.diagnose_member, null);
        testContainer = (LinearLayout) itemView.findViewById(R.id.test_container);
        // Assigns statusIcon and stateText, which the SelectionEntry handler needs, so it runs
        // before the row registers for events.
        updateStatus();
        //加载监听
        itemView.findViewById(R.id.describe_item).setOnClickListener(v -> onItemClick(v));
        // From here the bus holds this row until a DestroyEvent unregisters it.
        EventBus.getDefault().register(HardwareTestItem.this);
    }


    public View getItemView() {
        return itemView;
    }

    /**
     * The test view is stopped but stays attached, so startTest reuses it the next time.
     */
    public final void hideTestContainer() {

        if (testView != null){
            testView.stop();
        }

        if (testContainer != null) {
            testContainer.setVisibility(View.GONE);
        }

    }

    public final void onItemClick(View v) {
        // With permissions missing, this row becomes the activity's permission callback and the
        // request goes out with code 100; no test starts yet.
        if (!PermissionUtils.hasAllPermissions(context, PermissionUtils.getPermissionsFor(type))) {
            ((DiagnoseActivity) context).setPermissionCallback(HardwareTestItem.this);
            ((DiagnoseActivity) context).requestPermissions(PermissionUtils.getPermissionsFor(type), 100);
        } else {
            // With permissions held, a visible test is closed; otherwise TestStartedEvent is
            // posted first, so every other open row hides (this row ignores its own event because
            // the type matches), then the test starts and the click is logged to analytics with
            // the item's option name.
            if (testContainer.getVisibility() == View.VISIBLE) {
                EventBus.getDefault().post(new TestClosedEvent(type));
                //隐藏
                hideTestContainer();
            } else {
                //发送测试开始事件
                EventBus.getDefault().post(new TestStartedEvent(type));
                //开始测试
                startTest();
                Map<String, String > params = new HashMap<>();
                params.put("option", DialogHelper.getOptionName(type));
                AnalyticsMonitor.getInstance().uploadClickEvent("hardware_test", params);
            }
        }
    }

    /**
     * Takes the outcome of a permission request; a grant starts the test and logs the click the
     * same way a normal start does.
     */
    public void onPermissionResult(boolean granted) {
        if (granted) {
            startTest();
            Map<String, String > params = new HashMap<>();
            params.put("option", DialogHelper.getOptionName(type));
            AnalyticsMonitor.getInstance().uploadClickEvent("hardware_test", params);
        } else {
            // Only the first permission of the set is checked; after a denial, when the system
            // would show no rationale, the permission hint dialog is shown instead.
            if (!((DiagnoseActivity) context).shouldShowRequestPermissionRationale(PermissionUtils.getPermissionsFor(type)[0])) {
                showPermissionHint(PermissionUtils.getPermissionsFor(type)[0]);
            }
        }
    }

    /**
     * Shows the stored result. The text starts as not detected; Success hides the status icon and
     * shows green passed text, Failure shows the failed icon with red failed text, and any other
     * result keeps the default text.
     */
    @SuppressLint("ResourceAsColor")
    public final void updateStatus() {
        //图标
        ImageView icon = (ImageView) itemView.findViewById(butterknife.R.id.icon);
        //标题
        TextView title = (TextView) itemView.findViewById(butterknife.R.id.title);
        int resId = DialogHelper.getIconRes(type);
        icon.setImageResource(resId);
        title.setText(DialogHelper.getTitle(context, type));
        //效验状态图标
        statusIcon = (ImageView) itemView.findViewById(R.id.status);
        stateText = (TextView) itemView.findViewById(R.id.state_describe);
        stateText.setText(R.string.hardware_not_detected);
        CheckResult result = DialogHelper.getCheckResult(type);
        if (result == CheckResult.Success) {
            statusIcon.setVisibility(View.GONE);
            stateText.setText(R.string.hardware_passed);
            stateText.setTextColor(context.getResources().getColor(R.color.main_text_color_green));
        } else if (result == CheckResult.Failure) {
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.ic_hardware_test_failed);
            stateText.setTextColor(context.getResources().getColor(R.color.error_color));
            stateText.setText(R.string.hardware_failed);

        }
    }

    public final void showPermissionHint(String permission) {
        PermissionDialog dialog = new PermissionDialog();
        dialog.show(context, permission);
    }

    /**
     * TestViewFactory creates the test view, and it is added to fill the container on the first
     * call only; every call shows the container, then prepares and starts the view in that order.
     */
    public void startTest() {
        if (testView == null) {
            testView = TestViewFactory.getInstance().create(context, type);
            testContainer.addView(testView.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        testContainer.setVisibility(View.VISIBLE);
        testView.prepare();
        testView.start();
        testView.getView().requestFocus();
        testView.getView().clearFocus();
        //位置管理器
        if (type.equals(DiagnoseItem.Wifi)
                || type.equals(DiagnoseItem.Bluetooth)) {
            //检测位置获取是否开启，不开启弹出对话框
            LocationManager locationManager = (LocationManager) HelpApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
            // Wifi and Bluetooth tests check the location providers; with neither GPS nor network
            // location enabled, a LocationServiceDialog is shown, and dismissing it hides the test
            // container.
            boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!gpsEnable && !networkEnable) {
                LocationServiceDialog dialog = new LocationServiceDialog();
                dialog.show(context);
                dialog.setOnDismissListener(new LocationServiceDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(View v) {
                        testContainer.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * When another item's test starts, this row hides its own visible test.
     */
    public void onEventMainThread(TestStartedEvent event) {
        if (event.type != type) {
            if (testContainer.getVisibility() == View.VISIBLE) {
                hideTestContainer();
            }
        }
    }

    /**
     * A result for this row updates the icon and text as updateStatus does, stores the result,
     * closes the test and uploads the result on a new thread.
     */
    @SuppressLint("ResourceAsColor")
    public void onEventMainThread(SelectionEntry event) {
        if (event.dataType == type) {
            // The icon is shown first; Success then hides it, and any other result leaves it
            // visible.
            statusIcon.setVisibility(View.VISIBLE);
            if (event.dataOption == CheckResult.Success) {
                stateText.setText(R.string.hardware_passed);
                stateText.setTextColor(context.getResources().getColor(R.color.main_text_color_green));
                statusIcon.setVisibility(View.GONE);
            } else if (event.dataOption == CheckResult.Failure) {
                stateText.setText(R.string.hardware_failed);
                stateText.setTextColor(context.getResources().getColor(R.color.error_color));
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.ic_hardware_test_failed);
            }
            // The result is stored as its CheckResult ordinal, so reordering the CheckResult
            // constants changes how stored values read back.
            HelpPreferences.putInt("diagnose_result_" + type.toString(), event.dataOption.ordinal());
            hideTestContainer();

            DiagnoseResultInfo infoData = new DiagnoseResultInfo(type, event.dataOption);
            // The upload runs on its own thread, so this main-thread handler does not wait for it.
            new InfoUploadThread(infoData).start();

        }
    }

    public void onEventMainThread(CloseAllTestsEvent event) {
        hideTestContainer();
    }

    /**
     * NFC rows stay open on this event; every other row closes.
     */
    public void onEventMainThread(CloseNonNfcTestsEvent event) {
        if (type != DiagnoseItem.NFC) {
            hideTestContainer();
        }
    }

    /**
     * Starts the test and logs it, in the same way as a click, when the event names this row's
     * type.
     */
    public void onEventMainThread(StartTestEvent event) {
        if (event.type == type) {
            //开始测试
            startTest();
            Map<String, String> params = new HashMap<>();
            params.put("option", DialogHelper.getOptionName(type));
            AnalyticsMonitor.getInstance().uploadClickEvent("hardware_test", params);
        }
    }

    /**
     * After this the row receives no further events and the bus no longer holds it.
     */
    public void onEventMainThread(DestroyEvent event) {
        EventBus.getDefault().unregister(HardwareTestItem.this);
    }
}
