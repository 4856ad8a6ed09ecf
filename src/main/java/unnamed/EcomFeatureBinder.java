/*
 * Binds a TileItem to a button-style list cell and handles taps on it. If the saved locale key
 * lowercases to "ja&jp", the cell shows the heading text and the circle icon; otherwise it shows
 * the name and the quick icon. A tap navigates through ProductNavigator and then logs an analytics
 * click.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewBtnLayoutBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;

public class EcomFeatureBinder extends ItemBinder<TileItem> {

    @Override
    public int getLayoutResId() {
        return R.layout.view_btn_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper) {
        // item comes from ItemBinder; when it is null the cell keeps its previous content.
        if (item == null) return;

        boolean isJa = TextUtils.equals(LocaleStorage.getLocaleKey().toLowerCase(), "ja&jp");

        ViewBtnLayoutBinding viewBtnLayoutBinding = ViewBtnLayoutBinding.bind(helper.itemView);
        viewBtnLayoutBinding.quickName.setText(isJa ? item.getHeadingTxt() : item.getName());
        viewBtnLayoutBinding.quickIcon.setVisibility(isJa ? View.GONE : View.VISIBLE);
        viewBtnLayoutBinding.circleIcon.setVisibility(isJa ? View.VISIBLE : View.GONE);

        // With no image URL, the item's resource id is used, or ic_image_stub_s when that id is 0.
        // With a URL, the same icon loads it, passing shape_block_gray and ic_image_stub_s to
        // ImageOptionsBuilder.
        if (TextUtils.isEmpty(item.getImageUrl())) {
            if (isJa) {
                int stubRes = item.getImageResId() != 0 ? item.getImageResId() : R.drawable.ic_image_stub_s;
                viewBtnLayoutBinding.circleIcon.setImageResource(stubRes);
            } else {
                int stubRes = item.getImageResId() != 0 ? item.getImageResId() : R.drawable.ic_image_stub_s;
                viewBtnLayoutBinding.quickIcon.setImageResource(stubRes);
            }
        } else {
            DefaultProviderRegistry.getInstance().loadImage(isJa ? viewBtnLayoutBinding.circleIcon : viewBtnLayoutBinding.quickIcon,
                    item.getImageUrl(), new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s));
        }
    }

    @Override
    public void onItemClick(BaseViewHolder helper) {
        ProductNavigator.navigate(helper.itemView.getContext(), item);
        trackClick(item);
    }


    private void trackClick(TileItem item) {
        // Anonymous HashMap subclass (double-brace initialisation) that captures item; the
        // "option" and "source" values may be null.
        HashMap<String, String> params = new HashMap<String, String>() {{
            put("option", item.getOption());
            put("source", item.getSource());
        }};
        AnalyticsMonitor.getInstance().uploadClickEvent("jp_home_page_ecom_feature", params);
    }
}
