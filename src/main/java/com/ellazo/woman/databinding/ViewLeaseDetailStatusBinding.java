/*
 * Binds the view_lease_detail_status layout, a LinearLayoutCompat root holding two ViewStub
 * placeholders, so callers can inflate either stub when it is needed. inflate creates the layout,
 * and bind finds both stubs by id, failing with the name of whichever one is absent.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

public final class ViewLeaseDetailStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A ViewStub removes itself from the hierarchy when its inflate() runs, so this field then still
   * points at the stub rather than the new view. Keep the view that inflate() returns instead; a
   * second inflate() on the same stub fails.
   */
  @NonNull
  public final ViewStub viewQuitLease;

  /**
   * The same one-time inflate rule as viewQuitLease holds for this stub.
   */
  @NonNull
  public final ViewStub viewRentWaitConfirm;

  private ViewLeaseDetailStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewStub viewQuitLease, @NonNull ViewStub viewRentWaitConfirm) {
    this.rootView = rootView;
    this.viewQuitLease = viewQuitLease;
    this.viewRentWaitConfirm = viewRentWaitConfirm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeaseDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeaseDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; the false argument keeps the inflater from
    // attaching the view.
    View root = inflater.inflate(R.layout.view_lease_detail_status, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeaseDetailStatusBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // view_quit_lease is checked first, so if both stubs were missing only view_quit_lease would
    // be named.
    missingId: {
      id = R.id.view_quit_lease;
      ViewStub viewQuitLease = ViewBindings.findChildViewById(rootView, id);
      if (viewQuitLease == null) {
        break missingId;
      }

      id = R.id.view_rent_wait_confirm;
      ViewStub viewRentWaitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewRentWaitConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ViewLeaseDetailStatusBinding((LinearLayoutCompat) rootView, viewQuitLease,
          viewRentWaitConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
