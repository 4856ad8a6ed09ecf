/*
 * Binds one service option row: the icon, title and short description come from the ServiceItem,
 * and a click handler opens the item according to its link type and records an analytics click. A
 * row whose English title is "Support Call Back" also posts a GuideEvent carrying its root layout
 * over EventBus. That event waits for a view post and then a further 300 ms. The level field, set
 * from outside, selects which icon lookup is used.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemServiceOptionChildBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;
import java.util.Map;
import de.greenrobot.event.EventBus;

public class ServiceOptionChildAdapter extends ItemBinder<ServiceItem> {

    /**
     * A value of 6 selects the item-based icon, and any other value uses the sub-category icon.
     */
    public int level;
    /**
     * Set by ItemListBuilder on the call back row while the guide is active.
     */
    public boolean guideTarget;

    public static void postGuideEvent(ItemServiceOptionChildBinding binding) {
        // Only the row's root layout and fixed flags go into the event.
        GuideEvent guideEvent = new GuideEvent(null, 0, false, true, binding.rootLayout);
        EventBus.getDefault().post(guideEvent);
    }

    public static void postGuideEventDelayed(ItemServiceOptionChildBinding binding) {
        // new Handler() binds to the current thread's looper. This runs from a view post, so the
        // delayed event is sent on the UI thread.
        new Handler().postDelayed(() -> postGuideEvent(binding), 300);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isGuideTarget() {
        return guideTarget;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_service_option_child;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder) {
        ItemServiceOptionChildBinding binding = DataBindingUtil.bind(holder.itemView);
        // bind returns null when the view has no matching binding, and the row is then left as it
        // is.
        if (binding == null) {
            return;
        }
        // here, set image
        int iconRes;
        if (level == 6) {
            iconRes = IconMapper.getItemIcon(item);
        } else {
            iconRes = IconMapper.getSubCategoryIcon(item.getSubId());
        }
        Context context = binding.getRoot().getContext();
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), iconRes, null);
        binding.ivContentIcon.setImageDrawable(drawable);
        binding.tvTitle.setText(item.getName());
        binding.tvBody.setText(item.getShortDescription());
        if ("Support Call Back".equals(item.getTitleEn())) {
            // The view post runs after the pending layout work, and only then does the 300 ms
            // delay start.
            binding.rootLayout.post(() -> postGuideEventDelayed(binding));
        }
        // A new listener replaces the old one each time a recycled row is bound.
        binding.getRoot().setOnClickListener(view -> onItemClick(context, view));
    }

    public final void onItemClick(Context context, View view) {
        // When a click is refused here, the analytics event is skipped too.
        if (!KeyboardUtil.isClickAllowed()) {
            return;
        }
        // Link types are compared without regard to case. RichText and Hover open the HTML
        // content, and QRcode passes the URL to openQrCode. Anything else, including a null link
        // type, opens the URL as a tile with a contact-us promo appended.
        if ("RichText".equalsIgnoreCase(item.getLinkType()) || "Hover".equalsIgnoreCase(item.getLinkType())) {
            ServiceNavigator.openRichText(context, item.getName(), item.getHtmlContent());
        } else if ("QRcode".equalsIgnoreCase(item.getLinkType())) {
            AppUtils.openQrCode(item.getUrl());
        } else {
            TileItem tileItem = new TileItem();
            tileItem.setName(item.getName());
            tileItem.setUrl(PromoUrlUtils.appendContactUsPromo(item.getUrl()));
            ProductNavigator.open(context, tileItem);
        }
        // The analytics event is sent after whichever branch ran.
        Map<String, String> map = new HashMap<>();
        map.put("source", "service");
        map.put("option", item.getTitleEn());
        AnalyticsMonitor.getInstance().uploadClickEvent("service_second_level_item", map);
    }
}
