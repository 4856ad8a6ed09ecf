/*
 * Lists the callback details on step four, choosing a row layout per item from its retry count: 1
 * inflates a two-panel row and 2 a single row. Binding fills whichever views that layout holds,
 * hides the edit button on verified items and colours it with the item's max-retries value used as
 * a colour resource. Tapping edit, unless that colour is the grey one, posts an
 * ImageSelectionState whose count names the step to return to, and CallBackMainFragment switches
 * there on receiving it.
 */
package com.lenovo.serviceit.support.callback;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.support.callback.view.CallBackStepFourView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountInfo;
import de.greenrobot.event.EventBus;
import unnamed.ImageSelectionState;

public class CallBackStepFourAdapter extends RecyclerView.Adapter<CallBackStepFourAdapter.CallBackViewHolder> {

    /**
     * Read on every bind; a null list counts as empty.
     */
    public List<AccountInfo> items;

    public Context context;

    public CallBackStepFourAdapter(List<AccountInfo> items, Context context) {
        this.items = items;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The retry count doubles as the layout choice, so onCreateViewHolder inflates a row only
        // for 1 or 2.
        AccountInfo info = items.get(position);
        return info.getRetryCount();
    }

    @NonNull
    @Override
    public CallBackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CallBackViewHolder holder = null;
        if (viewType == 1) {
            View itemOne = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_callback_one, parent, false);
            holder = new CallBackViewHolder(itemOne);
        } else if (viewType == 2) {
            View itemTwo = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_callback_two, parent, false);
            holder = new CallBackViewHolder(itemTwo);
        }
        return holder;
    }

    public final void reportEvent(String message) {
        ImageSelectionState state = new ImageSelectionState();
        // The count is the step index CallBackMainFragment jumps to: serialNumber goes to step 0,
        // firstName or email to step 2, and any other field to step 1; e.g. phone gives step 1.
        if ("serialNumber".equals(message)) {
            state.setCount(0);
        } else if ("firstName".equals(message) || "email".equals(message)) {
            state.setCount(2);
        } else {
            state.setCount(1);
        }
        // A non-null message makes the fragment treat the event as a step jump, ahead of every
        // other flag.
        state.setMessage(message);
        EventBus.getDefault().post(state);
    }

    public final void onLeftEditClick(AccountInfo info, String message, View v) {
        // getMaxRetries holds a colour resource id; the grey one marks an item whose edit is
        // disabled, so taps on it are ignored.
        if (info.getMaxRetries() != R.color.icon_color_grey_light) {
            reportEvent(message);
        }
    }

    public final void onRightEditClick(AccountInfo info, String message, View v) {
        if (info.getMaxRetries() != R.color.icon_color_grey_light) {
            reportEvent(message);
            // Only this single-row path sends the edit analytics, tagged with the item's first
            // name.
            trackEditEvent(info.getFirstName());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CallBackViewHolder holder, int position) {
        AccountInfo info = items.get(position);
        String message = info.getMessage();
        // Only the first row shows the blue label; later rows hide it when their layout has one.
        if (position == 0) {
            holder.getTvBlue().setVisibility(View.VISIBLE);
        } else {
            if (holder.getTvBlue() != null) {
                holder.getTvBlue().setVisibility(View.GONE);
            }
        }
        // A non-null left panel means the two-panel layout was inflated; otherwise the single-row
        // views are used.
        if (holder.getViewLeft() != null) {
            holder.getViewLeft().hideContent();
            holder.getViewRight().hideContent();
            TextView tvLeftTitle = holder.getViewLeft().findViewById(R.id.tv_title);
            TextView tvLeftContent = holder.getViewLeft().findViewById(R.id.tv_content);
            TextView tvRightTitle = holder.getViewRight().findViewById(R.id.tv_title);
            TextView tvRightContent = holder.getViewRight().findViewById(R.id.tv_content);
            // The left panel shows first name over phone number, and the right panel last name
            // over email.
            tvLeftTitle.setText(info.getFirstName());
            tvLeftContent.setText(info.getPhoneNumber());
            tvRightTitle.setText(info.getLastName());
            tvRightContent.setText(info.getEmail());

            // INVISIBLE keeps the left edit button's space while hiding it, so only the right one
            // can be tapped.
            holder.getViewLeft().findViewById(R.id.tv_edit).setVisibility(View.INVISIBLE);
            Button tvEdit = ((Button) holder.getViewRight().findViewById(R.id.tv_edit));
            if (info.isVerified()) {
                tvEdit.setVisibility(View.INVISIBLE);
            } else {
                tvEdit.setVisibility(View.VISIBLE);
            }
            tvEdit.setTextColor(context.getResources().getColor(info.getMaxRetries()));

            // The right-panel button goes through onLeftEditClick, which reports the step jump
            // without analytics.
            tvEdit.setOnClickListener(v -> onLeftEditClick(info, message, v));
        } else {
            holder.getTvContent().setText(info.getPhoneNumber());
            holder.getTvTitle().setText(info.getFirstName());
            holder.getBtnEdit().setTextColor(context.getResources().getColor(info.getMaxRetries()));
            String tip = info.getToken();
            if (!TextUtils.isEmpty(tip)) {
                // The token is shown upper-cased in the blue label; null or empty passes through
                // unchanged.
                tip = tip.toUpperCase();
            }
            holder.getTvBlue().setText(tip);
            if (info.isVerified()) {
                // GONE here, unlike INVISIBLE in the two-panel row, also frees the button's space.
                holder.getBtnEdit().setVisibility(View.GONE);
            } else {
                holder.getBtnEdit().setVisibility(View.VISIBLE);
            }
            holder.getBtnEdit().setOnClickListener(v -> onRightEditClick(info, message, v));
        }
    }

    /**
     * Looks up every view id in whichever layout was inflated; ids the layout lacks stay null, and
     * onBindViewHolder relies on that to tell the layouts apart.
     */
    public class CallBackViewHolder extends RecyclerView.ViewHolder {

        public CallBackStepFourView viewLeft;
        public CallBackStepFourView viewRight;
        public TextView tvContent;
        public TextView tvTitle;
        public TextView tvBlue;
        public Button btnEdit;

        public TextView getTvBlue() {
            return tvBlue;
        }

        public CallBackStepFourView getViewLeft() {
            return viewLeft;
        }

        public CallBackStepFourView getViewRight() {
            return viewRight;
        }

        public TextView getTvContent() {
            return tvContent;
        }

        public TextView getTvTitle() {
            return tvTitle;
        }

        public Button getBtnEdit() {
            return btnEdit;
        }

        public CallBackViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBlue = itemView.findViewById(R.id.tv_blue);
            viewLeft = itemView.findViewById(R.id.view_left);
            viewRight = itemView.findViewById(R.id.view_right);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTitle = itemView.findViewById(R.id.tv_title);
            btnEdit = itemView.findViewById(R.id.tv_edit);
        }
    }

    /**
     * Sends a schedule_callback_feature click event marked as an edit from step four, with the
     * given type.
     */
    public void trackEditEvent(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("source", "step_four");
        map.put("option", "edit");
        map.put("type", type);
        AnalyticsMonitor.getInstance().uploadClickEvent("schedule_callback_feature", map);
    }

}
