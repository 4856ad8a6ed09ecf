/*
 * Holds typed references to the views of the activity_le_url_view layout: a web view and its
 * container, a progress bar, a toolbar with a title, an empty-state stub and a full-screen video
 * frame. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child by id and builds the holder. If a child is absent, bind stops at the first
 * missing id and throws with that id's resource name, so a caller gets either a fully filled
 * binding or an exception.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public final class ActivityLeUrlViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout WebViewBox;

    @NonNull
    public final EmptyViewStub emptyStub;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final Toolbar titleToolBar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final FrameLayout videoFullView;

    @NonNull
    public final WebView webviewDetail;

    public ActivityLeUrlViewBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout WebViewBox, @NonNull EmptyViewStub emptyStub,
            @NonNull ProgressBar pbProgress, @NonNull Toolbar titleToolBar,
            @NonNull TextView tvTitle, @NonNull FrameLayout videoFullView,
            @NonNull WebView webviewDetail) {
        this.rootView = rootView;
        this.WebViewBox = WebViewBox;
        this.emptyStub = emptyStub;
        this.pbProgress = pbProgress;
        this.titleToolBar = titleToolBar;
        this.tvTitle = tvTitle;
        this.videoFullView = videoFullView;
        this.webviewDetail = webviewDetail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLeUrlViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLeUrlViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches the view itself; the inflater would then
        // return the parent, but here the returned view is always the layout's own root.
        View root = inflater.inflate(R.layout.activity_le_url_view, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLeUrlViewBinding bind(@NonNull View rootView) {
        int id;
        // In this labeled block id is updated before each lookup, so a break leaves id holding the
        // first missing view's id for the message below.
        missingId: {
            id = R.id.WebViewBox;
            // Searches only the children of rootView for the id, and returns null when no view
            // there has it.
            FrameLayout WebViewBox = ViewBindings.findChildViewById(rootView, id);
            if (WebViewBox == null) {
                break missingId;
            }

            id = R.id.emptyStub;
            EmptyViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
            if (emptyStub == null) {
                break missingId;
            }

            id = R.id.pb_progress;
            ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.title_tool_bar;
            Toolbar titleToolBar = ViewBindings.findChildViewById(rootView, id);
            if (titleToolBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.video_fullView;
            FrameLayout videoFullView = ViewBindings.findChildViewById(rootView, id);
            if (videoFullView == null) {
                break missingId;
            }

            id = R.id.webview_detail;
            WebView webviewDetail = ViewBindings.findChildViewById(rootView, id);
            if (webviewDetail == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; a root of any other type throws
            // ClassCastException.
            return new ActivityLeUrlViewBinding((RelativeLayout) rootView, WebViewBox, emptyStub,
                    pbProgress, titleToolBar, tvTitle, videoFullView, webviewDetail);
        }
        // getResourceName turns the numeric id into its full name, in the form package:id/name,
        // for example ending in id/webview_detail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
