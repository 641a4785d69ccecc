/*
 * Holds typed references to the views of dialog_data_upload: a progress bar and two text views
 * under a CardView root. inflate creates the tree and delegates to bind. bind finds the three
 * children in order and stops at the first absent one by throwing with its resource name, so the
 * fields are non-null once an instance exists.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

public final class DialogDataUploadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ContentLoadingProgressBar pbUploadProgress;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvUploadTitle;

  private DialogDataUploadBinding(@NonNull CardView rootView,
      @NonNull ContentLoadingProgressBar pbUploadProgress, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvUploadTitle) {
    this.rootView = rootView;
    this.pbUploadProgress = pbUploadProgress;
    this.tvContent = tvContent;
    this.tvUploadTitle = tvUploadTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout parameters while keeping
    // it detached. The add below happens only on request.
    View root = inflater.inflate(R.layout.dialog_data_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataUploadBinding bind(@NonNull View rootView) {
    // The labelled block runs the lookups in sequence, and a break exits to the throw with id
    // naming the missing view. Execution never falls through to the throw on success, because the
    // block ends in a return.
    int id;
    missingId: {
      id = R.id.pb_upload_progress;
      ContentLoadingProgressBar pbUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUploadProgress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      AppCompatTextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      // The root is cast only here, once all three children are known to exist.
      return new DialogDataUploadBinding((CardView) rootView, pbUploadProgress, tvContent,
          tvUploadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
