/*
 * Abstract binding for the video play layout, holding a nested binding for the default background
 * plus the empty view, feedback view, scroll view, title and content text views, and the video
 * player. A subclass builds or finds each of these and passes them to the constructor. The
 * constructor forwards the component, root and local field count to ViewDataBinding, then stores
 * each value once in a final field.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.support.feedback.FeedbackView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class FragmentVideoPlayBinding extends ViewDataBinding {
    /**
     * Holds a binding object that wraps the default background view, not the view itself.
     */
    @NonNull
    public final SplitContentSideDefaultBackgroundBinding defaultBackground;
    @NonNull
    public final EmptyViewStub emptyView;
    @NonNull
    public final FeedbackView feedback;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvVideoTitle;
    @NonNull
    public final TextView tvVideoContent;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    public FragmentVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SplitContentSideDefaultBackgroundBinding defaultBackground
        , EmptyViewStub emptyView
        , FeedbackView feedback
        , ScrollView scrollView
        , TextView tvVideoTitle
        , TextView tvVideoContent
        , StandardGSYVideoPlayer videoPlayer
    ) {
        // The base is initialised before any field is assigned, so each final field is set exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultBackground = defaultBackground;
        this.emptyView = emptyView;
        this.feedback = feedback;
        this.scrollView = scrollView;
        this.tvVideoTitle = tvVideoTitle;
        this.tvVideoContent = tvVideoContent;
        this.videoPlayer = videoPlayer;
    }


}
