/*
 * Binds the activity_ble_connect2 layout: inflate builds the view tree, then bind finds the
 * iv_start image and the rv_ble_list ShapeRecyclerView under the LinearLayoutCompat root, and the
 * binding keeps the root and both children as final fields. Both child views are required; if
 * either is absent bind throws instead of returning a partial binding.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.hjq.shape.layout.ShapeRecyclerView;

public final class ActivityBleConnect2Binding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivStart;

    @NonNull
    public final ShapeRecyclerView rvBleList;

    /**
     * Private, so bind is the only way to obtain an instance and every field is non-null.
     */
    private ActivityBleConnect2Binding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView ivStart, @NonNull ShapeRecyclerView rvBleList) {
        this.rootView = rootView;
        this.ivStart = ivStart;
        this.rvBleList = rvBleList;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBleConnect2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater and then calling addView lets parent supply layout params
     * while attaching happens separately; a null parent with attachToParent true throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityBleConnect2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ble_connect2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBleConnect2Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still set.
        int id;
        missingId: {
            id = R.id.iv_start;
            AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            // Reached only when iv_start was found; if rv_ble_list is then missing, id stays
            // R.id.rv_ble_list and the message names that resource, e.g.
            // "<package>:id/rv_ble_list".
            id = R.id.rv_ble_list;
            ShapeRecyclerView rvBleList = ViewBindings.findChildViewById(rootView, id);
            if (rvBleList == null) {
                break missingId;
            }

            return new ActivityBleConnect2Binding((LinearLayoutCompat) rootView, ivStart,
                    rvBleList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
