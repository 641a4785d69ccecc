/*
 * Binds the web screen: a LinearLayout root holding a StatusLayout, a ProgressBar and a
 * BrowserView. inflate builds R.layout.activity_web and calls bind. bind needs all three ids,
 * throws naming the first one absent, and only with a full set calls the private constructor.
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

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three children are found once in bind and kept as final fields, so later layout changes
   * are not picked up by an existing instance.
   */
  @NonNull
  public final StatusLayout layoutStatus;

  @NonNull
  public final ProgressBar pbBrowserProgress;

  @NonNull
  public final BrowserView webView;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull StatusLayout layoutStatus,
      @NonNull ProgressBar pbBrowserProgress, @NonNull BrowserView webView) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.pbBrowserProgress = pbBrowserProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only shapes the layout params; attaching happens below so the return
    // value is always the layout root.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked in the order status layout, progress bar, web view; a layout missing both the
      // progress bar and the web view reports pb_browser_progress.
      id = R.id.layout_status;
      StatusLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.pb_browser_progress;
      ProgressBar pbBrowserProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbBrowserProgress == null) {
        break missingId;
      }

      id = R.id.web_view;
      BrowserView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException once all
      // three lookups have passed.
      return new ActivityWebBinding((LinearLayout) rootView, layoutStatus, pbBrowserProgress,
          webView);
    }
    // The message carries the resource name of the missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
