/*
 * Binds a web-detail layout rooted at a FrameLayout to typed fields for an EmptyViewStub, a
 * FakeWebView and an inner FrameLayout container. bind looks up emptyStub, fakeShimmer and
 * webContainer in that order. It throws with the resource name of the first child that is missing;
 * otherwise it casts the root and builds the binding.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.supportweb.iframe.FakeWebView;

/**
 * the type Layout webview detail binding.
 */
public final class LayoutWebviewDetailBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final EmptyViewStub emptyStub;

  @NonNull public final FakeWebView fakeShimmer;

  @NonNull public final FrameLayout webContainer;

  public LayoutWebviewDetailBinding(@NonNull FrameLayout rootView, @NonNull EmptyViewStub emptyStub,
      @NonNull FakeWebView fakeShimmer, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.fakeShimmer = fakeShimmer;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Bind layout webview detail binding.
   *
   * @param rootView the root view
   * @return the layout webview detail binding
   */
  @NonNull
  public static LayoutWebviewDetailBinding bind(@NonNull View rootView) {
    // Keeps the ID of the most recent lookup so the error path after the block can name the child
    // that was not found.
    int id;
    missingId: {
      id = R.id.emptyStub;
      EmptyViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.fakeShimmer;
      FakeWebView fakeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fakeShimmer == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // rootView and webContainer are different FrameLayouts: the root is the view passed in,
      // while the container is a child found by R.id.webContainer.
      return new LayoutWebviewDetailBinding((FrameLayout) rootView, emptyStub, fakeShimmer, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
