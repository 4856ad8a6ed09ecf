/*
 * Adapter for a list of Content results that supports category filters and sorting on top of the
 * quick adapter base. The full list lives in sourceItems. buildCategories derives filter options
 * from each item's category keys plus a synthetic Type category, and filterItems copies
 * sourceItems into items and drops whatever the selected options exclude. sort reorders
 * sourceItems in place, refilters, and hands items to setNewData; every path that shows data goes
 * through filterItems. convert renders rows in one of two layouts chosen by layoutRes, and
 * sourceItems must be set, through the data constructor or setData, before any building, filtering
 * or sorting runs.
 */
package com.lenovo.serviceit.ui.selfhelp.content.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.LenovoBaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.SearchTypeIconMapper;

import unnamed.FilterOption;
import unnamed.ContentComparator;
import unnamed.SortField;
import unnamed.SortOrder;
import unnamed.TextFormatUtils;
import unnamed.DefaultProviderRegistry;
import unnamed.ImageOptions;
import unnamed.Content;

public class ContentListAdapter extends LenovoBaseQuickAdapter<Content, BaseViewHolder> {
    /**
     * The filtered list the view actually shows; it is rebuilt from sourceItems on every filter or
     * sort.
     */
    public List<Content> items = new ArrayList<>();
    public ArrayList<FilterOption> categories = new ArrayList<FilterOption>();
    public SortField sortField = SortField.Popularity;
    public SortOrder sortOrder = SortOrder.Descending;
    public List<Content> sourceItems;
    public Context context;
    public int layoutRes;

    /**
     * Groups each item's category keys by level-2 name, creating an option the first time a name
     * appears and passing every key to addLevel3List on its option. categories is not cleared
     * here, so calling setData again adds to the existing options.
     */
    public final void buildCategories() {
        for (Content item : sourceItems) {
            if (item.categorykeys == null) {
                continue;
            }
            for (FilterOption key : item.categorykeys) {
                FilterOption category = null;
                for (FilterOption c : categories) {
                    if (c.getLevel2().equals(key.getLevel2())) {
                        category = c;
                        break;
                    }
                }

                if (category == null) {
                    category = new FilterOption();
                    category.setLevel2(key.getLevel2());
                    categories.add(category);
                }

                category.addLevel3List(key, false);
            }
        }

        buildTypeCategory();
    }

    public void buildTypeCategory() {
        StringBuffer stringBuffer = new StringBuffer();
        for (Content item : sourceItems) {
            // "Solution" is folded into KB; any other type, such as Video, adds no type code.
            if (item.type.equals("KB") || item.type.equals("Solution")) {
                // The contains checks keep each code once. For example, items typed KB, TS, KB
                // produce "KB,TS,".
                if (!stringBuffer.toString().contains("KB")) {
                    stringBuffer.append("KB,");
                }
            } else if (item.type.equals("TS")) {
                if (!stringBuffer.toString().contains("TS")) {
                    stringBuffer.append("TS,");
                }
            } else if (item.type.equals("PS")) {
                if (!stringBuffer.toString().contains("PS")) {
                    stringBuffer.append("PS,");
                }
            }
        }
        String typeStr = stringBuffer.toString();

        // Joins the existing level-2 names so that the Type category is added only once across
        // repeated builds.
        StringBuffer oldStringBuffer = new StringBuffer();
        for (FilterOption c : categories) {
            oldStringBuffer.append(c.getLevel2());
        }

        // Add a synthetic "Type" category for the content types present
        if (!TextUtils.isEmpty(typeStr) && !oldStringBuffer.toString().contains("Type")) {
            FilterOption category = new FilterOption();
            category.setLevel2("Type");
            // The two option lists grow in step, one unchecked flag per display name, in the order
            // Solutions, Troubleshooting, Product Security.
            if (typeStr.contains("KB")) {
                category.CheckList.add(false);
                category.Level3.add("Solutions");
            }
            if (typeStr.contains("TS")) {
                category.CheckList.add(false);
                category.Level3.add("Troubleshooting");
            }
            if (typeStr.contains("PS")) {
                category.CheckList.add(false);
                category.Level3.add("Product Security");
            }
            categories.add(category);
        }
    }

    public final void refreshList() {
        filterItems();

        setNewData(items);
    }

    public final void filterItems() {
        items.clear();
        items.addAll(sourceItems);

        ArrayList<String> filter = new ArrayList<>(FilterOption.generateCategoryListFilter(categories));
        if (filter.size() > 0) {
            // removeUnmatched rewrites the type display names in filter to KB, TS or PS, and the
            // loop below works on that changed list.
            removeUnmatched(items, filter);
        }

        int typeFilterCount = countTypeFilters(filter);

        // With category filters besides the type ones, keep only items matching one of them
        for (Iterator<Content> iterator = items.iterator(); iterator.hasNext(); ) {
            boolean m;
            Content c = iterator.next();
            // If every selected option is a type code, nothing is dropped here. For example,
            // filter [KB, X] gives 2 - 1 = 1, so an item survives only if some key's getLevel3()
            // contains KB or X.
            if (filter.size() - typeFilterCount == 0) {
                m = true;
            } else if (c.categorykeys == null) {
                m = false;
            } else {
                m = false;

                for (FilterOption key : c.categorykeys) {
                    for (String f : filter) {
                        if (key.getLevel3().contains(f)) {
                            m = true;
                            break;
                        }
                    }
                }
            }

            if (!m) {
                iterator.remove();
            }
        }
    }

    /**
     * Counts the KB, TS and PS entries in filters by joining and splitting on commas. Empty
     * filters join to "", whose split yields one empty string that matches nothing, so the result
     * is 0. [KB, X, PS] builds "KB,PS," and returns 2.
     */
    public int countTypeFilters(ArrayList<String> filters) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < filters.size(); i++) {
            builder.append(filters.get(i));
            builder.append(",");
        }
        String joined = builder.toString();
        StringBuilder builder1 = new StringBuilder();
        String[] sts = joined.split(",");
        for (int j = 0; j < sts.length; j++) {
            if (sts[j].equals("KB")) {
                builder1.append(sts[j]);
                builder1.append(",");
            } else if (sts[j].equals("TS")) {
                builder1.append(sts[j]);
                builder1.append(",");
            } else if (sts[j].equals("PS")) {
                builder1.append(sts[j]);
                builder1.append(",");
            }
        }
        String con = builder1.toString();
        if (!TextUtils.isEmpty(con)) {
            return con.split(",").length;
        }
        return 0;
    }

    public void removeUnmatched(List<Content> all, ArrayList<String> matched) {
        // Runs only when a type option is selected; otherwise every item passes this step.
        if (matched.contains("Solutions") || matched.contains("Troubleshooting") || matched.contains("Product Security")) {
            // Replace the type display names with their type codes
            for (int i = 0; i < matched.size(); i++) {
                if ("Solutions".equals(matched.get(i))) {
                    // Replacing the entry in place keeps index i valid for the checks that follow.
                    matched.remove(i);
                    matched.add(i, "KB");
                }
                if ("Troubleshooting".equals(matched.get(i))) {
                    matched.remove(i);
                    matched.add(i, "TS");
                }
                if ("Product Security".equals(matched.get(i))) {
                    matched.remove(i);
                    matched.add(i, "PS");
                }
            }

            for (Iterator<Content> iterator = all.iterator(); iterator.hasNext(); ) {
                Content item = iterator.next();
                // Solution items count as KB, and Video items are kept whatever types are
                // selected.
                String type = item.type.replace("Solution", "KB");
                if (!matched.contains(type) && !type.equals("Video")) {
                    iterator.remove();
                }
            }
        }
    }

    public void sort(SortField field, SortOrder order) {
        ContentComparator comparator = new ContentComparator(field, order);

        // Sorts the very list handed to setData or the constructor, since sourceItems keeps that
        // reference.
        Collections.sort(sourceItems, comparator);
        filterItems();

        setNewData(items);
    }

    public void setData(List<Content> sourceItems) {
        this.sourceItems = sourceItems;
        buildCategories();
        sort(SortField.Popularity, SortOrder.Descending);
    }

    public void setCategories(ArrayList<FilterOption> categories) {
        // Null clears the current options. Otherwise the given list becomes the adapter's own, so
        // later changes to it appear on the next refresh.
        if (categories == null) {
            this.categories.clear();
        } else {
            this.categories = categories;
        }
        refreshList();
    }

    public ArrayList<FilterOption> getCategories() {
        return categories;
    }


    public SortField getSortField() {
        return sortField;
    }

    public void setSortField(SortField sortField) {
        // Choosing the current field again flips the order; for example, Popularity Descending
        // becomes Popularity Ascending. A new field keeps the current order.
        if (this.sortField == sortField) {
            this.sortOrder = (this.sortOrder == SortOrder.Ascending) ? SortOrder.Descending : SortOrder.Ascending;
        }
        this.sortField = sortField;
        sort(this.sortField, this.sortOrder);
    }

    public ContentListAdapter() {
        // Leaves sourceItems null, so setData must run before anything that filters or sorts.
        super(R.layout.content_solution_list_item, null);
        this.layoutRes = R.layout.content_solution_list_item;
    }

    public ContentListAdapter(Context context, List<Content> data, int layoutRes) {
        super(layoutRes, data);
        this.context = context;
        this.sourceItems = data;
        this.layoutRes = layoutRes;
        buildCategories();
        sort(SortField.Popularity, SortOrder.Descending);
    }

    @Override
    public void convert(BaseViewHolder rootView, Content item) {
        // The solution layout shows full metadata; any other layout shows only an image, the
        // popularity and the title.
        if (layoutRes == R.layout.content_solution_list_item) {
            rootView.setText(R.id.title, item.title);
            rootView.setText(R.id.type_name, item.getShowStrByType(item.type, this.context));
            rootView.setText(R.id.views_name, TextFormatUtils.formatCompactCount(item.popularity));
            // Keeps the first ten characters of the trimmed release date, so the value must have
            // at least ten characters or substring throws.
            rootView.setText(R.id.date_name, item.releasedate.trim().substring(0, 10));
            rootView.setImageResource(R.id.type_icon, SearchTypeIconMapper.getIconResource(item.type));

            // The private marker is shown only when roles is non-empty and lacks ANONYMOUS.
            if (item.roles != null && item.roles.size() != 0 && (!item.roles.contains("ANONYMOUS"))) {
                rootView.setVisible(R.id.is_private_bg, true);
            } else {
                rootView.setVisible(R.id.is_private_bg, false);
            }
        } else {
            ImageView mTvBroker = rootView.getView(R.id.title_item_left_image);
            DefaultProviderRegistry.getInstance().loadImage(mTvBroker, item.image, ImageOptions.ImageOptionsBuilder.create());

            rootView.setText(R.id.list_item_popularity, TextFormatUtils.formatCompactCount(item.popularity));

            rootView.setText(R.id.list_item_title, item.title.trim());
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever filtering or sorting moves rows.
        return position;
    }
}
