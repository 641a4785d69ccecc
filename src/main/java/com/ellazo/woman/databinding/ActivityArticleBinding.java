/*
 * Inflates the activity_article layout and wraps its root, which must be a LinearLayout; no child
 * views are looked up, so bind only checks for null and casts.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.woman.R;

public final class ActivityArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityArticleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attach false, so parent only supplies layout params; attaching
     * happens by addView afterwards, and attachToParent true with a null parent throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArticleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here.
        return new ActivityArticleBinding((LinearLayout) rootView);
    }
}
