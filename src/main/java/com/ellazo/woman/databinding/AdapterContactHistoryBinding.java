/*
 * Binds the adapter_contact_history item: a LinearLayoutCompat root holding a ShapeImageView, a
 * RecyclerView and five text views. The inflate overloads build the tree and delegate to bind.
 * bind resolves the seven children in field order, recording each ID before its lookup, so the
 * first absent child can be named in the thrown NullPointerException. Only when all seven are
 * found is the binding constructed.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeImageView;

public final class AdapterContactHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeImageView ivCurr;

  /**
   * Only stored here; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final AppCompatTextView tvFetalLog;

  @NonNull
  public final AppCompatTextView tvHealthLog;

  @NonNull
  public final AppCompatTextView tvHisDate;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView fields, so its lookup accepts any
   * TextView with this ID.
   */
  @NonNull
  public final TextView tvProgressFullLine;

  @NonNull
  public final AppCompatTextView tvUploadTime;

  private AdapterContactHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeImageView ivCurr, @NonNull RecyclerView rvImage,
      @NonNull AppCompatTextView tvFetalLog, @NonNull AppCompatTextView tvHealthLog,
      @NonNull AppCompatTextView tvHisDate, @NonNull TextView tvProgressFullLine,
      @NonNull AppCompatTextView tvUploadTime) {
    this.rootView = rootView;
    this.ivCurr = ivCurr;
    this.rvImage = rvImage;
    this.tvFetalLog = tvFetalLog;
    this.tvHealthLog = tvHealthLog;
    this.tvHisDate = tvHisDate;
    this.tvProgressFullLine = tvProgressFullLine;
    this.tvUploadTime = tvUploadTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContactHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContactHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment happens afterwards through
    // addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.adapter_contact_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContactHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; breaking out of the block jumps to the error path with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.iv_curr;
      ShapeImageView ivCurr = ViewBindings.findChildViewById(rootView, id);
      if (ivCurr == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_fetal_log;
      AppCompatTextView tvFetalLog = ViewBindings.findChildViewById(rootView, id);
      if (tvFetalLog == null) {
        break missingId;
      }

      id = R.id.tv_health_log;
      AppCompatTextView tvHealthLog = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthLog == null) {
        break missingId;
      }

      // Trace: if tv_his_date is absent, the four lookups before it succeed, id is left at
      // R.id.tv_his_date, and the message ends with id/tv_his_date even if later views are also
      // missing.
      id = R.id.tv_his_date;
      AppCompatTextView tvHisDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHisDate == null) {
        break missingId;
      }

      id = R.id.tv_progress_full_line;
      TextView tvProgressFullLine = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressFullLine == null) {
        break missingId;
      }

      id = R.id.tv_upload_time;
      AppCompatTextView tvUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTime == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a wrong root type surfaces
      // only once the layout is otherwise complete.
      return new AdapterContactHistoryBinding((LinearLayoutCompat) rootView, ivCurr, rvImage,
          tvFetalLog, tvHealthLog, tvHisDate, tvProgressFullLine, tvUploadTime);
    }
    // Turns the int ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
