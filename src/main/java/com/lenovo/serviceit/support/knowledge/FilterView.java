/*
 * Horizontal strip of filter categories whose selection drives a FilterOptionsView and is
 * broadcast over EventBus. setCategories stores the list, hands it to the adapter and runs
 * onLevel2Selected for the starting index. A valid index shows that category's options, posts code
 * 2 with the index and logs an analytics click. An index of -1, or one past the end, hides the
 * panel and posts -1. While registered, this view also handles EventMessage on the main thread.
 * Code 1 redraws the strip, and code 2 with -1 hides the panel and clears the strip's selection.
 * setOptionView must be called before any selection, because the select and deselect paths use
 * optionView without a null check.
 */
package com.lenovo.serviceit.support.knowledge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewFilterBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.lenovo.serviceit.portal.shop.FilterCategoryAdapter;

import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;
import unnamed.EventMessage;
import unnamed.FilterOption;
import unnamed.InjectableFilterLayout;

/**
 * Horizontal strip of filter categories. It drives a separate FilterOptionsView set through
 * setOptionView and exchanges EventBus messages with it.
 */
public class FilterView extends InjectableFilterLayout implements FilterCategoryAdapter.Level2ClickListener {
    public final Context context;
    public ViewFilterBinding binding;
    public FilterCategoryAdapter categoryAdapter;
    public List<FilterOption> categories;
    public FilterOptionsView optionView;
    public String source;

    public FilterView(@NonNull Context context) {
        this(context, null);
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Registered at construction and again on each attach; unregistered in onDetachedFromWindow.
        EventBus.getDefault().register(this);
        categoryAdapter = new FilterCategoryAdapter(context);
        binding = ViewFilterBinding.bind(View.inflate(context, R.layout.view_filter, this));
        binding.categoryList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.categoryList.setAdapter(categoryAdapter);
        categoryAdapter.setOnLevel2ClickListener(this);
    }

    @Override
    public void onLevel2Selected(int level1Index) {
        // Index -1 short-circuits before categories is read. Otherwise categories must already be
        // set. With 3 categories, index 3 is greater than 2, so it is treated like -1.
        if (level1Index == -1 || level1Index > categories.size() - 1) {
            optionView.setVisibility(View.GONE);
            postSelection(-1);
        } else {
            optionView.setVisibility(VISIBLE);
            optionView.showOptions(categories.get(level1Index));
            postSelection(level1Index);
            // The click is logged with the category's level-2 name and the current source, which
            // stays null until setSource is called.
            trackOptionClick(categories.get(level1Index).getLevel2());

        }
    }

    @Override
    public void onLevel2Deselected(int level1Index) {
        optionView.setVisibility(View.GONE);
        postSelection(-1);
    }

    public void setCategories(List<FilterOption> categories, int level1Index) {
        this.categories = categories;
        categoryAdapter.setItems(categories, level1Index);
        // Passing -1 as the starting index hides the panel and posts a deselection, so listeners
        // start from a cleared state.
        onLevel2Selected(level1Index);
    }


    /**
     * Posts code 2 carrying the index. Posting -1 also reaches this view's own handler while it is
     * registered, which clears the strip's selection.
     */
    public final void postSelection(int index) {
        EventMessage eventMessage = new EventMessage(2);
        eventMessage.value = index;
        EventBus.getDefault().post(eventMessage);
    }

    public void trackOptionClick(String option) {
        // Builds the map with an anonymous HashMap subclass and an instance initializer. HashMap
        // accepts a null source value.
        HashMap<String, String> trackMap = new HashMap<String, String>() {
            {
                put("source", source);
                put("option", option);
            }
        };

        AnalyticsMonitor.getInstance().uploadClickEvent("km_filter", trackMap);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initView already registered this view, so the check avoids registering it twice on the
        // first attach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once detached, this view receives no events until onAttachedToWindow registers it again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onEventMainThread(EventMessage eventMessage) {
        // Events are ignored until setOptionView has been called.
        if (optionView == null) return;

        // Code 1 comes from an option toggle in FilterOptionAdapter. Code 2 with -1 comes from a
        // tap on the options panel or from postSelection(-1).
        if (eventMessage.code == 1) {
            categoryAdapter.notifyDataSetChanged();
        } else if (eventMessage.code == 2 && eventMessage.value == -1) {
            optionView.setVisibility(GONE);
            categoryAdapter.clearSelection();
        }
    }

    public void setOptionView(FilterOptionsView optionView) {
        this.optionView = optionView;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
