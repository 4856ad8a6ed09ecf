/*
 * Shortcut tile that shows a name and an icon and opens a TileItem's destination when tapped.
 * Three setters fill it from a local drawable, an animated GIF URL or a network image URL, and
 * each one also replaces the tile's click listener. Every tap goes through openShortcut. That
 * method routes Lena chat links to ServiceNavigator and all other items to ProductNavigator, then
 * uploads a "home_page_feature" event tagged with featureName, which is the view's first styled
 * attribute.
 */
package com.lenovo.serviceit.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.LayoutQuickEnterBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;

import unnamed.ArcViewAttrs;
import unnamed.DefaultProviderRegistry;
import unnamed.DeepLink;
import unnamed.ImageOptions;
import unnamed.Logger;
import unnamed.ProductNavigator;
import unnamed.ServiceNavigator;
import unnamed.TileItem;

/**
 * Quick shortcut entrance
 */
public class HomeQuickEnterView extends LinearLayoutCompat {
    public Context context;
    public LayoutQuickEnterBinding binding;
    /**
     * Null when the attribute is not set in XML; it is then logged and sent as a null option.
     */
    public final String featureName;

    public HomeQuickEnterView(@NonNull Context context) {
        this(context, null);
    }

    public HomeQuickEnterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs, ArcViewAttrs.HomeQuickEnterView, 0, 0);
        featureName = arr.getString(0);
        arr.recycle();
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with this view as parent attaches the layout and returns this view itself,
        // which is what the binding wraps.
        binding = LayoutQuickEnterBinding.bind(View.inflate(context, R.layout.layout_quick_enter, this));
    }

    public void clearTitle() {
        binding.quickName.setText("");
    }

    public View getContentView() {
        return binding.contentLayout;
    }

    public void setData(final TileItem item) {
        binding.quickName.setText(item.getName());
        // Only the item's local drawable id is used; an id that does not resolve makes getDrawable
        // throw.
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), item.getImageResId(), null);
        binding.quickIcon.setImageDrawable(drawable);
        binding.getRoot().setOnClickListener(v -> onDataClick(item, v));
    }

    public void setGifData(final TileItem item) {
        binding.quickName.setText(item.getName());
        ImageOptions.ImageOptionsBuilder builder = new ImageOptions.ImageOptionsBuilder(
                -1, -1, true, Integer.MAX_VALUE);

        DefaultProviderRegistry.getInstance().loadGif(binding.quickIcon, item.getImageUrl(), builder);
        binding.getRoot().setOnClickListener(v -> onGifClick(item, v));
    }

    public void setNetData(final TileItem item) {
        binding.quickName.setText(item.getName());
        // TextUtils.isEmpty also covers a null URL. Without a URL, the local id is used unless it
        // equals ResourcesCompat.ID_NULL (0), so an item with no URL and no id shows
        // ic_image_stub_s.
        if (TextUtils.isEmpty(item.getImageUrl())) {
            binding.quickIcon.setImageResource(item.getImageResId() != ResourcesCompat.ID_NULL
                    ? item.getImageResId() : R.drawable.ic_image_stub_s);
        } else {
            ImageOptions.ImageOptionsBuilder builder = new ImageOptions.ImageOptionsBuilder(
                    R.drawable.shape_block_gray, R.drawable.ic_image_stub_s);
            DefaultProviderRegistry.getInstance().loadImage(binding.quickIcon, item.getImageUrl(), builder);
        }

        binding.getRoot().setOnClickListener(v -> onNetClick(item, v));
    }

    /**
     * All three handlers ignore the tapped view and open the item the same way; they differ only
     * in which setter installed them.
     */
    public final void onDataClick(final TileItem item, final View v) {
        openShortcut(item);
    }

    public final void onGifClick(final TileItem item, final View v) {
        openShortcut(item);
    }

    public final void onNetClick(final TileItem item, final View v) {
        openShortcut(item);
    }

    public final void openShortcut(final TileItem item) {
        Logger.log("shortcut:" + featureName);
        DeepLink deepLink = new DeepLink(item);
        // The DeepLink is built from the item only to pick the route; Lena chat links pass the
        // fixed source "home_shortcut" instead of the item.
        if (deepLink.isLenaChatLink()) {
            ServiceNavigator.openLenaUrl(context, "home_shortcut");
        } else {
            ProductNavigator.open(context, item);
        }
        AnalyticsMonitor.getInstance().uploadClickEvent(
                "home_page_feature",
                new HashMap<String, String>() {{
                    put("option", featureName);
                }});
    }
}
