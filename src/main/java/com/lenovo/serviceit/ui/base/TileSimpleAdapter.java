/*
 * Binds TileItem entries to a button layout that shows a name and a picture, and optionally opens
 * each tile through ProductNavigator when it is tapped.
 */
package com.lenovo.serviceit.ui.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import unnamed.ProductNavigator;
import unnamed.TileItem;
import unnamed.ImageOptions;
import unnamed.DefaultProviderRegistry;

public class TileSimpleAdapter extends BaseQuickAdapter<TileItem, BaseViewHolder>
{

   /**
    * When false, convert attaches no click listener, and rows bound while it was true keep the
    * listener they already have.
    */
   public boolean clickEnabled = true;

   public TileSimpleAdapter()
   {
      super(R.layout.view_btn_layout, null);
   }

   @Override
   public void convert(@NonNull BaseViewHolder helper, TileItem item)
   {
      helper.setText(R.id.tv_fun_desc, item.getName());
      String imageUrl = item.getImageUrl();
      // A null or empty URL falls back to the item's drawable resource; otherwise the URL is
      // loaded, with the stub drawable passed for both image options.
      if (TextUtils.isEmpty(imageUrl))
         helper.setImageResource(R.id.iv_pic, item.getImageResId());
      else
         DefaultProviderRegistry.getInstance().loadImage((ImageView) helper.getView(R.id.iv_pic), imageUrl, new ImageOptions.ImageOptionsBuilder(R.drawable.ic_image_stub_p, R.drawable.ic_image_stub_p));

      if (clickEnabled)
      {
         helper.itemView.setOnClickListener(new View.OnClickListener()
         {
            @Override
            public void onClick(View v)
            {
               ProductNavigator.open(v.getContext(), item);
            }
         });
      }
   }
}
