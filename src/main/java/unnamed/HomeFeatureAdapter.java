/*
 * Binds one ServiceEntry to a home feature list row and handles taps on it. convert fills the
 * image, heading and title views from the item and hides either text view when its value is empty.
 * onItemClick logs an analytics click, then navigates using the entry's tile item. Both methods do
 * nothing while the bound item is null, and lastClickTime throttles taps.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.HomeListItemV2Binding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;

public class HomeFeatureAdapter extends ItemBinder<ServiceEntry> {
    public long lastClickTime;

    /** True for a second tap within 500 ms of the last one. */
    public final boolean isRepeatedClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean repeated = now - lastClickTime < 500;
        // The stamp is updated even on repeated taps, so taps at 1000, 1300 and 1900 ms give
        // false, true, false: the third tap is measured from 1300, not from 1000.
        lastClickTime = now;
        return repeated;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.home_list_item_v2;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper) {
        if (item == null) {
            return;
        }
        HomeListItemV2Binding binding = HomeListItemV2Binding.bind(helper.getConvertView());
        String imageUrl = item.getImageUrl();
        new BannerView(binding.image).setRadius(20.0F);
        if (TextUtils.isEmpty(imageUrl)) {
            helper.setImageResource(com.rey.material.R.id.image, R.drawable.ic_image_stub_p);
        } else {
            DefaultProviderRegistry.getInstance().loadImage((ImageView) helper.getView(com.rey.material.R.id.image), imageUrl,
                    new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_p));
        }

        String serviceTitle = item.getName();
        if (TextFormatUtils.anyEmpty(serviceTitle)) {
            helper.setVisible(R.id.tvHeadTxt, false);
        } else {
            helper.setVisible(R.id.tvHeadTxt, true);
            // The text is parsed as HTML, so markup in the name is rendered rather than shown
            // literally.
            helper.setText(R.id.tvHeadTxt, Html.fromHtml(serviceTitle));
        }
        String title = item.getTxt();
        if (TextFormatUtils.anyEmpty(title)) {
            helper.setVisible(butterknife.R.id.title, false);
        } else {
            helper.setVisible(butterknife.R.id.title, true);
            helper.setText(butterknife.R.id.title, Html.fromHtml(title));
        }
    }


    @Override
    public void onItemClick(BaseViewHolder view) {
        // The repeat check runs before the URL check, so a tap on an item with an empty URL still
        // moves the click timer forward.
        if (item == null || isRepeatedClick() || TextUtils.isEmpty(item.getUrl())) {
            return;
        }
        HashMap<String, String> hashBundle = new HashMap<String, String>() {
            {
                // Spaces in the group name become underscores; for example, a group named Top
                // Deals gives promotion_Top_Deals.
                put("option", "promotion_" + item.getGroupName().replaceAll(" ", "_"));
            }
        };
        AnalyticsMonitor.getInstance().uploadClickEvent("home_page_feature", hashBundle);
        ProductNavigator.navigate(view.itemView.getContext(), item.toTileItem());
    }
}
