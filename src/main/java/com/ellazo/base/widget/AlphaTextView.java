/*
 * Recomputes the alpha on every drawable state change, which includes pressing and enabling:
 * pressed or disabled gives 0.5, otherwise 1.
 */
package com.ellazo.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows itself half transparent while pressed or disabled.
 */
public class AlphaTextView extends AppCompatTextView {

    public AlphaTextView(@NonNull Context context) {
        this(context, null);
    }

    public AlphaTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Any alpha set elsewhere is overwritten at the next state change.
        setAlpha(isPressed() || !isEnabled() ? 0.5f : 1f);
    }
}
