/*
 * Adds no behaviour over AppCompatTextView; the one-argument constructor passes null attributes to
 * the layout one.
 */
package com.ellazo.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with compound drawables, as the layouts set them.
 */
public class DrawableText extends AppCompatTextView {

    public DrawableText(@NonNull Context context) {
        this(context, null);
    }

    public DrawableText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
