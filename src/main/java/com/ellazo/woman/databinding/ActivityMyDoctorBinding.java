/*
 * Binds the activity_my_doctor layout to six required children, two of which are included
 * sub-layouts held as their own binding objects rather than as views. bind looks each id up in
 * order. For the two includes it finds the included root and hands it to that binding class's
 * bind, so the returned object gives nested access through includeMyDoctor and includeMyHospital.
 * Any missing id stops the walk and throws.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.StatusLayout;
import com.hjq.bar.TitleBar;
import com.youth.banner.Banner;

public final class ActivityMyDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerBg;

  /**
   * Holds a binding object, not a view, built by IncludeMyDoctorBinding.bind on the included root
   * found under include_my_doctor.
   */
  @NonNull
  public final IncludeMyDoctorBinding includeMyDoctor;

  @NonNull
  public final IncludeMyHospitalBinding includeMyHospital;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final StatusLayout layoutStatus;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityMyDoctorBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerBg,
      @NonNull IncludeMyDoctorBinding includeMyDoctor,
      @NonNull IncludeMyHospitalBinding includeMyHospital, @NonNull ImageView ivTopBg,
      @NonNull StatusLayout layoutStatus, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.bannerBg = bannerBg;
    this.includeMyDoctor = includeMyDoctor;
    this.includeMyHospital = includeMyHospital;
    this.ivTopBg = ivTopBg;
    this.layoutStatus = layoutStatus;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDoctorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_bg;
      Banner bannerBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.include_my_doctor;
      // Looked up as a plain View, since it is only passed on to the nested bind and not stored.
      View includeMyDoctorView = ViewBindings.findChildViewById(rootView, id);
      if (includeMyDoctorView == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method. It does not go
      // through the missing-id message below, which only covers ids looked up directly here.
      IncludeMyDoctorBinding includeMyDoctor = IncludeMyDoctorBinding.bind(includeMyDoctorView);

      id = R.id.include_my_hospital;
      View includeMyHospitalView = ViewBindings.findChildViewById(rootView, id);
      if (includeMyHospitalView == null) {
        break missingId;
      }
      IncludeMyHospitalBinding includeMyHospital = IncludeMyHospitalBinding.bind(includeMyHospitalView);

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layout_status;
      StatusLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after every lookup and
      // both nested binds succeeded.
      return new ActivityMyDoctorBinding((LinearLayout) rootView, bannerBg, includeMyDoctor,
          includeMyHospital, ivTopBg, layoutStatus, tbTitle);
    }
    // If both includes bind but iv_top_bg is absent, id is R.id.iv_top_bg, and layout_status and
    // tb_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
