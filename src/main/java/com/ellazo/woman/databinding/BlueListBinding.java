/*
 * Binds the blue_list layout: a LinearLayout root holding a note text, a radio group, two radio
 * buttons, an image button and a list view. inflate creates the layout and delegates to bind. bind
 * finds the six children by id and throws on the first missing one, so every public field of a
 * returned binding is non-null.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

public final class BlueListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rbBle;

  @NonNull
  public final RadioButton rbSpp;

  @NonNull
  public final ImageButton searchBluetoothIb;

  @NonNull
  public final ListView searchList;

  private BlueListBinding(@NonNull LinearLayout rootView, @NonNull TextView noteTv,
      @NonNull RadioGroup radiogroup, @NonNull RadioButton rbBle, @NonNull RadioButton rbSpp,
      @NonNull ImageButton searchBluetoothIb, @NonNull ListView searchList) {
    this.rootView = rootView;
    this.noteTv = noteTv;
    this.radiogroup = radiogroup;
    this.rbBle = rbBle;
    this.rbSpp = rbSpp;
    this.searchBluetoothIb = searchBluetoothIb;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the result is detached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps inflation and attaching as separate steps. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.blue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlueListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView, so the id must be on a child; the root's own
      // id does not count.
      id = R.id.note_tv;
      TextView noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rb_ble;
      RadioButton rbBle = ViewBindings.findChildViewById(rootView, id);
      if (rbBle == null) {
        break missingId;
      }

      id = R.id.rb_spp;
      RadioButton rbSpp = ViewBindings.findChildViewById(rootView, id);
      if (rbSpp == null) {
        break missingId;
      }

      id = R.id.search_bluetooth_ib;
      ImageButton searchBluetoothIb = ViewBindings.findChildViewById(rootView, id);
      if (searchBluetoothIb == null) {
        break missingId;
      }

      id = R.id.search_list;
      ListView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      // All six lookups succeeded here. The root cast is the only unchecked step and throws
      // ClassCastException for a root that is not a LinearLayout.
      return new BlueListBinding((LinearLayout) rootView, noteTv, radiogroup, rbBle, rbSpp,
          searchBluetoothIb, searchList);
    }
    // id still holds the last id tried, which is the one not found. For example, when note_tv,
    // radiogroup and rb_ble exist but rb_spp does not, the message names rb_spp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
