/*
 * Binds a search bar layout whose root is itself a Toolbar. bind finds the EditText by
 * R.id.etSearch and the close ImageView by R.id.ivClose. The toolbar field is the root cast to
 * Toolbar rather than a child lookup. If either child is missing, bind throws a
 * NullPointerException naming that child's resource; otherwise all four references go to the
 * constructor.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;

/**
 * the type Search title layout binding.
 */
public final class SearchTitleLayoutBinding implements ViewBinding {
  @NonNull public final Toolbar rootView;

  @NonNull public final EditText searchInput;

  @NonNull public final ImageView closeIcon;

  @NonNull public final Toolbar toolbar;

  public SearchTitleLayoutBinding(@NonNull Toolbar rootView, @NonNull EditText searchInput,
      @NonNull ImageView closeIcon, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.closeIcon = closeIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Bind search title layout binding.
   *
   * @param rootView the root view
   * @return the search title layout binding
   */
  @NonNull
  public static SearchTitleLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so that after a break the error path reports the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // No search happens here: toolbar and rootView end up as the same object, and the cast
      // throws ClassCastException if the root is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new SearchTitleLayoutBinding((Toolbar) rootView, searchInput, closeIcon, toolbar);
    }
    // Reached only through a break. For example, if etSearch is found but ivClose is not, id still
    // holds R.id.ivClose and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
