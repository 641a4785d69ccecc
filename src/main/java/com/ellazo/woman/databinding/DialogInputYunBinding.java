/*
 * Holds typed references to the dialog_input_yun layout: two RegexEditText fields for day and week
 * inside a LinearLayoutCompat root. bind requires both fields. It exposes the root twice, as
 * getRoot() and as tvInputMessage, which are the same object.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.RegexEditText;
import com.ellazo.woman.R;

public final class DialogInputYunBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RegexEditText etDay;

  @NonNull
  public final RegexEditText etWeek;

  @NonNull
  public final LinearLayoutCompat tvInputMessage;

  private DialogInputYunBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RegexEditText etDay, @NonNull RegexEditText etWeek,
      @NonNull LinearLayoutCompat tvInputMessage) {
    this.rootView = rootView;
    this.etDay = etDay;
    this.etWeek = etWeek;
    this.tvInputMessage = tvInputMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputYunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputYunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, so bind receives the layout root. The parent only contributes layout
    // parameters, unless attachToParent asks for the add below.
    View root = inflater.inflate(R.layout.dialog_input_yun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputYunBinding bind(@NonNull View rootView) {

      int id;
      missingId: {
          // Day is checked before week, so if both are missing the message names et_day.
          id = R.id.et_day;
          RegexEditText etDay = ViewBindings.findChildViewById(rootView, id);
          if (etDay == null) {
              break missingId;
          }

          id = R.id.et_week;
          RegexEditText etWeek = ViewBindings.findChildViewById(rootView, id);
          if (etWeek == null) {
              break missingId;
          }

          // tvInputMessage is the root cast, not a child lookup. The cast runs only after both
          // fields are found, so a wrong root type is reported as ClassCastException and a missing
          // field as the NullPointerException below.
          LinearLayoutCompat tvInputMessage = (LinearLayoutCompat) rootView;

          return new DialogInputYunBinding((LinearLayoutCompat) rootView, etDay, etWeek,
                  tvInputMessage);
      }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
