/*
 * Builds one collapsible row of the self-diagnostics screen for a single DiagnoseItem. The row is
 * a header with icon, title and a status icon restored from the stored check result, above a
 * container that lazily holds the item's BaseChild test page. Tapping the header collapses an open
 * row. Otherwise, once the item's runtime permission is held, the tap expands the row and posts
 * GroupClicked so any other open row collapses. Without the permission, the row hands itself to
 * SelfDiagnosticsActivity and requests it; permissionGranted then takes the expand path. From
 * construction until ActivityDestroy the row listens on the default EventBus, and it updates its
 * status on CheckDone and resets it on ClearCheckResult.
 */
package com.lenovo.serviceit.diagnose;

import unnamed.DiagnoseHardware;
import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.activity.SelfDiagnosticsActivity;
import unnamed.DiagnoseHardware.DiagnoseItem;
import com.lenovo.serviceit.diagnose.child.BaseChild;
import com.lenovo.serviceit.diagnose.event.ActivityDestroy;
import com.lenovo.serviceit.diagnose.event.CheckDone;
import com.lenovo.serviceit.diagnose.event.ClearCheckResult;
import com.lenovo.serviceit.diagnose.event.GroupClicked;
import com.lenovo.serviceit.diagnose.utils.Utils;
import com.lenovo.serviceit.utils.Logger;
import com.lenovo.serviceit.utils.PermissionUtil;

import de.greenrobot.event.EventBus;

/**
 * TargetApi only silences API-level lint for the API 23 permission calls below; it adds no runtime
 * version check.
 */
@TargetApi(Build.VERSION_CODES.M)
public class Group {

    private static final String TAG = Group.class.getSimpleName();
    private Context mContext;
    private View mView;
    /**
     * Null until the first showChild, which builds it once and keeps it for later expands.
     */
    private BaseChild mChild;
    private LinearLayout mContainer;
    /**
     * Decides the icon, title, required permission, child page and which events this row reacts
     * to.
     */
    private DiagnoseItem mType;

    public Group(Context mContext, DiagnoseItem type) {
        long start = System.currentTimeMillis();
        this.mContext = mContext;
        this.mType = type;
        // Inflated with no parent, so the caller must attach the view, as Hardware does.
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.diagnose_group, null);
        mContainer = (LinearLayout) mView.findViewById(R.id.container);
        ((ImageView) mView.findViewById(R.id.icon)).setImageResource(Utils.getIconIdByType(mContext, mType));
        ((TextView) mView.findViewById(R.id.title)).setText(Utils.getTitleIdByType(mContext, mType));
        // Restores the saved result so the status icon persists from one screen to the next. Any
        // result other than Success or Failure leaves the icon set in the layout.
        DiagnoseHardware.CheckResult cr = Utils.getCheckResult(mContext, mType);
        ImageView iv = (ImageView) mView.findViewById(R.id.status);
        if (cr == DiagnoseHardware.CheckResult.Success) {
            iv.setImageResource(R.drawable.self_success_icon);
        } else if (cr == DiagnoseHardware.CheckResult.Failure) {
            iv.setImageResource(R.drawable.self_failure_icon);
        }
        mView.findViewById(R.id.title_dev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible container means this row is open, so the tap closes it.
                if (mContainer.getVisibility() == View.VISIBLE) {
                    hideChild();
                } else {
                    // Permission gate. Microphone needs RECORD_AUDIO, the two cameras and Flash
                    // need CAMERA, and Wifi and Gps need ACCESS_FINE_LOCATION; other items get an
                    // empty list.
                    if (PermissionUtil.hasSelfPermission(mContext, getRightPermission(mType))) {
                        showChild();
                        // Posted after showing. Other rows get a GroupClicked with a different
                        // type and collapse, while this row ignores its own event.
                        EventBus.getDefault().post(new GroupClicked(mType));
                    } else {
                        ((SelfDiagnosticsActivity) mContext).setGroup(Group.this);
                        // The toast appears only when the activity reports that every permission
                        // in the list needs a rationale.
                        if (isShouldShow(getRightPermission(mType))) {
                            Toast.makeText(mContext, R.string.permission_phone_rationale, Toast.LENGTH_SHORT).show();
                        }
                        ((SelfDiagnosticsActivity) mContext).requestPermissions(getRightPermission(mType), 1);
                    }
                }
            }
        });
        // Registering lets the onEventMainThread handlers below run on the main thread. It lasts
        // until ActivityDestroy unregisters the row.
        EventBus.getDefault().register(this);
        Logger.d(TAG, "Group" + mType + " cost " + String.valueOf(System.currentTimeMillis() - start) + " ms");
    }

    public View getView() {
        return mView;
    }

    /**
     * Creates and adds the child only on the first expand. On every expand it then shows the
     * container, flips the arrow up and runs preCheck before show, so the child prepares before it
     * is displayed.
     */
    private void showChild() {
        if (mChild == null) {
            mChild = ChildFactory.instance().getChild(mContext, mType);
            mContainer.addView(mChild.getView(), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        mContainer.setVisibility(View.VISIBLE);
        ((ImageView) mView.findViewById(R.id.arrow)).setImageResource(R.drawable.self_arrow_up_icon);
        mChild.preCheck();
        mChild.show();
        mChild.getView().requestFocus();
    }

    /**
     * Needs mChild to be set, which showChild does. The click handler and the event handlers call
     * this only while the container is visible.
     */
    private void hideChild() {
        mContainer.setVisibility(View.GONE);
        ((ImageView) mView.findViewById(R.id.arrow)).setImageResource(R.drawable.self_arrow_down_icon);
        mChild.hide();
    }

    public void onEventMainThread(GroupClicked event) {
        // Accordion rule: only a click on a different item collapses this row, and only if it is
        // open.
        if (event.type != mType && mContainer.getVisibility() == View.VISIBLE) {
            hideChild();
        }
    }

    //检测完成后外层框的图标也更改
    public void onEventMainThread(CheckDone event) {
        // Every row receives every CheckDone, so the type check stops one result from changing
        // other rows.
        if (event.type == mType) {
            ImageView iv = (ImageView) mView.findViewById(R.id.status);
            if (event.result == DiagnoseHardware.CheckResult.Success) {
                iv.setImageResource(R.drawable.self_success_icon);
            } else if (event.result == DiagnoseHardware.CheckResult.Failure) {
                iv.setImageResource(R.drawable.self_failure_icon);
            }
            // Stored so the constructor can restore this icon when the row is built again.
            Utils.setCheckResult(mContext, mType, event.result);
        }
    }

    /**
     * Collapses the row so the child's hide runs, then stops listening; the row receives no events
     * after this.
     */
    public void onEventMainThread(ActivityDestroy event) {
        if (mContainer.getVisibility() == View.VISIBLE) {
            hideChild();
        }
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ClearCheckResult event) {
        // Every registered row handles this same event, so the stored results are cleared once for
        // each row.
        Utils.clearCheckResult(mContext);
        ((ImageView) mView.findViewById(R.id.status)).setImageResource(R.drawable.self_stauts_defalut_icon);
        // the child is created lazily on first expand
        if (mChild != null) {
            mChild.clearTime();
        }
    }

    private static String[] getRightPermission(DiagnoseItem type) {
        // Empty by default, so items with no case below request no permission.
        String permission[] = new String[0];
        switch (type) {
            case Microphone:
                permission = new String[]{Manifest.permission.RECORD_AUDIO};
                break;
            case RearCamera:
            case FrontCamera:
            case Flash:
                permission = new String[]{Manifest.permission.CAMERA};
                break;
            case Wifi:
            case Gps:
                permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                break;

            default:
                break;
        }
        return permission;
    }

    private boolean isShouldShow(String[] permission) {
        // Starts true and turns false at the first permission the activity says needs no
        // rationale. For an empty list the loop never runs, so the result stays true. For
        // [CAMERA], the result is just the activity's answer for CAMERA.
        boolean should = true;
        for (String p:permission) {
            if (!((Activity) mContext).shouldShowRequestPermissionRationale(p)) {
                should = false;
                break;
            }
        }
        return should;
    }

    /**
     * Repeats the granted branch of the click handler: expand this row, then tell the other rows
     * to collapse.
     */
    public void permissionGranted(){
        showChild();
        EventBus.getDefault().post(new GroupClicked(mType));
    }
}
