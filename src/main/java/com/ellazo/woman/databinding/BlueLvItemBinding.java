/*
 * Binds one blue_lv_item row: a RelativeLayout root with a text view and a nested RelativeLayout
 * named ll. inflate inflates the layout and calls bind, which resolves both children by id and
 * throws naming the first absent one.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

public final class BlueLvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bluetoothListText;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout ll;

  private BlueLvItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bluetoothListText, @NonNull RelativeLayout ll) {
    this.rootView = rootView;
    this.bluetoothListText = bluetoothListText;
    this.ll = ll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlueLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attaching happens below through addView.
    View root = inflater.inflate(R.layout.blue_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlueLvItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.bluetooth_list_text;
      TextView bluetoothListText = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothListText == null) {
        break missingId;
      }

      // Searched after bluetooth_list_text, so if both are missing only bluetooth_list_text is
      // reported.
      id = R.id.ll;
      RelativeLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // Returned only when both lookups succeed. A root that is not a RelativeLayout fails the
      // cast with ClassCastException.
      return new BlueLvItemBinding((RelativeLayout) rootView, bluetoothListText, ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
