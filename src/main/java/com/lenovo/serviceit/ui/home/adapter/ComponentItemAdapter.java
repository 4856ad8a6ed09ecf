/*
 * Binds one ComponentItem per home list row: an image loaded from its URL or a stub, a heading
 * rendered from HTML, and a plain text title.
 */
package com.lenovo.serviceit.ui.home.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.shimmer.BaseShimmerQuickAdapter;

import unnamed.ArrayUtils;
import unnamed.ComponentItem;
import unnamed.ImageLoader;
import unnamed.ImageOptions;

public class ComponentItemAdapter extends BaseShimmerQuickAdapter<ComponentItem, BaseViewHolder> {

    public ComponentItemAdapter(Context context) {
        // Passing null starts the adapter with no rows; the context is stored on the base class.
        super(R.layout.home_list_item, null);

        mContext = context;
    }

    @Override
    public void convert3(BaseViewHolder helper, ComponentItem item) {
        String imgUrl = item.getImageUrl();
        // Without a URL the stub is set directly and no load starts; otherwise the loader gets the
        // gray block shape and the same stub as its options.
        if (TextUtils.isEmpty(imgUrl)) {
            helper.setImageResource(R.id.image, R.mipmap.ic_image_stub_p);
        } else {
            ImageLoader.getInstance().load((ImageView) helper.getView(R.id.image),
                    imgUrl, new ImageOptions.Simple(R.drawable.shape_block_gray, R.mipmap.ic_image_stub_p));
        }

        // The name is rendered as HTML. An empty name or text clears the field.
        if (!ArrayUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tvHeadTxt, Html.fromHtml(item.getName()));
        } else {
            helper.setText(R.id.tvHeadTxt, "");
        }
        // Both texts are always set, even to empty, so a recycled row never keeps another item's
        // text.
        if (!ArrayUtils.isEmpty(item.getTxt())) {
            helper.setText(R.id.title, item.getTxt());
        } else {
            helper.setText(R.id.title, "");
        }

    }
}
