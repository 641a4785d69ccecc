/*
 * Binds the include_my_hospital layout: a FrameLayout root with six TextViews, each found by id
 * and exposed as a public final field. Both inflate overloads route the inflated view to bind.
 * bind either returns a complete binding or throws an exception naming the first TextView it could
 * not find.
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

public final class IncludeMyHospitalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and the five after it are never null in a built binding; bind throws instead of
   * constructing one with a gap.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDrive;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvWorkTime;

  private IncludeMyHospitalBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvDoctorName, @NonNull TextView tvDrive, @NonNull TextView tvIntro,
      @NonNull TextView tvTel, @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvDoctorName = tvDoctorName;
    this.tvDrive = tvDrive;
    this.tvIntro = tvIntro;
    this.tvTel = tvTel;
    this.tvWorkTime = tvWorkTime;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMyHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is added to it by the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.include_my_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyHospitalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The search is scoped to rootView, so tv_doctor_name resolves to this layout's view even if
    // other layouts use the same id name. Lookups stop at the first null. For example, a missing
    // tv_tel leaves id as R.id.tv_tel and skips tv_work_time.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_drive;
      TextView tvDrive = ViewBindings.findChildViewById(rootView, id);
      if (tvDrive == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new IncludeMyHospitalBinding((FrameLayout) rootView, tvAddress, tvDoctorName, tvDrive,
          tvIntro, tvTel, tvWorkTime);
    }
    // Reached only through a break, so id is the lookup that returned null, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
