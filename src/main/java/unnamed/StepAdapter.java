/*
 * Shows a list of repair steps in a ListView, one inflated row per step with its Datetime and
 * Description, in the caller's order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lenovo.serviceit.R;

import java.util.List;

/**
 * The tracked steps of a repair, newest first as the caller sorted them: time and description.
 */
public class StepAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held as given, not copied. After changing it, call notifyDataSetChanged to redraw.
     */
    public List<RepairResponse.RepairStep> steps;

    public StepAdapter(Context context, List<RepairResponse.RepairStep> steps) {
        this.context = context;
        this.steps = steps;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem has no such guard and relies on being asked only
        // for positions below getCount.
        return steps == null ? 0 : steps.size();
    }

    @Override
    public RepairResponse.RepairStep getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the ListView passes one. Inflating with parent and false
        // applies the parent's layout params without attaching the view, which ListView does
        // itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rsc_order_step, parent, false);
        }
        RepairResponse.RepairStep step = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvDate)).setText(step.Datetime);
        ((TextView) convertView.findViewById(R.id.tvInfo)).setText(step.Description);
        return convertView;
    }
}
