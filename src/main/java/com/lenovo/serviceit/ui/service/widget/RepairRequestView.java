package com.lenovo.serviceit.ui.service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.serviceit.R;

import unnamed.RepairResponse;
import unnamed.StepAdapter;

/**
 * The result of a repair status look-up: the service request number, the status of its first
 * service order and that order's steps, with a "check another" button (R.id.check_another) that
 * the host wires up. REPAIR_DATA_KEY is the argument key under which a RepairResponse travels.
 */
public class RepairRequestView extends FrameLayout {
    public static final String REPAIR_DATA_KEY = "repair_data";

    public RepairRequestView(Context context) {
        this(context, null);
    }

    public RepairRequestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_repair_request, this, true);
    }

    public void setRequestData(RepairResponse response) {
        TextView number = findViewById(R.id.tv_repair_ticket);
        TextView status = findViewById(R.id.tv_repair_status);
        ListView steps = findViewById(R.id.track_time);
        RepairResponse.RepairResult result = response == null ? null : response.Result;
        number.setText(result == null ? "" : result.SrNumber);
        RepairResponse.RepairContent content = result == null || result.Contents == null || result.Contents.isEmpty()
                ? null : result.Contents.get(0);
        status.setText(content == null ? "" : content.Status);
        steps.setAdapter(new StepAdapter(getContext(), content == null ? null : content.Steps));
    }
}
