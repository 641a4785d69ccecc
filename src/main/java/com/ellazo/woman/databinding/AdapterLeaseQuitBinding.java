/*
 * Wraps a list-item layout with a LinearLayoutCompat root, exposing one shape-styled image view,
 * three plain text views and three AppCompat text views as final fields. inflate builds the tree,
 * attaches it when asked, and passes its root to bind. bind finds the seven children in a fixed
 * order and throws on the first one absent, naming its id. The private constructor is reached only
 * from bind, so a returned object holds all seven views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeImageView;

public final class AdapterLeaseQuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeImageView ivCurr;

  @NonNull
  public final TextView tvBottomLine;

  @NonNull
  public final TextView tvCurr;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitleDetail;

  @NonNull
  public final AppCompatTextView tvTitleName;

  @NonNull
  public final TextView tvTopLine;

  /**
   * Private, so every instance has passed all seven null checks in bind.
   */
  private AdapterLeaseQuitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeImageView ivCurr, @NonNull TextView tvBottomLine, @NonNull TextView tvCurr,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitleDetail,
      @NonNull AppCompatTextView tvTitleName, @NonNull TextView tvTopLine) {
    this.rootView = rootView;
    this.ivCurr = ivCurr;
    this.tvBottomLine = tvBottomLine;
    this.tvCurr = tvCurr;
    this.tvTime = tvTime;
    this.tvTitleDetail = tvTitleDetail;
    this.tvTitleName = tvTitleName;
    this.tvTopLine = tvTopLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLeaseQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-generated layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLeaseQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind casts; attaching is done
    // separately.
    View root = inflater.inflate(R.layout.adapter_lease_quit, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLeaseQuitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Order decides which id is reported: if iv_curr and tv_top_line are both absent, the search
    // stops at iv_curr and the message names it.
    missingId: {
      id = R.id.iv_curr;
      ShapeImageView ivCurr = ViewBindings.findChildViewById(rootView, id);
      if (ivCurr == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line;
      TextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_curr;
      TextView tvCurr = ViewBindings.findChildViewById(rootView, id);
      if (tvCurr == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // The lookup is generic, so a tv_time view that is not an AppCompatTextView throws a
      // ClassCastException at this assignment rather than being reported as missing.
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_detail;
      AppCompatTextView tvTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetail == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      AppCompatTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_top_line;
      TextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed.
      return new AdapterLeaseQuitBinding((LinearLayoutCompat) rootView, ivCurr, tvBottomLine,
          tvCurr, tvTime, tvTitleDetail, tvTitleName, tvTopLine);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName renders
    // it as "package:id/name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
