/*
 * Plays a help video, with its title, a linked description and a feedback view beneath the player.
 * setupViews reads the SolutionInfo from the intent and prepares the toolbar and player settings.
 * It then either binds the content at once or fetches the detail through a lazily created
 * presenter, whose onDetailLoaded fills in the same object. bindContent configures the player and
 * starts it when storage permissions are held; otherwise the permission result starts it, with
 * caching enabled only if granted. A load error offers to close the screen or retry the fetch.
 */
package com.lenovo.serviceit.ui.selfhelp.content.fragment;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.selfhelp.content.view.FeedbackView;
import com.lenovo.serviceit.ui.widget.span.LeSchemUrlSpan;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import unnamed.AlertDialogBuilder;
import unnamed.ApiError;
import unnamed.CacheManager;
import unnamed.ExoPlayerManager;
import unnamed.PermissionChecker;
import unnamed.PlayerManagerFactory;
import unnamed.SolutionInfo;
import unnamed.StatusBarHelper;
import unnamed.VideoCacheFactory;
import unnamed.VideoDetail;
import unnamed.VideoPlayView;
import unnamed.VideoPlayerConfig;
import unnamed.VideoPresenter;

public class VideoPlayActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> implements VideoPlayView {
    public TextView titleView;
    public TextView contentTitleView;
    public Toolbar toolbar;
    public SolutionInfo video;

    public VideoPresenter presenter;
    public StandardGSYVideoPlayer player;
    /**
     * Built once here, configured in setupPlayer and exposed through getPlayerConfig.
     */
    public VideoPlayerConfig playerConfig = new VideoPlayerConfig();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_play;
    }

    @Override
    public StandardGSYVideoPlayer getPlayer() {
        return player;
    }

    @Override
    public boolean isActionBarEnabled() {
        return true;
    }

    @Override
    public boolean isFullscreenEnabled() {
        return false;
    }

    @Override
    public void onCreateExtra(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setTransparent(com.lenovo.serviceit.ui.selfhelp.content.fragment.VideoPlayActivity.this);
        setupViews();
    }

    @Override
    public void onViewReady(View root) {
    }

    @Override
    public void onStartExtra() {
    }

    @Override
    public void onResumeExtra() {
    }

    @Override
    public void logEvent(String action, Object... params) {
        super.logEvent(action, params);
    }

    /**
     * Needs the intent to carry a SolutionInfo under EXTRA_VIDEO. A body that is already present
     * is shown immediately; otherwise only the doc id is used to fetch the detail.
     */
    public final void setupViews() {
        video = (SolutionInfo) getIntent().getSerializableExtra("EXTRA_VIDEO");

        ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_view);

        player = (StandardGSYVideoPlayer) findViewById(R.id.video_player);
        toolbar = (Toolbar) findViewById(R.id.title_bar);
        titleView = (TextView) bindView(R.id.tvTitle);

        setSupportActionBar(toolbar);
        // The action bar title is left empty because the toolbar's tvTitle view shows the video
        // title instead.
        getSupportActionBar().setTitle("");

        // The cache class, player class and show type are set through static calls before
        // setupPlayer can start any playback.
        VideoCacheFactory.setCacheClass(CacheManager.class);
        PlayerManagerFactory.setPlayerClass(ExoPlayerManager.class);
        GSYVideoType.setShowType(4);
        // The player's built-in title and back button are hidden; the toolbar and the navigation
        // listener from setupToolbar take their place.
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);

        contentTitleView = (TextView) findViewById(R.id.video_play_title);

        if (!TextUtils.isEmpty(video.body)) {
            bindContent();
        } else {
            loadDetail(video.docId);
        }
    }

    /**
     * Creates and attaches the presenter only once. The retry button in showError calls this again
     * and reuses the same presenter.
     */
    public final void loadDetail(String docId) {
        if (presenter == null) {
            presenter = new VideoPresenter();
            presenter.attachView(this);
        }

        presenter.fetchVideoDetail(docId);
    }

    /**
     * Runs only once video.body is known, either from the intent or after onDetailLoaded.
     * setupPlayer runs first and may start playback or request permissions, while the text views
     * are filled either way.
     */
    public final void bindContent() {
        setupPlayer();
        FeedbackView feedbackView = (FeedbackView) findViewById(R.id.feedback);
        feedbackView.setContent(video);

        TextView contentView = (TextView) findViewById(R.id.video_play_content);
        // LinkMovementMethod lets any clickable spans in the text respond to taps. The colour
        // parsed from #009DD9 is passed to LeSchemUrlSpan.create together with the body.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(LeSchemUrlSpan.create(video.body, Color.parseColor("#009DD9")));

        contentTitleView.setText(video.title);
        titleView.setText(video.title);
    }

    @TargetApi(23)
    public final void setupPlayer() {
        playerConfig.setUrl(video.URL)
                .setVideoTitle(video.title)
                .setFullHideActionBar(false)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);

        // Caching while playing is enabled only when both storage permissions are held. Otherwise
        // playback waits for onRequestPermissionsResult with request code 0.
        if (PermissionChecker.hasPermissions(this,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            playerConfig.setCacheWithPlay(true);

            initVideo();
            player.startPlayLogic();
        } else {
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        }
    }

    @Override
    public VideoPlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation helper is disabled after each configuration change, as it also is in
        // onPause.
        orientationUtils.setEnable(false);
    }

    @Override
    public void setupToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
        }
    }

    /**
     * Copies the body, business unit, URL and title from the fetched detail into video, so
     * bindContent, the player URL and the feedback view all read the loaded values.
     */
    @Override
    public void onDetailLoaded(VideoDetail detail, SolutionInfo info) {
        video.body = detail.Body;
        video.BusinessUnit = detail.BusinessUnit;
        video.URL = detail.URL;
        video.title = detail.Title;

        bindContent();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Playback starts whether or not permission was granted. Only grantResults[0], the read
        // permission, decides whether caching while playing is switched on, and an empty result
        // array plays without caching.
        if (requestCode == 0) {
            if (grantResults != null && grantResults.length != 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                playerConfig.setCacheWithPlay(true);
            }

            initVideo();
            player.startPlayLogic();
        }
    }

    @Override
    public void showError(ApiError error) {
        // Shows a confirm dialog with the network-error title and message. One listener finishes
        // the activity and the other retries loadDetail with the same doc id.
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.showConfirm(getString(R.string.network_error),
                getString(R.string.network_error_content),
                null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadDetail(video.docId);
                    }
                });
    }
}
