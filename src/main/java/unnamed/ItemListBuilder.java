package unnamed;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the service categories into the rows of the service list: a header row per category,
 * followed by one row per child option.
 */
public class ItemListBuilder {
    public static final String CALLBACK_TITLE_EN = "Support Call Back";
    public static final int SAMPLE_ROW_COUNT = 6;

    /**
     * Categories without children get no rows. When the guide is active, the call back option is
     * marked as the guide target.
     */
    public static List<ItemBinder> buildExpandableItems(List<ServiceItem> categories, boolean guideActive) {
        List<ItemBinder> items = new ArrayList<>();
        if (categories == null) {
            return items;
        }
        for (ServiceItem category : categories) {
            List<ServiceItem> children = category.getChildren();
            if (children == null || children.isEmpty()) {
                continue;
            }
            CategoryRow header = new CategoryRow();
            header.setData(category);
            items.add(header);
            for (ServiceItem child : children) {
                ServiceOptionChildAdapter row = new ServiceOptionChildAdapter();
                row.setLevel(category.getCategory());
                row.setData(child);
                row.guideTarget = guideActive && CALLBACK_TITLE_EN.equals(child.getTitleEn());
                items.add(row);
            }
        }
        return items;
    }

    /**
     * Blank rows shown while the list loads.
     */
    public static List<ItemBinder> buildSampleItems() {
        List<ItemBinder> items = new ArrayList<>();
        for (int i = 0; i < SAMPLE_ROW_COUNT; i++) {
            items.add(new SampleRow());
        }
        return items;
    }

    /**
     * Category title with its icon.
     */
    public static class CategoryRow extends ItemBinder<ServiceItem> {
        @Override
        public int getLayoutId() {
            return R.layout.item_service_first_level;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder) {
            holder.setText(R.id.tvCategoryName, data.getName());
            holder.setImageDrawable(R.id.ivCategoryIcon, ResourcesCompat.getDrawable(holder.itemView.getResources(),
                    IconMapper.getCategoryIcon(data.getCategory()), null));
        }
    }

    /**
     * Empty placeholder row.
     */
    public static class SampleRow extends ItemBinder<ServiceItem> {
        @Override
        public int getLayoutId() {
            return R.layout.item_service_second_level;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder) {
            holder.setText(R.id.tvTitle, "");
            holder.setText(R.id.tvBody, "");
        }
    }
}
