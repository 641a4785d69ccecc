/*
 * Gives typed access to the child views of the adapter_recl_fhr_record layout, whose root is a
 * LinearLayout. Either inflate method ends in bind, which looks up seventeen children by id in a
 * fixed order and throws on the first one absent. One further field, mLinearLayout, is not looked
 * up at all: it is the root itself. A returned binding therefore has every field non-null, with
 * two of them pointing at the same object.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

public final class AdapterReclFhrRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBtnMore;

  @NonNull
  public final LinearLayout llItemView;

  @NonNull
  public final LinearLayout llMoreView;

  @NonNull
  public final LinearLayout llbtnMore;

  /**
   * The same object as the root returned by getRoot. bind takes it from rootView with a cast
   * rather than by id, so writing to it affects the whole item.
   */
  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView txtDataNo;

  @NonNull
  public final TextView txtDoctor;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtNoTitle;

  @NonNull
  public final TextView txtReply;

  @NonNull
  public final TextView txtReplyTime;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTotalTime;

  @NonNull
  public final View viewLine;

  /**
   * Private; bind calls it only after all seventeen lookups have succeeded, passing rootView both
   * as the root and as mLinearLayout.
   */
  private AdapterReclFhrRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBtnMore, @NonNull LinearLayout llItemView,
      @NonNull LinearLayout llMoreView, @NonNull LinearLayout llbtnMore,
      @NonNull LinearLayout mLinearLayout, @NonNull TextView textView81,
      @NonNull TextView textView82, @NonNull TextView textView83, @NonNull TextView txtDataNo,
      @NonNull TextView txtDoctor, @NonNull TextView txtMore, @NonNull TextView txtNoTitle,
      @NonNull TextView txtReply, @NonNull TextView txtReplyTime, @NonNull TextView txtStartTime,
      @NonNull TextView txtStatus, @NonNull TextView txtTotalTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgBtnMore = imgBtnMore;
    this.llItemView = llItemView;
    this.llMoreView = llMoreView;
    this.llbtnMore = llbtnMore;
    this.mLinearLayout = mLinearLayout;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.textView83 = textView83;
    this.txtDataNo = txtDataNo;
    this.txtDoctor = txtDoctor;
    this.txtMore = txtMore;
    this.txtNoTitle = txtNoTitle;
    this.txtReply = txtReply;
    this.txtReplyTime = txtReplyTime;
    this.txtStartTime = txtStartTime;
    this.txtStatus = txtStatus;
    this.txtTotalTime = txtTotalTime;
    this.viewLine = viewLine;
  }

  /**
   * Returns the root typed as LinearLayout. It is the same object as mLinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReclFhrRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReclFhrRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives parent to the inflater only for layout params and never lets the inflater attach. The
    // addView below does the attaching, and it needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_recl_fhr_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched below rootView with ViewBindings.findChildViewById, in field order. For
   * example, if llMoreView is missing, the block is left with id equal to R.id.llMoreView, and
   * none of the text views are looked up.
   */
  @NonNull
  public static AdapterReclFhrRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgBtnMore;
      ImageView imgBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnMore == null) {
        break missingId;
      }

      id = R.id.llItemView;
      LinearLayout llItemView = ViewBindings.findChildViewById(rootView, id);
      if (llItemView == null) {
        break missingId;
      }

      id = R.id.llMoreView;
      LinearLayout llMoreView = ViewBindings.findChildViewById(rootView, id);
      if (llMoreView == null) {
        break missingId;
      }

      id = R.id.llbtnMore;
      LinearLayout llbtnMore = ViewBindings.findChildViewById(rootView, id);
      if (llbtnMore == null) {
        break missingId;
      }

      // Needs no lookup and cannot be null, so it has no break check, and id is left unchanged
      // here. The cast throws ClassCastException before any text view is searched if the root is
      // not a LinearLayout.
      LinearLayout mLinearLayout = (LinearLayout) rootView;

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = ViewBindings.findChildViewById(rootView, id);
      if (textView83 == null) {
        break missingId;
      }

      id = R.id.txtDataNo;
      TextView txtDataNo = ViewBindings.findChildViewById(rootView, id);
      if (txtDataNo == null) {
        break missingId;
      }

      id = R.id.txtDoctor;
      TextView txtDoctor = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctor == null) {
        break missingId;
      }

      id = R.id.txtMore;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txtNoTitle;
      TextView txtNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNoTitle == null) {
        break missingId;
      }

      id = R.id.txtReply;
      TextView txtReply = ViewBindings.findChildViewById(rootView, id);
      if (txtReply == null) {
        break missingId;
      }

      id = R.id.txtReplyTime;
      TextView txtReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyTime == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTotalTime;
      TextView txtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView is cast a second time, so the root and
      // mLinearLayout end up as the same reference.
      return new AdapterReclFhrRecordBinding((LinearLayout) rootView, imgBtnMore, llItemView,
          llMoreView, llbtnMore, mLinearLayout, textView81, textView82, textView83, txtDataNo,
          txtDoctor, txtMore, txtNoTitle, txtReply, txtReplyTime, txtStartTime, txtStatus,
          txtTotalTime, viewLine);
    }
    // Resolves the id left by the first failed lookup to its resource name, so the thrown message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
