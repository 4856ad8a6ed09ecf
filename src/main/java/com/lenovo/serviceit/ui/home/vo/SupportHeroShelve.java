/*
 * A hero carousel whose clicks are routed by the clicked image's type string. "Video" opens a
 * video by hero id, "KB" opens a solution detail page, and any other value opens the image's URL
 * as a web page titled with its heading.
 */
package com.lenovo.serviceit.ui.home.vo;

import android.content.Context;
import android.os.Bundle;

import unnamed.Navigator;
import unnamed.PageType;
import unnamed.HeroImage;
import unnamed.SolutionInfo;

public class SupportHeroShelve extends HeroTilesShelves {
     @Override
    public void onBannerClick(int position) {
        if (data == null) {
            return;
        }
        HeroImage image = data.get(position);
        String strType = image.getStrType();
        // strType must be non-null, because equals is called on it. The comparison is
        // case-sensitive.
        if (strType.equals("Video")) {
            Navigator.openVideo(banner.getContext(), image.getHeroId(), image.getHeadingTxt());
        } else if (strType.equals("KB")) {
            openSolutionDetail(banner.getContext(), image);
        } else if (strType.equals("External")) {
            Navigator.openWebPage(banner.getContext(), image.getUrl(), image.getHeadingTxt());
        } else {
            Navigator.openWebPage(banner.getContext(), image.getUrl(), image.getHeadingTxt());
        }
    }

    /**
     * Wraps the hero id as docId and the heading as title in a SolutionInfo, which is passed to
     * the solution detail page under "EXTRA_SOLUTION".
     */
    public final void openSolutionDetail(Context context, HeroImage image) {
        SolutionInfo info = new SolutionInfo();
        info.docId = image.getHeroId();
        info.title = image.getHeadingTxt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_SOLUTION", info);
        Navigator.openPage(context, info.title, PageType.SOLUTION_DETAIL, bundle);
    }
}
