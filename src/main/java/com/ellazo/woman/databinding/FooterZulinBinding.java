/*
 * Wraps the footer_zulin layout, whose root view is itself a ZulinFooter, so the binding holds no
 * child views and getRoot returns that root directly. inflate builds the tree and passes it to
 * bind, which casts and stores it.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.ZulinFooter;

public final class FooterZulinBinding implements ViewBinding {
    @NonNull
    private final ZulinFooter rootView;

    @NonNull
    public static FooterZulinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterZulinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent, while
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.footer_zulin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterZulinBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a ZulinFooter.
        return new FooterZulinBinding((ZulinFooter) rootView);
    }

    private FooterZulinBinding(@NonNull ZulinFooter rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ZulinFooter getRoot() {
        return rootView;
    }

}
