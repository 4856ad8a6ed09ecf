/*
 * Grid panel that shows one category's options through a FilterOptionAdapter. The list starts
 * hidden. showOptions picks a column count, shows the list and hands the category to the adapter.
 * Tapping the panel's root posts EventMessage code 2 with value -1, which FilterView treats as a
 * request to hide the panel and clear its selected category.
 */
package com.lenovo.serviceit.support.knowledge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewFilterOptionsBinding;

import unnamed.DeviceUtils;
import de.greenrobot.event.EventBus;
import unnamed.EventMessage;
import unnamed.FilterOption;
import unnamed.FilterOptionsLayout;

public class FilterOptionsView extends FilterOptionsLayout {
    public final Context context;

    public FilterOptionsView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Field initializers run before the constructor body, so the adapter already exists when
     * initView attaches it to the list.
     */
    public @NonNull
    FilterOptionAdapter adapter = new FilterOptionAdapter();
    public ViewFilterOptionsBinding binding;
    public GridLayoutManager layoutManager;

    public FilterOptionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this view as the root attaches the layout to it, so the binding wraps
        // this view's own children.
        binding = ViewFilterOptionsBinding.bind(View.inflate(context, R.layout.view_filter_options, this));
        binding.optionsList.setVisibility(GONE);
        layoutManager = new GridLayoutManager(context, 3);
        binding.optionsList.setLayoutManager(layoutManager);
        binding.optionsList.setAdapter(adapter);
        binding.getRoot().setOnClickListener(FilterOptionsView::onRootClick);
    }

    public static void onRootClick(View view) {
        EventMessage eventMessage = new EventMessage(2);
        eventMessage.value = -1;
        EventBus.getDefault().post(eventMessage);
    }

    public void showOptions(FilterOption category) {
        int spanCount;
        if (DeviceUtils.isTablet(context)) {
            // On tablets, more than 12 options gives 4 columns: 13 options gives 4 and 12 gives 3.
            // Phones always use 2 columns.
            spanCount = category.getLevel3().size() > 12 ? 4 : 3;
        } else {
            spanCount = 2;
        }
        layoutManager.setSpanCount(spanCount);
        binding.optionsList.setVisibility(VISIBLE);
        adapter.setCategory(category);
    }
}
