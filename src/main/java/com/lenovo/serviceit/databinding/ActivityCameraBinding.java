/*
 * Inflates activity_camera and exposes its five required child views, plus the RelativeLayout
 * root: a message text, a title text, the camera preview surface and the yes and no buttons.
 * inflate hands the root to bind, which looks up each view by id and either returns a complete
 * binding or throws if any view is absent. As a result, every field is non-null once the
 * constructor runs.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.AutoFitTextureView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView hardCameraActivityMessage;

  @NonNull
  public final AutoFitTextureView hardCameraSurface;

  @NonNull
  public final TextView hardCameraActivityTitle;

  @NonNull
  public final Button hardwareCameraNo;

  @NonNull
  public final Button hardwareCameraYes;

  public ActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hardCameraActivityMessage, @NonNull AutoFitTextureView hardCameraSurface,
      @NonNull TextView hardCameraActivityTitle, @NonNull Button hardwareCameraNo,
      @NonNull Button hardwareCameraYes) {
    this.rootView = rootView;
    this.hardCameraActivityMessage = hardCameraActivityMessage;
    this.hardCameraSurface = hardCameraSurface;
    this.hardCameraActivityTitle = hardCameraActivityTitle;
    this.hardwareCameraNo = hardwareCameraNo;
    this.hardwareCameraYes = hardwareCameraYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects; adding it
    // to the parent is done separately.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view;
    // lookups run in field order and the first absent view is the one reported.
    missingId: {
      id = R.id.hard_camera_activity_message;
      // findChildViewById searches the root's descendants, not the root itself.
      TextView hardCameraActivityMessage = ViewBindings.findChildViewById(rootView, id);
      if (hardCameraActivityMessage == null) {
        break missingId;
      }

      id = R.id.hard_camera_surface;
      AutoFitTextureView hardCameraSurface = ViewBindings.findChildViewById(rootView, id);
      if (hardCameraSurface == null) {
        break missingId;
      }

      id = R.id.hard_camera_activity_title;
      TextView hardCameraActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (hardCameraActivityTitle == null) {
        break missingId;
      }

      id = R.id.hardware_camera_no;
      Button hardwareCameraNo = ViewBindings.findChildViewById(rootView, id);
      if (hardwareCameraNo == null) {
        break missingId;
      }

      id = R.id.hardware_camera_yes;
      Button hardwareCameraYes = ViewBindings.findChildViewById(rootView, id);
      if (hardwareCameraYes == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ActivityCameraBinding((RelativeLayout) rootView, hardCameraActivityMessage,
          hardCameraSurface, hardCameraActivityTitle, hardwareCameraNo, hardwareCameraYes);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
