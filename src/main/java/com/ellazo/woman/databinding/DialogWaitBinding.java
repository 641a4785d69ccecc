/*
 * Binds the dialog_wait layout: a CardView root with a ProgressBar pb and a TextView
 * tv_wait_message. bind finds both under the root in that order and throws naming the first
 * missing one. inflate just creates the view and calls bind.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

public final class DialogWaitBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final TextView tvWaitMessage;

    private DialogWaitBinding(@NonNull CardView rootView, @NonNull ProgressBar pb,
            @NonNull TextView tvWaitMessage) {
        this.rootView = rootView;
        this.pb = pb;
        this.tvWaitMessage = tvWaitMessage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent here only supplies layout params; the view joins parent only through the addView
        // below when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_wait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWaitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If pb is absent the block exits at once, so the error names pb even when
            // tv_wait_message is also missing.
            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.tv_wait_message;
            TextView tvWaitMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitMessage == null) {
                break missingId;
            }

            // A root that is not a CardView throws ClassCastException here, after both children
            // have been found.
            return new DialogWaitBinding((CardView) rootView, pb, tvWaitMessage);
        }
        // Builds the message from the failing id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
