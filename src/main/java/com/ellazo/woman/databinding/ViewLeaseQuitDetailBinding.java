/*
 * Binds the view_lease_quit_detail layout, a LinearLayout holding one RecyclerView and eight
 * TextViews, to typed final fields. Both inflate overloads create the view and pass it to bind.
 * bind resolves the children by id in a fixed order and builds the binding only when all nine are
 * found; otherwise it throws and names the first absent id. bind sets nothing on the RecyclerView,
 * so any adapter must come from the caller.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

public final class ViewLeaseQuitDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvKouFei;

  @NonNull
  public final TextView tvPackYuE;

  @NonNull
  public final TextView tvQuitRecord;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvYajin;

  private ViewLeaseQuitDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDesc,
      @NonNull TextView tvDesc, @NonNull TextView tvFinishTime, @NonNull TextView tvKouFei,
      @NonNull TextView tvPackYuE, @NonNull TextView tvQuitRecord, @NonNull TextView tvRefund,
      @NonNull TextView tvTotal, @NonNull TextView tvYajin) {
    this.rootView = rootView;
    this.rvDesc = rvDesc;
    this.tvDesc = tvDesc;
    this.tvFinishTime = tvFinishTime;
    this.tvKouFei = tvKouFei;
    this.tvPackYuE = tvPackYuE;
    this.tvQuitRecord = tvQuitRecord;
    this.tvRefund = tvRefund;
    this.tvTotal = tvTotal;
    this.tvYajin = tvYajin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeaseQuitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeaseQuitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to build the root's layout params; the view is attached only by
    // the addView call below.
    View root = inflater.inflate(R.layout.view_lease_quit_detail, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeaseQuitDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups follow field order, so if tv_desc and tv_total were both missing, the message would
    // name tv_desc, the earlier one.
    missingId: {
      id = R.id.rv_desc;
      RecyclerView rvDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_kou_fei;
      TextView tvKouFei = ViewBindings.findChildViewById(rootView, id);
      if (tvKouFei == null) {
        break missingId;
      }

      id = R.id.tv_pack_yu_e;
      TextView tvPackYuE = ViewBindings.findChildViewById(rootView, id);
      if (tvPackYuE == null) {
        break missingId;
      }

      id = R.id.tv_quit_record;
      TextView tvQuitRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitRecord == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_yajin;
      TextView tvYajin = ViewBindings.findChildViewById(rootView, id);
      if (tvYajin == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a root of any other type fails here with
      // ClassCastException.
      return new ViewLeaseQuitDetailBinding((LinearLayout) rootView, rvDesc, tvDesc, tvFinishTime,
          tvKouFei, tvPackYuE, tvQuitRecord, tvRefund, tvTotal, tvYajin);
    }
    // getResourceName turns the int id back into its full name, e.g. com.ellazo.woman:id/tv_yajin.
    // The message therefore names the child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a layout that lacks a child never yields a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
