/*
 * Shows a dialog whose rows are plain text views, one for each entry of the list returned by
 * getPeriods. The inner adapter takes both its row count and each row's text from that list, so
 * both calls must see the same list for positions to stay in range. Each row is a TextView styled
 * with the title color at 15sp.
 */
package com.lenovo.serviceit.support.warranty.warrantyalert;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;

import java.util.List;

public class PeriodHelperDialog extends Dialog {
    public static List getPeriods(PeriodHelperDialog dialog) {
        throw null;
    }

    protected PeriodHelperDialog() {
        super(null);
    }

    public class PeriodAdapter extends RecyclerView.Adapter<PeriodAdapter.PeriodViewHolder> {

        public class PeriodViewHolder extends RecyclerView.ViewHolder {
            public PeriodViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            /**
             * Rows are created without an inflated layout, so the holder's itemView is itself the
             * TextView that this cast expects.
             */
            public void bindText(String text) {
                ((TextView) itemView).setText(text);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull PeriodViewHolder holder, int position) {
            holder.bindText((String) getPeriods(null).get(position));
        }

        @NonNull
        @Override
        public PeriodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            TextView textView = new TextView(context);
            textView.setTextColor(context.getColor(R.color.text_color_title));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            return new PeriodViewHolder(textView);
        }

        @Override
        public int getItemCount() {
            return getPeriods(null).size();
        }
    }
}
