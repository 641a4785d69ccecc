/*
 * Binds the include_my_doctor layout: a FrameLayout root with seven TextViews. Each TextView is
 * looked up by id in bind and stored in a public final field, so callers can set text without
 * searching the tree again. Both inflate overloads end in bind. A layout missing any of the seven
 * ids fails at once with an exception instead of producing a partial binding.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

public final class IncludeMyDoctorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like the six TextView fields after it, this is non-null in every instance, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final TextView tvDoctorBelong;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvYear;

  private IncludeMyDoctorBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDoctorBelong,
      @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorTitle, @NonNull TextView tvGoodAt,
      @NonNull TextView tvIntro, @NonNull TextView tvType, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.tvDoctorBelong = tvDoctorBelong;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvGoodAt = tvGoodAt;
    this.tvIntro = tvIntro;
    this.tvType = tvType;
    this.tvYear = tvYear;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMyDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root the parent's layout params
    // without adding it; the addView below does that only on request.
    View root = inflater.inflate(R.layout.include_my_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyDoctorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared, and the first null result breaks out with
    // id still set to it. For example, if tv_good_at is absent, tv_doctor_belong, tv_doctor_name
    // and tv_doctor_title are found, id stays R.id.tv_good_at, and tv_intro onward are never
    // searched.
    missingId: {
      id = R.id.tv_doctor_belong;
      TextView tvDoctorBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorBelong == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_title;
      TextView tvDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorTitle == null) {
        break missingId;
      }

      id = R.id.tv_good_at;
      TextView tvGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAt == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException when the root is some other type.
      return new IncludeMyDoctorBinding((FrameLayout) rootView, tvDoctorBelong, tvDoctorName,
          tvDoctorTitle, tvGoodAt, tvIntro, tvType, tvYear);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
