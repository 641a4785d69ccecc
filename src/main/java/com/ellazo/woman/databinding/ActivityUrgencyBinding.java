/*
 * Collects the twelve required children of the urgency layout under a LinearLayout root: a save
 * button, six ShapeLinearLayout rows and five TextViews. inflate turns R.layout.activity_urgency
 * into a view tree and passes it to bind. bind resolves the ids one by one and breaks out at the
 * first one it cannot find, so the thrown message names it; otherwise it passes all twelve to the
 * private constructor. Every field is final and non-null, so an instance holds the lookups made
 * once, at bind time.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class ActivityUrgencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton sbtnSave;

  /**
   * Each row container and the text view with the matching name are separate fields, looked up
   * separately, so the layout must define both ids.
   */
  @NonNull
  public final ShapeLinearLayout sllAvatar;

  @NonNull
  public final ShapeLinearLayout sllId;

  @NonNull
  public final ShapeLinearLayout sllName;

  @NonNull
  public final ShapeLinearLayout sllNickName;

  @NonNull
  public final ShapeLinearLayout sllPhone;

  @NonNull
  public final ShapeLinearLayout sllSex;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  /**
   * Private; instances come only from bind, which has already checked every argument for null.
   */
  private ActivityUrgencyBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton sbtnSave,
      @NonNull ShapeLinearLayout sllAvatar, @NonNull ShapeLinearLayout sllId,
      @NonNull ShapeLinearLayout sllName, @NonNull ShapeLinearLayout sllNickName,
      @NonNull ShapeLinearLayout sllPhone, @NonNull ShapeLinearLayout sllSex, @NonNull TextView tvId,
      @NonNull TextView tvName, @NonNull TextView tvNickname, @NonNull TextView tvPhone,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.sbtnSave = sbtnSave;
    this.sllAvatar = sllAvatar;
    this.sllId = sllId;
    this.sllName = sllName;
    this.sllNickName = sllNickName;
    this.sllPhone = sllPhone;
    this.sllSex = sllSex;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrgencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root instead of the parent, which
    // bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_urgency, parent, false);
    if (attachToParent) {
      // Fails here if attachToParent is true but parent is null; callers must pair the flag with a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrgencyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The check order is the save button, then the six rows, then the five text views. A layout
    // missing both sll_phone and tv_phone reports sll_phone, because it is checked first.
    missingId: {
      id = R.id.sbtn_save;
      ShapeButton sbtnSave = ViewBindings.findChildViewById(rootView, id);
      if (sbtnSave == null) {
        break missingId;
      }

      id = R.id.sll_avatar;
      ShapeLinearLayout sllAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sllAvatar == null) {
        break missingId;
      }

      id = R.id.sll_id;
      ShapeLinearLayout sllId = ViewBindings.findChildViewById(rootView, id);
      if (sllId == null) {
        break missingId;
      }

      id = R.id.sll_name;
      ShapeLinearLayout sllName = ViewBindings.findChildViewById(rootView, id);
      if (sllName == null) {
        break missingId;
      }

      id = R.id.sll_nick_name;
      ShapeLinearLayout sllNickName = ViewBindings.findChildViewById(rootView, id);
      if (sllNickName == null) {
        break missingId;
      }

      id = R.id.sll_phone;
      ShapeLinearLayout sllPhone = ViewBindings.findChildViewById(rootView, id);
      if (sllPhone == null) {
        break missingId;
      }

      id = R.id.sll_sex;
      ShapeLinearLayout sllSex = ViewBindings.findChildViewById(rootView, id);
      if (sllSex == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type throws ClassCastException even
      // when all twelve children exist.
      return new ActivityUrgencyBinding((LinearLayout) rootView, sbtnSave, sllAvatar, sllId, sllName,
          sllNickName, sllPhone, sllSex, tvId, tvName, tvNickname, tvPhone, tvSex);
    }
    // The resource name is looked up only on the failure path, so successful binds never touch
    // getResources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
