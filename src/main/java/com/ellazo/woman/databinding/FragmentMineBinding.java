/*
 * Gives typed access to the views of the fragment_mine layout. inflate turns the layout into a
 * view tree and hands its root to bind, which looks up fourteen child views by id and stores them,
 * with the root, in final fields of one instance. bind can also be called directly on a tree
 * inflated elsewhere. A caller gets either a binding whose fields are all non-null, or an
 * exception naming the first required id that bind could not find.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind casts it to
   * LinearLayout, so it never holds another view type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ShapeLinearLayout sllBindDevices;

  @NonNull
  public final ShapeLinearLayout sllBuy;

  @NonNull
  public final ShapeLinearLayout sllHire;

  @NonNull
  public final ShapeLinearLayout sllMineMyCase;

  @NonNull
  public final ShapeLinearLayout sllMineMyDoctor;

  @NonNull
  public final ShapeLinearLayout sllMineMyHospital;

  @NonNull
  public final ShapeLinearLayout sllMineMyQ;

  @NonNull
  public final ShapeLinearLayout sllMineMyService;

  @NonNull
  public final ShapeLinearLayout sllMyDevices;

  @NonNull
  public final ShapeTextView tvComplete;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which passes each view only after checking that it
   * is non-null.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivSetting, @NonNull ShapeLinearLayout sllBindDevices,
      @NonNull ShapeLinearLayout sllBuy, @NonNull ShapeLinearLayout sllHire,
      @NonNull ShapeLinearLayout sllMineMyCase, @NonNull ShapeLinearLayout sllMineMyDoctor,
      @NonNull ShapeLinearLayout sllMineMyHospital, @NonNull ShapeLinearLayout sllMineMyQ,
      @NonNull ShapeLinearLayout sllMineMyService, @NonNull ShapeLinearLayout sllMyDevices,
      @NonNull ShapeTextView tvComplete, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.sllBindDevices = sllBindDevices;
    this.sllBuy = sllBuy;
    this.sllHire = sllHire;
    this.sllMineMyCase = sllMineMyCase;
    this.sllMineMyDoctor = sllMineMyDoctor;
    this.sllMineMyHospital = sllMineMyHospital;
    this.sllMineMyQ = sllMineMyQ;
    this.sllMineMyService = sllMineMyService;
    this.sllMyDevices = sllMyDevices;
    this.tvComplete = tvComplete;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent, the root gets no parent-derived layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when a parent is given, so here the parent
    // only supplies layout params. Attaching, if asked for, happens in the next step through
    // addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups, so an inflated tree that lacks a required view throws here instead
    // of producing a half-filled binding.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labelled block: a break from any failed lookup skips the return at its end and lands on the
    // exception code below, with id still holding the failing view's id. Lookups run in field
    // order and stop at the first miss. For example, with iv_avatar found and iv_setting absent,
    // id is R.id.iv_setting, and the ids after it are never checked.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.sll_bind_devices;
      ShapeLinearLayout sllBindDevices = ViewBindings.findChildViewById(rootView, id);
      if (sllBindDevices == null) {
        break missingId;
      }

      id = R.id.sll_buy;
      ShapeLinearLayout sllBuy = ViewBindings.findChildViewById(rootView, id);
      if (sllBuy == null) {
        break missingId;
      }

      id = R.id.sll_hire;
      ShapeLinearLayout sllHire = ViewBindings.findChildViewById(rootView, id);
      if (sllHire == null) {
        break missingId;
      }

      id = R.id.sll_mine_my_case;
      ShapeLinearLayout sllMineMyCase = ViewBindings.findChildViewById(rootView, id);
      if (sllMineMyCase == null) {
        break missingId;
      }

      id = R.id.sll_mine_my_doctor;
      ShapeLinearLayout sllMineMyDoctor = ViewBindings.findChildViewById(rootView, id);
      if (sllMineMyDoctor == null) {
        break missingId;
      }

      id = R.id.sll_mine_my_hospital;
      ShapeLinearLayout sllMineMyHospital = ViewBindings.findChildViewById(rootView, id);
      if (sllMineMyHospital == null) {
        break missingId;
      }

      id = R.id.sll_mine_my_q;
      ShapeLinearLayout sllMineMyQ = ViewBindings.findChildViewById(rootView, id);
      if (sllMineMyQ == null) {
        break missingId;
      }

      id = R.id.sll_mine_my_service;
      ShapeLinearLayout sllMineMyService = ViewBindings.findChildViewById(rootView, id);
      if (sllMineMyService == null) {
        break missingId;
      }

      id = R.id.sll_my_devices;
      ShapeLinearLayout sllMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (sllMyDevices == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      ShapeTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, ivAvatar, ivSetting, sllBindDevices,
          sllBuy, sllHire, sllMineMyCase, sllMineMyDoctor, sllMineMyHospital, sllMineMyQ,
          sllMineMyService, sllMyDevices, tvComplete, tvInfo, tvName);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the absent view, in line with the @NonNull contract on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
