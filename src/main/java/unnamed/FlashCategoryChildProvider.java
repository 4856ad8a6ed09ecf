/*
 * Binds a FlashCategory row by showing the name of the inherited data item in the tvSubName view
 * of the child layout.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

public class FlashCategoryChildProvider extends ItemBinder<FlashCategory> {

    @Override
    public int getLayoutId() {
        return R.layout.item_flash_category_child;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper) {
        helper.setText(R.id.tvSubName, data.getName());

    }

}
