/*
 * Reads the ticket from PARAM_TICKET and shows its id and status at the top. Each order becomes a
 * header whose children are its steps. initData installs the renderer before adding sections, and
 * it finishes the host activity when the ticket is missing or has no orders. The expand and
 * collapse listeners only swap the header arrow icon. The view fields are bound in onCreateView
 * and cleared in onDestroyView.
 */
package com.lenovo.serviceit.ui.support.rsc;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.widget.expandable.ExpandableLayout;
import com.lenovo.serviceit.common.widget.span.LeSchemUrlSpan;

import java.util.List;

import unnamed.CollapseListener;
import unnamed.DateFormatter;
import unnamed.ExpandListener;
import unnamed.ExpandableEntry;
import unnamed.RepairStep;
import unnamed.Ticket;
import unnamed.RepairStatusInfo;
import unnamed.StringUtils;

/**
 * Shows one Ticket passed in as a serialized argument. Each service order becomes an
 * expandable section listing its steps.
 */
public class RepairTicketDetailFragment extends HelpMvpBaseFragment {

    @BindView(R.id.tvSoId) public TextView tvSoId;
    @BindView(R.id.tvStatus) public TextView tvStatus;
    @BindView(R.id.elView) public ExpandableLayout elView;

    /**
     * Null until initData calls loadTicketFromArguments, and still null afterwards when there are
     * no arguments or no PARAM_TICKET entry.
     */
    public Ticket ticket;

    /**
     * Set in onCreateView. onDestroyView calls unbind on it, which sets tvSoId, tvStatus and
     * elView back to null.
     */
    public Unbinder unbinder;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so the view fields are null from here on, and any later code that
        // touches them would fail.
        unbinder.unbind();
    }

    @Override public void initViews(final View view) {

    }

    @Override public void onViewClick(View v) {

    }

    @Override public void initListener() {
        // The arrow is looked up inside the header view that is passed in, so only the header that
        // was tapped changes icon: up when expanded, down when collapsed.
        elView.setExpandListener(new ExpandListener<RepairStatusInfo>() {
            @Override
            public void onExpand(int positionInAdapter, RepairStatusInfo item, View view) {
                ImageView ivExpandState = view.findViewById(R.id.ivArrow);
                ivExpandState.setImageResource(R.mipmap.ic_menu_drop_up);
            }
        });
        elView.setCollapseListener(new CollapseListener<RepairStatusInfo>() {
            @Override
            public void onCollapse(int position, RepairStatusInfo itemList, View view) {
                ImageView ivExpandState = view.findViewById(R.id.ivArrow);
                ivExpandState.setImageResource(R.mipmap.ic_menu_drop_down);
            }
        });
    }

    @Override public void initData() {
        loadTicketFromArguments();
        if (ticket == null) {
            getActivity().finish();
            return;
        }

        // An id of 0 is formatted as an empty string rather than "0". An id of 12345 fills
        // str_rsc_tickte_open with "12345".
        tvSoId.setText(String.format(context.getResources().getString(R.string.str_rsc_tickte_open), ticket.getId() == 0L? "" : String.valueOf(ticket.getId())));
        tvStatus.setText(ticket.getStatus());

        elView.setRenderer(new ExpandableLayout.ViewRenderer<RepairStatusInfo, RepairStep>() {
            @Override
            public void renderHeader(View view, RepairStatusInfo o, boolean expand, int itemPosition) {
                ((TextView) view.findViewById(R.id.tvSoId)).setText(o.getSoNumber());
                // Both branches set visibility explicitly, so a header view hidden for one order
                // is shown again if it is rendered for another order that has a type.
                if(StringUtils.isEmpty(o.getType())){
                    ((TextView) view.findViewById(R.id.tvServiceType)).setVisibility(View.GONE);
                }else{
                    ((TextView) view.findViewById(R.id.tvServiceType)).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tvServiceType)).setText(o.getType());
                }
                ((TextView) view.findViewById(R.id.tvSoStatus)).setText(o.getStatus());
                // A missing create date hides the date view rather than passing an empty value to
                // DateFormatter.
                if (StringUtils.isEmpty(o.getCreateDate())) {
                    ((TextView) view.findViewById(R.id.tvDate)).setVisibility(View.GONE);
                } else {
                    ((TextView) view.findViewById(R.id.tvDate)).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tvDate)).setText(DateFormatter.format(o.getCreateDate()));
                }
            }

            @Override
            public void renderChild(View view, RepairStep o, int parentPosition, int childPosition) {
                ((TextView) view.findViewById(R.id.tvDate)).setText(DateFormatter.format(o.getDate()));
                // Step names are turned into spannable text. Setting LinkMovementMethod below is
                // what lets any clickable spans in tvInfo respond to taps.
                CharSequence info = LeSchemUrlSpan.toSpannable(o.getName());

                ((TextView) view.findViewById(R.id.tvInfo)).setText(info);
                ((TextView) view.findViewById(R.id.tvInfo)).setMovementMethod(LinkMovementMethod.getInstance());
            }
        });

        List<RepairStatusInfo> soList = ticket.getOrders();
        // When this check fails, the activity is finished after the header and renderer have
        // already been set.
        if (soList == null || soList.isEmpty()) {
            getActivity().finish();
            return;
        }
        for (RepairStatusInfo order : soList) {
            ExpandableEntry<RepairStatusInfo, RepairStep> entry = new ExpandableEntry<>();
            entry.parent = order;
            entry.children = order.getSteps();
            // Every section opens expanded, so all steps are visible at first; the header arrow
            // changes only through the expand and collapse listeners.
            entry.expanded = true;
            elView.addSection(entry);
        }
    }

    /**
     * getSerializable returns null for a missing key, so a Bundle without PARAM_TICKET also leaves
     * ticket null, and initData then finishes the activity.
     */
    public final void loadTicketFromArguments() {
        Bundle data = getArguments();
        if (data == null) {
            return;
        }

        ticket = (Ticket) data.getSerializable("PARAM_TICKET");
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_rsc_item_detail;
    }
}
