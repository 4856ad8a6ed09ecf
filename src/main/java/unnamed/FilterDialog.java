/*
 * A dialog that shows filter categories in an expandable list and passes the user's checks to a
 * FilterListener. The constructor inflates the layout and wires both buttons and a dismiss hook.
 * setCategories must run before either button is pressed, because onClick uses the adapter it
 * creates. The applied flag links onClick to the dismiss hook, so one dismissal reports either the
 * checks or onCancel, never both.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog form of the content filter (FilterContentFragment's page): Reset clears the checks, Apply
 * hands them to the listener; closing it otherwise reports onCancel.
 */
public class FilterDialog extends Dialog implements View.OnClickListener {
    public FilterAdapter adapter;
    public FilterListener listener;
    public boolean applied;

    public FilterDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.fragment_filter_content);
        findViewById(R.id.reset).setOnClickListener(this);
        findViewById(R.id.apply).setOnClickListener(this);
        // Runs on every dismissal, including the one Apply triggers itself, so the applied flag is
        // what keeps Apply from also reporting onCancel.
        setOnDismissListener(dialog -> {
            if (!applied && listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setCategories(List<FilterOption> categories) {
        adapter = new FilterAdapter(getContext(), categories);
        ExpandableListView listView = findViewById(R.id.filter_list);
        listView.setAdapter(adapter);

    }

    public void setFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reset) {
            adapter.resetChecks();
        } else if (v.getId() == R.id.apply) {
            // Set before dismiss() because the dismiss listener reads it synchronously.
            applied = true;
            if (listener != null) {
                listener.onFilterApplied(adapter.getCheckedItems());
            }
            dismiss();
        }
    }

    public interface FilterListener {
        void onFilterApplied(ArrayList<ArrayList<Boolean>> checkList);

        void onCancel();
    }
}
