/*
 * Binds the layout_status layout: a FrameLayout root holding five children of different types.
 * These are a ContentLoadingProgressBar, an ImageView, a ShapeButton, a SmartTextView and a
 * LinearLayout, each kept in a public final field. Both inflate overloads end in bind. bind looks
 * up the five ids in a fixed order and either builds the binding or throws naming the first id not
 * found.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.SmartTextView;
import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeButton;

public final class LayoutStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All five child fields are set together in the constructor, and bind calls it only after every
   * lookup has succeeded, so none is null.
   */
  @NonNull
  public final ContentLoadingProgressBar contentLoading;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ShapeButton ivStatusRetry;

  @NonNull
  public final SmartTextView ivStatusText;

  @NonNull
  public final LinearLayout llTopNetError;

  private LayoutStatusBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar contentLoading, @NonNull ImageView ivError,
      @NonNull ShapeButton ivStatusRetry, @NonNull SmartTextView ivStatusText,
      @NonNull LinearLayout llTopNetError) {
    this.rootView = rootView;
    this.contentLoading = contentLoading;
    this.ivError = ivError;
    this.ivStatusRetry = ivStatusRetry;
    this.ivStatusText = ivStatusText;
    this.llTopNetError = llTopNetError;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params without adding
    // the view; the addView below handles attaching on request.
    View root = inflater.inflate(R.layout.layout_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup's result is typed to its field, and a null at any step breaks to the throw. For
    // example, if iv_status_retry is absent, content_loading and iv_error are found, id stays
    // R.id.iv_status_retry, and the last two ids are never searched.
    missingId: {
      id = R.id.content_loading;
      ContentLoadingProgressBar contentLoading = ViewBindings.findChildViewById(rootView, id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_status_retry;
      ShapeButton ivStatusRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusRetry == null) {
        break missingId;
      }

      id = R.id.iv_status_text;
      SmartTextView ivStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusText == null) {
        break missingId;
      }

      id = R.id.ll_top_net_error;
      LinearLayout llTopNetError = ViewBindings.findChildViewById(rootView, id);
      if (llTopNetError == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException when the layout root has another type.
      return new LayoutStatusBinding((FrameLayout) rootView, contentLoading, ivError, ivStatusRetry,
          ivStatusText, llTopNetError);
    }
    // id still names the failing lookup here, and getResourceName turns it into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
