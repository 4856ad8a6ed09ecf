/*
 * Single-video screen: initView titles the screen and places a VideoPlayFragment in the content
 * area with the intent's Content, and initData has nothing to do.
 */
package com.lenovo.serviceit.support.knowledge.video;

import android.os.Bundle;

import com.lenovo.serviceit.R;

import dagger.hilt.internal.UnsafeCasts;
import unnamed.Content;
import unnamed.MainActivityBase;
import unnamed.PageInjector;

/**
 * Plays one video (ServiceNavigator.openVideo): hosts a VideoPlayFragment with the video of the
 * EXTRA_VIDEO extra, titled with the video's title.
 */
public class VideoPlayActivity extends MainActivityBase {

    @Override
    public void inject() {
        // The injected flag makes repeated inject calls inject only once per instance.
        if (!injected) {
            injected = true;
            ((PageInjector) generatedComponent()).injectVideoPlay((VideoPlayActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void initView() {
        Content video = (Content) getIntent().getSerializableExtra("EXTRA_VIDEO");
        // A missing video or a missing title falls back to the Videos menu label.
        setTitle(video == null || video.title == null ? getString(R.string.left_menu_videos) : video.title);
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // added only when none is there.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            VideoPlayFragment fragment = new VideoPlayFragment();
            Bundle args = new Bundle();
            // A missing extra passes null, which VideoPlayFragment treats as having no argument
            // video.
            args.putSerializable("EXTRA_VIDEO", video);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void initData() {
    }
}
