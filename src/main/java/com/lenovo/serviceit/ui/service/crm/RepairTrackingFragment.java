/*
 * Shows one repair's ticket number and its tracking steps, newest first. initViews takes the
 * RepairResponse from the fragment arguments, writes its SrNumber into the ticket view, sorts the
 * first content entry's steps by parsed Datetime in descending order, and binds them to the list
 * through StepAdapter. The arguments must be present, since they are read without a null check. A
 * missing Result or empty Contents leaves the ticket text and the list untouched. The listener,
 * data and click hooks do nothing.
 */
package com.lenovo.serviceit.ui.service.crm;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.service.widget.RepairRequestView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.RepairResponse;
import unnamed.StepAdapter;

/**
 * Display step tracking data for a given repair request.
 */
public class RepairTrackingFragment extends HelpMvpBaseFragment {
    public RepairResponse repairResponse;
    public List<RepairResponse.RepairStep> steps;

    @Override
    public void initViews(View v) {
        Bundle intentExtras = getArguments();
        repairResponse = (RepairResponse) intentExtras.getSerializable(RepairRequestView.REPAIR_DATA_KEY);
        TextView ticketNum = (TextView) findView(R.id.tv_repair_ticket);
        // The ticket text stays as the layout sets it when the response or its Result is missing.
        if (repairResponse != null && repairResponse.Result != null) {
            ticketNum.setText(repairResponse.Result.SrNumber);
        }
        Comparator<RepairResponse.RepairStep> comparator = null;
        try {
            // newest step first
            comparator = new Comparator<RepairResponse.RepairStep>() {
                @Override
                public int compare(RepairResponse.RepairStep i1, RepairResponse.RepairStep i2) {
                    // Both Datetime strings are parsed with the same pattern. Long.compare(t2, t1)
                    // reverses the natural order, so on the same day a step at 10:00:00 sorts
                    // before one at 09:00:00.
                    long t1 = CommonUtils.getTimeMillis("yyyy-MM-dd HH:mm:ss", i1.Datetime);
                    long t2 = CommonUtils.getTimeMillis("yyyy-MM-dd HH:mm:ss", i2.Datetime);
                    return Long.compare(t2, t1);
                }
            };
        } catch (Exception e) {
        }
        if (repairResponse != null && repairResponse.Result != null && repairResponse.Result.Contents != null && repairResponse.Result.Contents.size() != 0) {
            // Only the first content entry's steps are shown. Sorting happens in place, so the
            // list held by repairResponse is reordered too.
            steps = repairResponse.Result.Contents.get(0).Steps;
            if (steps != null) {
                Collections.sort(steps, comparator);
                ListView stepsView = (ListView) findView(R.id.track_time);
                stepsView.setAdapter(new StepAdapter(getActivity(), steps));
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repair_tracking;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewClick(View v) {
    }
}
