/*
 * A three-option sort bar for release date, popularity and title, backed by a map from each field
 * to its sort order. A tap toggles the tapped field's order and resets the others to Origin. It
 * then re-highlights the selected label, redraws all three arrow icons, logs an analytics event
 * and notifies the listener. The orders can be saved into and restored from a SolutionViewModel by
 * position, so they survive the view being rebuilt. initViews must run before any other method,
 * because it creates the binding and seeds the map.
 */
package com.lenovo.serviceit.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewSortBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.support.knowledge.solution.SolutionViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.SortField;
import unnamed.SortOrder;

public class SortView extends FrameLayout implements View.OnClickListener {

    public Context context;
    public String source;
    public ViewSortBinding binding;
    /**
     * Holds one entry per field. At most one field is non-Origin after a toggle, and the saved and
     * restored lists follow this map's iteration order.
     */
    public final Map<SortField, SortOrder> sortStates = new HashMap<>();
    /**
     * Optional. When it is null, taps still update the view and analytics, but nobody is notified.
     */
    public OnSortChangedListener sortListener;

    public interface OnSortChangedListener {
        void onSortChanged(SortField field, SortOrder direction);
    }

    public void setSortListener(OnSortChangedListener listener) {
        this.sortListener = listener;
    }

    public SortView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Inflates and attaches the layout, wires all three labels to this view, and seeds the default
     * state: popularity descending, the other two Origin.
     */
    public final void initViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_sort, this, true);
        binding.sortDateText.setOnClickListener(this);
        binding.sortPopularText.setOnClickListener(this);
        binding.sortTitleText.setOnClickListener(this);

        sortStates.put(SortField.ReleaseDate, SortOrder.Origin);
        sortStates.put(SortField.Popularity, SortOrder.Descending);
        sortStates.put(SortField.Title, SortOrder.Origin);
    }

    /**
     * Stores the orders as a bare collection in map iteration order, without field names.
     * loadSortState relies on that same order.
     */
    public void submitSortStates(SolutionViewModel model) {
        model.setSortOrders(this.sortStates.values());
    }

    /**
     * Restores the orders by position, then highlights the active field. If the model has nothing
     * saved yet, the current state is saved to it instead.
     */
    public void loadSortState(SolutionViewModel model) {
        Collection<SortOrder> directions = model.getSortOrders();

        if (directions != null) {
            // The saved list must hold at least as many orders as the map has entries, or list.get
            // throws.
            ArrayList<SortOrder> list = new ArrayList<>(directions);
            AtomicInteger counter = new AtomicInteger(0);

            sortStates.entrySet().forEach(entry -> {
                entry.setValue(list.get(counter.getAndIncrement()));
            });
        } else {
            submitSortStates(model);
        }

        // The active field is the last non-Origin entry in iteration order. If every entry is
        // Origin, popularity is highlighted.
        SortField activeField = SortField.Popularity;
        for (Map.Entry<SortField, SortOrder> entry : sortStates.entrySet()) {
            if (entry.getValue() != SortOrder.Origin) {
                activeField = entry.getKey();
            }
        }

        updateSelection(activeField);
    }

    /**
     * Marks exactly one label as selected for the three known fields, then rebuilds every icon so
     * the arrows match sortStates.
     */
    public final void updateSelection(SortField selected) {
        switch (selected) {
            case ReleaseDate:
                binding.sortPopularText.setSelected(false);
                binding.sortTitleText.setSelected(false);
                binding.sortDateText.setSelected(true);
                break;
            case Popularity:
                binding.sortDateText.setSelected(false);
                binding.sortTitleText.setSelected(false);
                binding.sortPopularText.setSelected(true);
                break;
            case Title:
                binding.sortDateText.setSelected(false);
                binding.sortPopularText.setSelected(false);
                binding.sortTitleText.setSelected(true);
                break;
            default:
                break;
        }

        binding.sortDateText.setCompoundDrawables(null, null, createSortIcon(SortField.ReleaseDate), null);
        binding.sortPopularText.setCompoundDrawables(null, null, createSortIcon(SortField.Popularity), null);
        binding.sortTitleText.setCompoundDrawables(null, null, createSortIcon(SortField.Title), null);
    }

    /**
     * source is null until setSource is called, and the map is sent with whatever value is
     * present.
     */
    public void trackSortEvent(String label) {
        HashMap<String, String> eventData = new HashMap<String, String>() {{
            put("source", source);
            put("option", label);
        }};

        AnalyticsMonitor.getInstance().uploadClickEvent("km_sort", eventData);
    }

    /**
     * Only the tapped field changes, and every other field resets to Origin. For example, with
     * popularity Descending, tapping popularity gives Ascending, and tapping again gives
     * Descending. Tapping title from Origin gives title Descending and popularity Origin.
     */
    public final void toggleSort(SortField field) {
        for (Map.Entry<SortField, SortOrder> entry : sortStates.entrySet()) {
            SortOrder direction = SortOrder.Origin;
            if (entry.getKey() == field) {
                direction = entry.getValue() == SortOrder.Descending
                        ? SortOrder.Ascending
                        : SortOrder.Descending;
            }

            entry.setValue(direction);
        }
    }

    /**
     * Picks an up, down or neutral arrow for the field's order. It returns null when the field has
     * no entry.
     */
    public final Drawable createSortIcon(SortField field) {
        Drawable drawable = null;
        SortOrder state = sortStates.get(field);

        if (state != null) {
            switch (state) {
                case Ascending:
                    drawable = ResourcesCompat.getDrawable(
                            getResources(), R.drawable.sort_default_up, null
                    );
                    break;
                case Descending:
                    drawable = ResourcesCompat.getDrawable(
                            getResources(), R.drawable.sort_default_down, null
                    );
                    break;
                case Origin:
                default:
                    drawable = ResourcesCompat.getDrawable(
                            getResources(), R.drawable.sort_default, null
                    );
                    break;
            }
        }

        // setCompoundDrawables draws a drawable using its own bounds, so the bounds are set to its
        // minimum size here. Without this, the arrow would not show.
        if (drawable != null) {
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight()
            );
        }

        return drawable;
    }

    /**
     * Any id other than the title or popular label, including the date label, is treated as
     * release date.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        SortField selected;

        switch (view.getId()) {
            case R.id.tv_sort_title:
                selected = SortField.Title;
                trackSortEvent("title");
                break;
            case R.id.tv_sort_popular:
                selected = SortField.Popularity;
                trackSortEvent("popular");
                break;
            default:
                selected = SortField.ReleaseDate;
                trackSortEvent("date");
                break;
        }

        // The order is toggled before the selection is refreshed, so the icons and the listener
        // see the new state.
        toggleSort(selected);
        updateSelection(selected);

        if (sortListener != null) {
            sortListener.onSortChanged(selected, this.sortStates.get(selected));
        }
    }

    public void setSource(String source) {
        this.source = source;
    }
}
