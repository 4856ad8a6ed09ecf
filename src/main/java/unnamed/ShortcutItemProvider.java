/*
 * Binds a tile item into a button layout showing its name and an icon. A non-empty image URL is
 * loaded through the default provider registry with two fallback drawables; otherwise the local
 * resource or a stub is used. A click navigates to the item, then logs an analytics event keyed by
 * its English title.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewBtnLayoutBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;

/**
 * 快捷项提供者
 */

public class ShortcutItemProvider extends ItemBinder<TileItem> {

  @Override
  public int getLayoutRes() {
    return R.layout.view_btn_layout;
  }

  @Override
  public void bindViewHolder(@NonNull BaseViewHolder holder) {
    // A null item leaves the view untouched.
    if (item == null) {
      return;
    }

    ViewBtnLayoutBinding binding = ViewBtnLayoutBinding.bind(holder.itemView);
    binding.quickName.setText(item.getName());

    if (TextUtils.isEmpty(item.getImageUrl())) {
      // A resource id of 0 means no icon, so the stub is shown.
      binding.quickIcon.setImageResource(item.getImageResId() != 0 ? item.getImageResId() :
          R.drawable.ic_image_stub_s);
    } else {
      DefaultProviderRegistry.getInstance().loadImage(binding.quickIcon, item.getImageUrl(),
          new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s));
    }
  }

  @Override
  public void onItemClick(BaseViewHolder holder) {
    ProductNavigator.navigate(holder.itemView.getContext(), item);

    String nameEn = item.getTitleEn();
    // Navigation already ran, so an empty English title only skips tracking.
    if (TextUtils.isEmpty(nameEn)) {
      return;
    }

    // "Warranty-Check" becomes the option "shortcut_Warranty_Check".
    String name = nameEn.replaceAll("-", "_");
    // track
    AnalyticsMonitor.getInstance().uploadClickEvent("home_page_feature",
      new HashMap<String, String>() {
        {
          put("option", "shortcut_" + name);
        }
      });
  }
}
