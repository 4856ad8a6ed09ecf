package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.SubitemDeviceStorageBinding;
import de.greenrobot.event.EventBus;

/**
 * One memory or storage entry of the home device card: a ring with the used share, the kind and
 * used / total sizes. The RAM entry's CPU icon opens the processor details (RefreshEvent).
 */
public class StorageItemBinder extends ItemBinder<StorageUsage> {
    /** Number of entries in the card's grid; with more than three the columns are too narrow for the sizes. */
    public int totalCount;

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int getLayoutId() {
        return R.layout.subitem_device_storage;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder) {
        if (data == null) {
            return;
        }
        SubitemDeviceStorageBinding binding = SubitemDeviceStorageBinding.bind(holder.itemView);
        int percent = Math.round(data.getUsedPercent());
        binding.storagePercentRing.setProgress(percent);
        binding.tvPercent.setText(percent + "%");
        binding.tvStorageType.setText(data.getName());
        binding.tvStorageDetail.setText(data.getUsedText() + " / " + data.getTotalText());
        binding.tvStorageDetail.setVisibility(totalCount > 3 ? View.GONE : View.VISIBLE);
        binding.tvStorageStateDesc.setText(R.string.storage_used);
        boolean ram = "RAM".equals(data.getName());
        binding.ivCpuInfo.setVisibility(ram ? View.VISIBLE : View.GONE);
        binding.ivCpuInfo.setOnClickListener(ram ? v -> EventBus.getDefault().post(new RefreshEvent()) : null);
    }
}
