/*
 * Binds one repair step to its row. It shows a tick or a plain circle depending on whether the
 * step is done, then the step name and the step date passed through DateUtils.
 */
package com.lenovo.serviceit.support.rsc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.serviceit.R;

import unnamed.DateUtils;
import unnamed.RepairStep;

/**
 * One step of a service order: a mark for done or pending, the step name and its date.
 */
public class RepairStatusServiceRequestDetailChild extends LinearLayout {

    public RepairStatusServiceRequestDetailChild(Context context) {
        this(context, null);
    }

    public RepairStatusServiceRequestDetailChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_repair_status_service_request_detail_child, this, true);
    }

    /**
     * Looks the three views up on each call, so the same row can be rebound to another step.
     */
    public void bindData(RepairStep step) {
        ((ImageView) findViewById(R.id.stepMark)).setImageResource(step.isDone() ? R.drawable.ic_callback_tick : R.drawable.callback_circle_normal);
        ((TextView) findViewById(R.id.stepName)).setText(step.getName());
        ((TextView) findViewById(R.id.stepDate)).setText(DateUtils.formatDateTimeOrOriginal(step.getDate()));
    }
}
