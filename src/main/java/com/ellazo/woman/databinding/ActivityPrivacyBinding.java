/*
 * Gives typed access to the views of the activity_privacy layout. inflate builds the tree and
 * passes its root to bind. bind looks up five required children by ID in a fixed order and returns
 * an instance holding them, or throws naming the first absent ID. getRoot returns the outer
 * LinearLayout, while llWeb is a separate LinearLayout found below it.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.BrowserView;
import com.ellazo.woman.ui.view.StatusLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnAgree;

  @NonNull
  public final StatusLayout layoutStatus;

  @NonNull
  public final LinearLayout llWeb;

  /**
   * pbBrowserProgress and wbPrivacy are independent lookups, and nothing in this class links the
   * progress bar to the BrowserView.
   */
  @NonNull
  public final ProgressBar pbBrowserProgress;

  @NonNull
  public final BrowserView wbPrivacy;

  /**
   * Private, so only bind creates instances, and only after all five views are found.
   */
  private ActivityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnAgree, @NonNull StatusLayout layoutStatus,
      @NonNull LinearLayout llWeb, @NonNull ProgressBar pbBrowserProgress,
      @NonNull BrowserView wbPrivacy) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.layoutStatus = layoutStatus;
    this.llWeb = llWeb;
    this.pbBrowserProgress = pbBrowserProgress;
    this.wbPrivacy = wbPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks straight to the throw, so later IDs are never checked. For example,
    // if btn_agree is missing, layout_status is not looked up at all, and the message names
    // btn_agree.
    missingId: {
      id = R.id.btn_agree;
      ShapeTextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.layout_status;
      StatusLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.pb_browser_progress;
      ProgressBar pbBrowserProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbBrowserProgress == null) {
        break missingId;
      }

      id = R.id.wb_privacy;
      BrowserView wbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (wbPrivacy == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityPrivacyBinding((LinearLayout) rootView, btnAgree, layoutStatus, llWeb,
          pbBrowserProgress, wbPrivacy);
    }
    // The message carries the resource name of the last ID assigned, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
