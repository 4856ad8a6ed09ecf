// Stand-in for Banner 1.x's BackgroundToForegroundTransformer, which is not served here: the next page grows from the back.
package com.youth.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class BackgroundToForegroundTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        float scale = Math.min(position < 0 ? 1f : Math.abs(1f - position), 1f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setTranslationX(position < 0 ? page.getWidth() * position : -page.getWidth() * position * 0.25f);
    }
}
