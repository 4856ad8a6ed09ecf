/*
 * Builds the guide pager's pages and plays their animated images. initPages must run first: it
 * inflates one page per entry in guideGifTexts, sets each caption, loads the first page's GIF,
 * starts every caption's entry animation, and then hands the same page list to a GuideAdapter.
 * startGifAt later reads that shared pageViews list to load the GIF for page i and replay its
 * caption animation.
 */
package com.lenovo.serviceit.ui.start.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageOptions;
import unnamed.DefaultProviderRegistry;

public class GifViewPager extends ViewPager {

    /**
     * Caption string resources, one per page; the array length sets both how many pages are built
     * and the adapter's page count.
     */
    public static int[] guideGifTexts =
            new int[]{R.string.guide_gif_1, R.string.guide_gif_2,
                    R.string.guide_gif_3};
    public GuideAdapter adapter;
    public List<View> pageViews;
    public LayoutInflater inflater;
    public Context context;

    public GifViewPager(Context context) {
        this(context, null);
    }

    public GifViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // The inflater is kept so that initPages can build page views without a parent container.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Calling this before initPages fails because pageViews is still null, and i must be a valid
     * index into pageViews. For example, i = 2 loads "gif_splash_2.gif" from assets into that
     * page's iv_gif and restarts its tv_alert animation.
     */
    public void startGifAt(int i) {
        View view = pageViews.get(i);
        ImageView gifImg = (ImageView) view.findViewById(R.id.iv_gif);
        TextView tvAlert = (TextView) view.findViewById(R.id.tv_alert);

        DefaultProviderRegistry.getInstance()
                .loadFromAssets(gifImg, "gif_splash_" + i + ".gif",
                        ImageOptions.ImageOptionsBuilder.defaults());
        tvAlert.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.guide_alert_text_in));
    }

    public void initPages() {
        // With three pages, a limit of 3 keeps every page attached, so the adapter never removes a
        // page while the user swipes.
        setOffscreenPageLimit(3);
        pageViews = new ArrayList<>();
        for (int i = 0; i < guideGifTexts.length; i++) {
            View view = inflater.inflate(R.layout.guide_pager_view, null);
            ImageView gifImg = (ImageView) view.findViewById(R.id.iv_gif);
            TextView tvAlert = (TextView) view.findViewById(R.id.tv_alert);
            tvAlert.setText(guideGifTexts[i]);
            pageViews.add(view);

            // Only page 0 gets its GIF here because it is the first page shown; other pages get
            // theirs through startGifAt.
            if (i == 0) {
                DefaultProviderRegistry.getInstance()
                        .loadFromAssets(gifImg, "gif_splash_" + i + ".gif",
                                ImageOptions.ImageOptionsBuilder.defaults());
            }
            tvAlert.startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.guide_alert_text_in));
        }

        adapter = new GuideAdapter(context, guideGifTexts, this, pageViews);
        setAdapter(adapter);
    }


}
