// Stand-in for Banner 1.x's OnBannerListener, which is not served here (named as its callers call it).
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position: index into the images given to the banner. */
    void onBannerClick(int position);
}
