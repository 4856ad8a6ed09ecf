/*
 * Adapts search filters to an ExpandableListView: each filter is a group titled by its name, and
 * its values are multiple-choice rows. The adapter keeps its own list, filled by setFilters, and
 * check marks live on the value objects, so toggleChild changes what getFilters hands back. Ids
 * are plain positions and are declared unstable.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lenovo.serviceit.support.search.SearchFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The facets of a search as groups and their values as checkable children (SearchFilterDialog).
 * Every group is shown expanded.
 */
public class SearchFilterAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final ExpandableListView listView;
    public final List<SearchFilter> filters = new ArrayList<>();

    public SearchFilterAdapter(Context context, ExpandableListView listView) {
        this.context = context;
        this.listView = listView;
    }

    public void setFilters(List<SearchFilter> data) {
        // Copies the given entries into the adapter's own list; null leaves it empty.
        filters.clear();
        if (data != null) {
            filters.addAll(data);
        }
        notifyDataSetChanged();
        // Expansion follows the notification, so the indexes refer to the new list of groups.
        for (int i = 0; i < filters.size(); i++) {
            listView.expandGroup(i);
        }
    }

    public List<SearchFilter> getFilters() {
        // Returns the live list, not a copy, whose values carry the current check states.
        return filters;
    }

    public void toggleChild(int groupPosition, int childPosition) {
        FilterValue value = getChild(groupPosition, childPosition);
        // Flips the flag on the value object itself; the redraw then shows the new state through
        // getChildView.
        value.setCheck(!value.isCheck());
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return filters.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A filter with no value list shows as a group with no rows.
        List<FilterValue> values = filters.get(groupPosition).getValues();
        return values == null ? 0 : values.size();
    }

    @Override
    public SearchFilter getGroup(int groupPosition) {
        return filters.get(groupPosition);
    }

    @Override
    public FilterValue getChild(int groupPosition, int childPosition) {
        // Expects a non-null value list and a child position within it.
        return filters.get(groupPosition).getValues().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        }
        FilterValue value = getChild(groupPosition, childPosition);
        CheckedTextView text = convertView.findViewById(android.R.id.text1);
        // A value with a count reads as its name followed by the count in parentheses, e.g.
        // "Windows (12)"; without one, just the name.
        text.setText(value.getCount() == null ? value.getName() : value.getName() + " (" + value.getCount() + ")");
        text.setChecked(value.isCheck());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
