/*
 * Binds one card of a staggered grid: an image sized from the item's width and height, plus
 * optional title and description texts. A click opens the item and reports an analytics click
 * event. Type 1 items never show text; for other items, each text view appears only when its text
 * is non-empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemStaggeredViewBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;

public class StaggeredItemProvider extends ItemBinder<ImageSize> {
    @Override
    public int getLayoutId() {
        return R.layout.item_staggered_view;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder) {
        // A null item leaves the row as it was, so it may still show a recycled item's content.
        if(data==null){
            return;
        }
        ItemStaggeredViewBinding staggeredViewBinging = ItemStaggeredViewBinding.bind(baseViewHolder.itemView);
        BannerView bannerView = new BannerView(staggeredViewBinging.getRoot());
        // A new BannerView is built around the root on each bind, with radius 32.
        bannerView.setRadius(32.0F);

       if(data.getType()==1){
           staggeredViewBinging.llText.setVisibility(View.GONE);
       }else{

           // Both texts empty hides the whole text block; e.g. a heading with no name shows only
           // the title.
           if(TextUtils.isEmpty(data.getHeadingTxt()) && TextUtils.isEmpty(data.getName())){
               staggeredViewBinging.llText.setVisibility(View.GONE);
           }else {
               staggeredViewBinging.tvTitle.setVisibility(TextUtils.isEmpty(data.getHeadingTxt()) ? View.GONE : View.VISIBLE);
               staggeredViewBinging.tvDesc.setVisibility(TextUtils.isEmpty(data.getName()) ?View.GONE:View.VISIBLE);
               staggeredViewBinging.llText.setVisibility(View.VISIBLE);
               staggeredViewBinging.tvTitle.setText(data.getHeadingTxt());
               staggeredViewBinging.tvDesc.setText(data.getName());
           }
        }

        // The image view takes the item's width and height as given, so the card's shape follows
        // the item rather than the loaded picture.
        staggeredViewBinging.ivTopPic.getLayoutParams().width = data.getWidth();
        staggeredViewBinging.ivTopPic.getLayoutParams().height = data.getHeight();

        // Without a URL a local resource is shown, falling back to the stub image when the
        // resource id is 0.
        if(TextUtils.isEmpty(data.getImageUrl())){
            staggeredViewBinging.ivTopPic.setImageResource(data.getImageResId()!=0?data.getImageResId():R.drawable.ic_image_stub_s);
        }else {
            // Remote images are shown without transformation, with a gray block while loading and
            // the stub on failure, and both source and result are kept in the disk cache.
            Glide.with(staggeredViewBinging.ivTopPic.getContext())
                    .load(data.getImageUrl())
                    .placeholder(R.drawable.shape_block_gray)
                    .error(R.drawable.ic_image_stub_s)
                    .dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(staggeredViewBinging.ivTopPic);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper) {
        ProductNavigator.open(helper.itemView.getContext(),data);
        trackItemClick(data);
    }

    /**
     * Sends the item's option and source as parameters of a fixed click event name.
     */
    public final void trackItemClick(ImageSize item){
        //upload data
        HashMap<String,String> eventParams = new HashMap<String,String>(){{
            put("option",item.getOption());
            put("source",item.getSource());
        }};
        AnalyticsMonitor.getInstance().uploadClickEvent("jp_home_page_ecom_feature",eventParams);
    }
}
