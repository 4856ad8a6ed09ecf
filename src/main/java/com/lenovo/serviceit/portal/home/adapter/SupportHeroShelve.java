/*
 * Reuses the hero carousel but routes taps by the banner's type string instead of through product
 * navigation and analytics. "Video" opens a video by hero id with the heading as its title. "KB"
 * opens a solution detail page. Any other type, "External" included, opens the banner URL titled
 * with its heading.
 */
package com.lenovo.serviceit.portal.home.adapter;

import android.content.Context;
import android.os.Bundle;

import unnamed.Content;
import unnamed.MessageBanner;
import unnamed.SimplePageType;
import unnamed.ServiceNavigator;

public class SupportHeroShelve extends HeroTilesShelves {

    @Override
    public void onBannerClick(int position) {
        if (data == null) {
            return;
        }
        MessageBanner messageBanner = data.get(position);
        String type = messageBanner.getStrType();
        // equals is called on the type, so getStrType must not return null.
        if (type.equals("Video")) {
            ServiceNavigator.openVideo(banner.getContext(), messageBanner.getHeroId(), messageBanner.getHeadingTxt());
            return;
        } else if (type.equals("KB")) {
            openSolutionDetail(banner.getContext(), messageBanner);
            return;
        } else if (type.equals("External")) {
        } else {
        }
        // Reached by every type other than "Video" and "KB".
        ServiceNavigator.openUrlWithTitle(banner.getContext(), messageBanner.getUrl(), messageBanner.getHeadingTxt());
    }

    /**
     * Wraps the hero id and heading in a serializable Content under EXTRA_SOLUTION, which the
     * solution detail page receives together with the heading as its title.
     */
    public final void openSolutionDetail(Context context, MessageBanner messageBanner) {
        Content content = new Content();
        content.docId = messageBanner.getHeroId();
        content.title = messageBanner.getHeadingTxt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_SOLUTION", content);
        ServiceNavigator.startSimplePageWithTitleArgs(context, content.title, SimplePageType.SOLUTION_DETAIL, bundle);
    }
}
