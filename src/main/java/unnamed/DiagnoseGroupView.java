/*
 * Builds one collapsible group of a hardware diagnose screen. The constructor looks up the items
 * of a category, and initViews inflates the group layout, sets its title and icon, wires the
 * header toggle and then has addChildren add one HardwareTestItem view per item. The item passed
 * in is the one whose test starts right away, and onToggleClicked shows or hides the child list
 * while flipping the arrow.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;

public class DiagnoseGroupView {
    public View rootView;
    public ImageView arrowView;
    public LinearLayout childLayout;

    public DiagnoseGroupView(Context context, DiagnoseHardware.DiagnoseCategory category, DiagnoseHardware.DiagnoseItem item) {
        DiagnoseHardware.DiagnoseItem[] items = DiagnoseHardware.itemsOf(category);
        initViews(context, items, DialogHelper.getTitleRes(category), item, category);
    }

    /**
     * Relies on childLayout having been set by initViews.
     */
    public final void addChildren(Context context, DiagnoseHardware.DiagnoseItem[] diagnoseItems, DiagnoseHardware.DiagnoseItem item) {
        for (DiagnoseHardware.DiagnoseItem diagnoseItem : diagnoseItems) {
            // NFC is added only when DialogHelper reports support; every other item is always
            // added. Each child is laid out match_parent in both directions.
            if (diagnoseItem == DiagnoseHardware.DiagnoseItem.NFC && DialogHelper.isNfcSupported()) {
                HardwareTestItem hardwareTestItem = new HardwareTestItem(context, diagnoseItem);
                childLayout.addView(hardwareTestItem.getItemView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                // Only the item equal to the one passed in starts its test at once; a null item
                // starts none.
                if (diagnoseItem == item) {
                    hardwareTestItem.startTest();
                }
            } else if (diagnoseItem != DiagnoseHardware.DiagnoseItem.NFC) {
                HardwareTestItem hardwareTestItem2 = new HardwareTestItem(context, diagnoseItem);
                childLayout.addView(hardwareTestItem2.getItemView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                if (diagnoseItem == item) {
                    hardwareTestItem2.startTest();
                }
            }
        }
    }

    public View getRootView() {
        return this.rootView;
    }

    public final void initViews(Context context, DiagnoseHardware.DiagnoseItem[] diagnoseItemArr, int titleRes, DiagnoseHardware.DiagnoseItem item, DiagnoseHardware.DiagnoseCategory category) {
        View inflate = View.inflate(context, com.lenovo.serviceit.R.layout.diagnose_group, null);
        this.rootView = inflate;
        TextView titleView = (TextView) inflate.findViewById(R.id.title);
        ImageView iconView = (ImageView) this.rootView.findViewById(R.id.icon);
        titleView.setText(titleRes);
        iconView.setImageResource(DialogHelper.getIconRes(category));
        this.childLayout = (LinearLayout) this.rootView.findViewById(com.lenovo.serviceit.R.id.group_child_layout);
        this.arrowView = (ImageView) this.rootView.findViewById(com.lenovo.serviceit.R.id.diagnose_arrow);
        // The dummy_type view is the click target for collapsing and expanding the group.
        this.rootView.findViewById(com.lenovo.serviceit.R.id.dummy_type).setOnClickListener(view -> onToggleClicked(view));
        // Called last, after childLayout has been found.
        addChildren(context, diagnoseItemArr, item);
    }

    public final void onToggleClicked(View view) {
        // Any other state, invisible or gone, expands the group.
        if (this.childLayout.getVisibility() == View.VISIBLE) {
            this.childLayout.setVisibility(View.GONE);
            this.arrowView.setImageResource(com.lenovo.serviceit.R.drawable.ic_arrow_down);
        } else {
            this.childLayout.setVisibility(View.VISIBLE);
            this.arrowView.setImageResource(com.lenovo.serviceit.R.drawable.ic_arrow_up);
        }
    }
}
