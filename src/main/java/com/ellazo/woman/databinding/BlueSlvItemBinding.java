/*
 * Binds the blue_slv_item layout: a RelativeLayout root with a text view, an image view and a
 * LinearLayout. It uses the same ids bluetooth_list_text and ll as BlueLvItemBinding, but here ll
 * is expected to be a LinearLayout instead of a RelativeLayout. bind finds the three children by
 * id in order and throws at the first missing one.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

public final class BlueSlvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bluetoothListText;

  @NonNull
  public final ImageView imageView3;

  /**
   * The generic result of findChildViewById is cast on assignment, so a view of another type under
   * this id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ll;

  private BlueSlvItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bluetoothListText, @NonNull ImageView imageView3,
      @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.bluetoothListText = bluetoothListText;
    this.imageView3 = imageView3;
    this.ll = ll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueSlvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlueSlvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.blue_slv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlueSlvItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.bluetooth_list_text;
      TextView bluetoothListText = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothListText == null) {
        break missingId;
      }

      // Second lookup. If both this view and bluetooth_list_text are absent, only the earlier one
      // is named.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // All three children were found. The root cast is unchecked and fails for a root that is not
      // a RelativeLayout.
      return new BlueSlvItemBinding((RelativeLayout) rootView, bluetoothListText, imageView3, ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
