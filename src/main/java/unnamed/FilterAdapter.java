/*
 * Backs an ExpandableListView: each category is a group titled by Level2, and each Level3 value is
 * a checkable row. The constructor copies each category's CheckList into checks and pads it with
 * false up to the number of values, so toggling never changes the categories themselves.
 * getCheckedItems returns the live lists, so later toggles and resets show up in whatever the
 * caller holds. Each row binds its own click listener, which flips its check and refreshes the
 * list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The content filter: one group per category (Level2), one checkable row per value (Level3).
 * The checks are edited on a copy; getCheckedItems hands them back, one list per category.
 */
public class FilterAdapter extends BaseExpandableListAdapter {
    public Context context;
    public List<FilterOption> categories;
    public ArrayList<ArrayList<Boolean>> checks = new ArrayList<>();

    public FilterAdapter(Context context, List<FilterOption> categories) {
        this.context = context;
        // A null list becomes an empty one, so the group count is 0 instead of throwing.
        this.categories = categories == null ? new ArrayList<FilterOption>() : categories;
        for (FilterOption category : this.categories) {
            // A CheckList of [true] with three values becomes [true, false, false]. A CheckList
            // longer than its values keeps its extra entries.
            ArrayList<Boolean> list = new ArrayList<>(category.CheckList);
            while (list.size() < category.getLevel3().size()) {
                list.add(false);
            }
            checks.add(list);
        }
    }

    public void toggle(int group, int child) {
        ArrayList<Boolean> list = checks.get(group);
        // Positions must be in range, or the list throws IndexOutOfBoundsException.
        list.set(child, !list.get(child));
        notifyDataSetChanged();
    }

    public void resetChecks() {
        for (ArrayList<Boolean> list : checks) {
            // List sizes stay the same and every entry becomes false, so positions still line up
            // with the values.
            for (int i = 0; i < list.size(); i++) {
                list.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<ArrayList<Boolean>> getCheckedItems() {
        return checks;
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return categories.get(groupPosition).getLevel3().size();
    }

    @Override
    public FilterOption getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return categories.get(groupPosition).getLevel3().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups. This is allowed because the ids are not declared stable.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are. Only the title text is set again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getGroup(groupPosition).getLevel2());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        }
        CheckedTextView text = convertView.findViewById(android.R.id.text1);
        text.setText(getChild(groupPosition, childPosition));
        // The check state is read from the copied lists on every bind, so a recycled row never
        // keeps its old check mark.
        text.setChecked(checks.get(groupPosition).get(childPosition));
        // The listener is replaced on every bind, so a recycled row toggles the position it now
        // shows rather than the one it was first inflated for.
        convertView.setOnClickListener(v -> toggle(groupPosition, childPosition));
        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
