/*
 * Binds the dialog_select_image_type layout: a CardView root holding two ShapeTextView options,
 * tv_ab and tv_camera. Both inflate overloads end in bind. bind looks the two up in that order and
 * fails with the first missing resource name rather than returning a partial binding.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogSelectImageTypeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ShapeTextView tvAb;

    @NonNull
    public final ShapeTextView tvCamera;

    private DialogSelectImageTypeBinding(@NonNull CardView rootView, @NonNull ShapeTextView tvAb,
            @NonNull ShapeTextView tvCamera) {
        this.rootView = rootView;
        this.tvAb = tvAb;
        this.tvCamera = tvCamera;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Leaves the view unattached and without layout params from any parent.
     */
    @NonNull
    public static DialogSelectImageTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectImageTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the view is added through
        // parent.addView.
        View root = inflater.inflate(R.layout.dialog_select_image_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectImageTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If tv_ab is missing, tv_camera is never searched, and the error names tv_ab even
            // when both are absent.
            id = R.id.tv_ab;
            ShapeTextView tvAb = ViewBindings.findChildViewById(rootView, id);
            if (tvAb == null) {
                break missingId;
            }

            id = R.id.tv_camera;
            ShapeTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            // The root's type is checked only here, after both children are found.
            return new DialogSelectImageTypeBinding((CardView) rootView, tvAb, tvCamera);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
