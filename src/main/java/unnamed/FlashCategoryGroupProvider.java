/*
 * Binds a group row of the flash category list, showing its name and an arrow that shows whether
 * it is expanded. Only groups of type 1 expand on click. Their children come from the category's
 * children, mapped to binders by CategoryChildrenMapper.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import java.util.List;

public class FlashCategoryGroupProvider extends BaseExpandableProvider<FlashCategory> {
    @Override
    public int getLayoutId() {
        return R.layout.item_flash_category_group;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder) {
        bindArrow(baseViewHolder);
        baseViewHolder.setText(R.id.tvGroupName, data.getName());
    }

    @Override
    public void onClick(BaseViewHolder helper) {
        // Type 1 groups toggle through the base onClick and then redraw the arrow so it matches
        // the new state; clicks on other types are ignored.
        if (data.getType() == 1) {
            super.onClick(helper);
            bindArrow(helper);
        }
    }

    /**
     * The arrow is hidden for type 0 and shown otherwise, yet its up or down image is still set
     * from isExpanded in both cases.
     */
    private void bindArrow(@NonNull BaseViewHolder baseViewHolder) {
        if (data.getType() == 0) {
            baseViewHolder.setVisible(R.id.ivArrow, false);
        } else {
            baseViewHolder.setVisible(R.id.ivArrow, true);
        }

        if (isExpanded()) {
            baseViewHolder.setImageResource(R.id.ivArrow, R.drawable.ic_arrow_up_light);
        } else {
            baseViewHolder.setImageResource(R.id.ivArrow, R.drawable.ic_arrow_down_light);
        }
    }

    @Nullable
    @Override
    public List<ItemBinder> createChildBinders(FlashCategory flashCategory) {
        return CategoryChildrenMapper.toBinders(flashCategory.getChildren(), this);
    }
}
