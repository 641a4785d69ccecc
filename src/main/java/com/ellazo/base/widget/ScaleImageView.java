/*
 * Shrinks the image to nine tenths while it is pressed and restores it on release, driven by each
 * change of the view's drawable state.
 */
package com.ellazo.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shrinks a little while pressed.
 */
public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(@NonNull Context context) {
        this(context, null);
    }

    public ScaleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Both axes take the same factor, so a pressed 100 px view draws 90 px wide and 90 px
        // high.
        float scale = isPressed() ? 0.9f : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
