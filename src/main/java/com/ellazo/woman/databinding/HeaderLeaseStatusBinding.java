/*
 * Binds the header_lease_status layout. inflate builds the view tree and passes its root to bind,
 * which looks up fifteen child views by id and keeps them, with the LinearLayout root, in public
 * final fields. The children mix platform TextView, AppCompat types and shape-library views. The
 * declared type of each field must match the view the layout holds under that id, or bind fails
 * with ClassCastException. Otherwise bind either returns a binding whose fields are all non-null,
 * or throws and names the first id it could not find.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class HeaderLeaseStatusBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llPayContainer;

  @NonNull
  public final LinearLayoutCompat llPayDetail;

  @NonNull
  public final ShapeLinearLayout sllDealActionContainer;

  @NonNull
  public final ShapeLinearLayout sllRecordTitle;

  @NonNull
  public final TextView tvBoundTip;

  @NonNull
  public final TextView tvItemYajin;

  @NonNull
  public final AppCompatTextView tvPayStatus;

  @NonNull
  public final ShapeTextView tvPayType;

  @NonNull
  public final TextView tvRentDay;

  @NonNull
  public final TextView tvRentDayTip;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPre;

  @NonNull
  public final TextView tvYajin;

  @NonNull
  public final TextView tvYuE;

  @NonNull
  public final TextView tvZujin;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private HeaderLeaseStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llPayContainer, @NonNull LinearLayoutCompat llPayDetail,
      @NonNull ShapeLinearLayout sllDealActionContainer, @NonNull ShapeLinearLayout sllRecordTitle,
      @NonNull TextView tvBoundTip, @NonNull TextView tvItemYajin,
      @NonNull AppCompatTextView tvPayStatus, @NonNull ShapeTextView tvPayType,
      @NonNull TextView tvRentDay, @NonNull TextView tvRentDayTip, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalPre, @NonNull TextView tvYajin, @NonNull TextView tvYuE,
      @NonNull TextView tvZujin) {
    this.rootView = rootView;
    this.llPayContainer = llPayContainer;
    this.llPayDetail = llPayDetail;
    this.sllDealActionContainer = sllDealActionContainer;
    this.sllRecordTitle = sllRecordTitle;
    this.tvBoundTip = tvBoundTip;
    this.tvItemYajin = tvItemYajin;
    this.tvPayStatus = tvPayStatus;
    this.tvPayType = tvPayType;
    this.tvRentDay = tvRentDay;
    this.tvRentDayTip = tvRentDayTip;
    this.tvTotal = tvTotal;
    this.tvTotalPre = tvTotalPre;
    this.tvYajin = tvYajin;
    this.tvYuE = tvYuE;
    this.tvZujin = tvZujin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLeaseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLeaseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent serves only to build layout params.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.header_lease_status, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the lookups, so a tree that lacks any required view throws here.
    return bind(root);
  }

  @NonNull
  public static HeaderLeaseStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, then falls
    // through to the exception code. Lookups go from ll_pay_container to tv_zujin in field order
    // and stop at the first miss. For example, if every view up to tv_pay_status is found but
    // tv_pay_type is absent, the message names tv_pay_type, and tv_rent_day and the ids after it
    // are never looked up.
    missingId: {
      id = R.id.ll_pay_container;
      LinearLayoutCompat llPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayContainer == null) {
        break missingId;
      }

      id = R.id.ll_pay_detail;
      LinearLayoutCompat llPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPayDetail == null) {
        break missingId;
      }

      id = R.id.sll_deal_action_container;
      ShapeLinearLayout sllDealActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sllDealActionContainer == null) {
        break missingId;
      }

      id = R.id.sll_record_title;
      ShapeLinearLayout sllRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (sllRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_bound_tip;
      TextView tvBoundTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundTip == null) {
        break missingId;
      }

      id = R.id.tv_item_yajin;
      TextView tvItemYajin = ViewBindings.findChildViewById(rootView, id);
      if (tvItemYajin == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      // The generic lookup result is cast to the declared type on assignment, so the view under
      // this id must be an AppCompatTextView or a subclass of it.
      AppCompatTextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      // As above, the view under this id must be a ShapeTextView for the assignment to succeed.
      ShapeTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_rent_day;
      TextView tvRentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRentDay == null) {
        break missingId;
      }

      id = R.id.tv_rent_day_tip;
      TextView tvRentDayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRentDayTip == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_pre;
      TextView tvTotalPre = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPre == null) {
        break missingId;
      }

      id = R.id.tv_yajin;
      TextView tvYajin = ViewBindings.findChildViewById(rootView, id);
      if (tvYajin == null) {
        break missingId;
      }

      id = R.id.tv_yu_e;
      TextView tvYuE = ViewBindings.findChildViewById(rootView, id);
      if (tvYuE == null) {
        break missingId;
      }

      id = R.id.tv_zujin;
      TextView tvZujin = ViewBindings.findChildViewById(rootView, id);
      if (tvZujin == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new HeaderLeaseStatusBinding((LinearLayout) rootView, llPayContainer, llPayDetail,
          sllDealActionContainer, sllRecordTitle, tvBoundTip, tvItemYajin, tvPayStatus, tvPayType,
          tvRentDay, tvRentDayTip, tvTotal, tvTotalPre, tvYajin, tvYuE, tvZujin);
    }
    // getResourceName gives the full resource name of the failing id, so the message identifies
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, in line with the @NonNull contract on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
