/*
 * Binds a TileItem to a card view in a list. It rounds the corners through a BannerView wrapper,
 * shows or hides the title and description, and loads the picture from a URL or from a local
 * resource. A tap navigates to the item and then logs a click event with the item's option and
 * source.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemBisectViewBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;

public class BisectItemProvider extends ItemBinder<TileItem> {

    @Override
    public int getLayoutId() {
        return R.layout.item_bisect_view;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder) {
        // When no item is bound, the recycled view is left as it was.
        if (item == null) {
            return;
        }
        ItemBisectViewBinding binding = ItemBisectViewBinding.bind(baseViewHolder.itemView);
        BannerView bannerView = new BannerView(binding.getRoot());
        bannerView.setRadius(32.0F);
        // Type 1 tiles hide the whole text block, whatever text they carry.
        if (item.getType() == 1) {
            binding.textLayout.setVisibility(View.GONE);
        } else {
            // The block is shown when either text is present, and each line is hidden on its own.
            // For example, a heading with an empty name shows only the title.
            if (TextUtils.isEmpty(item.getHeadingTxt()) && TextUtils.isEmpty(item.getName())) {
                binding.textLayout.setVisibility(View.GONE);
            } else {
                binding.titleText.setVisibility(TextUtils.isEmpty(item.getHeadingTxt()) ? View.GONE : View.VISIBLE);
                binding.descText.setVisibility(TextUtils.isEmpty(item.getName()) ? View.GONE : View.VISIBLE);
                binding.textLayout.setVisibility(View.VISIBLE);
                binding.titleText.setText(item.getHeadingTxt());
                binding.descText.setText(item.getName());
            }
        }
        // With no URL the local resource is used, and a resource id of 0 falls back to the stub
        // image. With a URL, the gray shape and the stub drawable are handed to the image loader
        // as its options.
        if (TextUtils.isEmpty(item.getImageUrl())) {
            binding.topPic.setImageResource(item.getImageResId() != 0 ? item.getImageResId() : R.drawable.ic_image_stub_s);
        } else {
            DefaultProviderRegistry.getInstance().loadImage(binding.topPic, item.getImageUrl(), new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s));
        }
    }

    @Override
    public void onClick(BaseViewHolder holder) {
        ProductNavigator.navigate(holder.itemView.getContext(), item);
        trackClick(item);
    }

    public final void trackClick(TileItem tileItem) {
        // An anonymous HashMap subclass filled in its initializer; a null option or source is
        // stored as null.
        HashMap params = new HashMap<String, String>() {{
            put("option", tileItem.getOption());
            put("source", tileItem.getSource());
        }};
        AnalyticsMonitor.getInstance().uploadClickEvent("jp_home_page_ecom_feature", params);
    }

}
