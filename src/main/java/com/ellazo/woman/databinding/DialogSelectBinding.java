/*
 * Binds the dialog_select layout, whose entire content is one RecyclerView that serves as both the
 * root and rvSelectList. Since bind has no children to look up, it never reports a missing id.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ellazo.woman.R;

public final class DialogSelectBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Always the same object as rootView, because bind passes the one cast view for both.
     */
    @NonNull
    public final RecyclerView rvSelectList;

    private DialogSelectBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvSelectList) {
        this.rootView = rootView;
        this.rvSelectList = rvSelectList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectBinding bind(@NonNull View rootView) {
        // With no children to search, the only checks are this null test, which throws with the
        // message "rootView", and the cast below, which throws ClassCastException for any root
        // that is not a RecyclerView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView rvSelectList = (RecyclerView) rootView;
        return new DialogSelectBinding(rvSelectList, rvSelectList);
    }
}
