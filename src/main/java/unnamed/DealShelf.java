package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.home.usecase.HomeDeviceCaseView;

/**
 * The home device card as a row of the home feeds, for layouts without a side card: it shows the
 * current deal (device, warranty, storage) and the shortcuts of HomeDeviceCaseView.
 */
public class DealShelf extends ItemBinder<DealItem> {
    /** Whether the last support search found items (Lena shown); null while it runs. */
    public Boolean visible;

    @Override
    public int getLayoutId() {
        return R.layout.item_home_device_case;
    }

    public void setDeal(DealItem deal) {
        setData(deal);
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    @Override
    public void bindPlaceholder(BaseViewHolder holder) {
        ((HomeDeviceCaseView) holder.itemView).applyDefaultState();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder) {
        HomeDeviceCaseView view = (HomeDeviceCaseView) holder.itemView;
        view.setData(data);
        if (visible == null) {
            view.applyDefaultState();
        } else {
            view.showShortcuts(visible);
        }
    }
}
