/*
 * Support-video page: a video with a URL is shown and played at once, while one that has only a
 * docId is first completed through SolutionDetailPresenter, whose answer is copied into the same
 * Content and shown again. The empty view tracks the state (0 nothing to play, 1 waiting, 2 error,
 * 3 shown), and a tap on it retries showVideo with the last video. The player is paused in onPause
 * and released together with the view.
 */
package com.lenovo.serviceit.support.knowledge.video;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentVideoPlayBinding;
import com.lenovo.serviceit.support.knowledge.solution.SolutionViewModel;

import unnamed.BaseVideoHiltFragment;
import unnamed.Content;
import unnamed.LabelledValue;
import unnamed.PermissionGroup;
import unnamed.SolutionDetail;
import unnamed.SolutionDetailPresenter;
import unnamed.SolutionDetailView;

/**
 * Plays one support video with its title, description and the helpful feedback. The video comes
 * from the arguments (EXTRA_VIDEO, as VideoPlayActivity passes it) or, in the solution pages, from
 * the selected item of SolutionViewModel. A video without an address is completed from its
 * detail (ARTICLE_BASE + docId).
 */
public class VideoPlayFragment extends BaseVideoHiltFragment<FragmentVideoPlayBinding> implements SolutionDetailView {
    public PermissionGroup permissionGroup;
    public SolutionDetailPresenter presenter;
    /**
     * The video last passed to showVideo; showSolutionDetail writes the fetched fields into it.
     */
    public Content video;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_play;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The player's own title and back button are hidden; the title shows in tvVideoTitle
        // instead.
        getBinding().videoPlayer.getTitleTextView().setVisibility(View.GONE);
        getBinding().videoPlayer.getBackButton().setVisibility(View.GONE);
        getBinding().emptyView.setEmptyImageResource(R.drawable.ic_empty_page);
        getBinding().emptyView.setEmptyTitle(R.string.video_empty_content);
        // A retry reuses the last video, so a failed detail fetch is requested again.
        getBinding().emptyView.setEmptyClickListener(v -> showVideo(video));
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        // An argument video takes precedence; without one, the page follows the selection of the
        // activity's SolutionViewModel, including null when that selection is cleared.
        Content fromArgs = args == null ? null : (Content) args.getSerializable("EXTRA_VIDEO");
        if (fromArgs != null) {
            showVideo(fromArgs);
        } else {
            SolutionViewModel solutionViewModel = getActivityViewModel(SolutionViewModel.class);
            solutionViewModel.solutionData.observe(getViewLifecycleOwner(), this::showVideo);
        }
    }

    /** A null video shows the side placeholder (two panes with nothing selected). */
    public void showVideo(Content item) {
        video = item;
        if (item == null) {
            getBinding().defaultBackground.getRoot().setVisibility(View.VISIBLE);
            return;
        }
        getBinding().defaultBackground.getRoot().setVisibility(View.GONE);
        // A video with neither a URL nor a docId can be neither played nor completed, so it shows
        // type 0.
        if (TextUtils.isEmpty(item.URL)) {
            if (TextUtils.isEmpty(item.docId)) {
                getBinding().emptyView.setLayoutType(0);
                return;
            }
            // The presenter is created and attached the first time it is needed and reused for
            // later fetches.
            if (presenter == null) {
                presenter = new SolutionDetailPresenter();
                presenter.attachView(this);
            }
            presenter.fetchDetail(item.docId);
            return;
        }
        getBinding().emptyView.setLayoutType(3);
        getBinding().tvVideoTitle.setText(item.title);
        // The body is treated as HTML when present; otherwise the plain description is shown.
        getBinding().tvVideoContent.setText(TextUtils.isEmpty(item.body) ? item.description : Html.fromHtml(item.body, Html.FROM_HTML_MODE_LEGACY));
        getBinding().feedback.setContent(item);
        getBinding().videoPlayer.setUp(item.URL, false, item.title);
        getBinding().videoPlayer.startPlayLogic();
    }

    @Override
    public void showSolutionDetail(SolutionDetail detail) {
        if (detail == null || TextUtils.isEmpty(detail.URL)) {
            getBinding().emptyView.setLayoutType(0);
            return;
        }
        // Writes into the Content object itself, so an object also held elsewhere, such as the
        // selected list item, gets the URL too; the call back to showVideo then takes the playing
        // branch.
        video.URL = detail.URL;
        video.title = detail.Title;
        video.body = detail.Body;
        video.BusinessUnit = detail.BusinessUnit;
        showVideo(video);
    }

    @Override
    public void showWaitDailog() {
        getBinding().emptyView.setLayoutType(1);
    }

    @Override
    public void hideWaitDailog() {
        getBinding().emptyView.setLayoutType(3);
    }

    @Override
    public void showError(LabelledValue error) {
        getBinding().emptyView.setLayoutType(2);
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().videoPlayer.onVideoPause();
    }

    @Override
    public void onDestroyView() {
        getBinding().videoPlayer.release();
        getBinding().feedback.cleanup();
        // Cleared so that a later view attaches a fresh presenter in showVideo.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroyView();
    }
}
