/*
 * Shows the outcome of the service request flow by picking one of three panels from the integer
 * "flag" argument, with a close button whose action depends on that flag. Flag 3, set after a
 * successful submit, finishes the whole activity; any other flag steps back through the host
 * ServiceRequestActivity.
 */
package com.lenovo.serviceit.ui.service.eticket;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;

public class ResultFragment extends HelpMvpBaseFragment implements View.OnClickListener {
    public Activity activity;
    public TextView nextButton;
    /**
     * Read from the arguments in initViews and reused by onViewClick.
     */
    public int flag;

    public ResultFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_eticket_result_info;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        nextButton.setOnClickListener(this);
    }

    @Override
    public void initViews(View view) {
        TextView title = (TextView) view.findViewById(R.id.reminder_title);
        LinearLayout llOutWaranty = (LinearLayout) view.findViewById(R.id.ll_out_warranty);
        LinearLayout llSerialNotFound = (LinearLayout) view.findViewById(R.id.ll_serial_notfound);
        LinearLayout llServiceRequstSubmit = (LinearLayout) view.findViewById(R.id.ll_service_requst_submit);
        TextView forumsLink = (TextView) view.findViewById(R.id.tv_forums_link);
        TextView forumsLink2 = (TextView) view.findViewById(R.id.tv_forums_link_2);
        // Both link views render the same HTML string and need LinkMovementMethod for their links
        // to respond to taps.
        forumsLink.setText(Html.fromHtml(getResources().getString(R.string.eticket_community_forums_link)));
        forumsLink.setMovementMethod(LinkMovementMethod.getInstance());
        forumsLink2.setText(Html.fromHtml(getResources().getString(R.string.eticket_community_forums_link)));
        forumsLink2.setMovementMethod(LinkMovementMethod.getInstance());
        nextButton = (TextView) view.findViewById(R.id.bt_next);
        nextButton.setText(getString(R.string.eticket_close));

        // 1: serial not found, 2: out of warranty, 3: request submitted
        flag = getArguments().getInt("flag");
        // The arguments must be set, or reading the flag throws. A missing key reads as 0, and any
        // value outside 1 to 3 leaves the layout's default title and panel visibility.
        if (flag == 1) {
            title.setText(getString(R.string.eticket_serialnumber_notfound));
            llSerialNotFound.setVisibility(View.VISIBLE);
            llOutWaranty.setVisibility(View.GONE);
            llServiceRequstSubmit.setVisibility(View.GONE);
        } else if (flag == 2) {
            title.setText(getString(R.string.eticket_service_out__waranty));
            llSerialNotFound.setVisibility(View.GONE);
            llServiceRequstSubmit.setVisibility(View.GONE);
            llOutWaranty.setVisibility(View.VISIBLE);
        } else if (flag == 3) {
            title.setText(getString(R.string.eticket_service_request_submit));
            llServiceRequstSubmit.setVisibility(View.VISIBLE);
            llSerialNotFound.setVisibility(View.GONE);
            llOutWaranty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.bt_next) {
            // After a submit the back stack has been cleared, so closing ends the activity.
            // Otherwise handleBack returns to the previous screen, or finishes when only one entry
            // is left.
            if (flag == 3) {
                activity.finish();
            } else {
                ServiceRequestActivity reqActivity = (ServiceRequestActivity) activity;
                reqActivity.handleBack();
            }
        }
    }

}
