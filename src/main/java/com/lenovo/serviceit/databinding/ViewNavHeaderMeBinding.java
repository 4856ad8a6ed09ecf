/*
 * Declares the typed view fields for the view_nav_header_me layout, plus static helpers that bind
 * an already inflated view to them. bindView supplies the default binding component and delegates
 * to bindViewWithComponent. That method asks ViewDataBinding.bind for the binding registered for
 * R.layout.view_nav_header_me.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.CircleImageView;

public abstract class ViewNavHeaderMeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imaUserGuide;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CircleImageView ivHeadshot;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvSigninStatus;

  public ViewNavHeaderMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, android.widget.ImageView imaUserGuide, CircleImageView ivHeadshot,
            TextView tvEmail, TextView tvSigninStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.imaUserGuide = imaUserGuide;
    this.ivHeadshot = ivHeadshot;
    this.tvEmail = tvEmail;
    this.tvSigninStatus = tvSigninStatus;
  }

  public static ViewNavHeaderMeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNavHeaderMeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of R.layout.view_nav_header_me, since bind picks
    // the binding class by that layout id.
    return (ViewNavHeaderMeBinding) bind(bindingComponent, view, R.layout.view_nav_header_me);
  }
}
