/*
 * Makes the height equal to the width when the parent gives an exact width, and otherwise measures
 * like a plain FrameLayout.
 */
package com.ellazo.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FrameLayout kept square: once its width is fixed, its height is the same (image tiles).
 */
public class RatioFrameLayout extends FrameLayout {

    public RatioFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an EXACTLY width is copied; under AT_MOST or UNSPECIFIED the final width is not
        // known here, so the height spec is left as given. For example, an exact 240px width gives
        // an exact 240px height, whatever the layout asked for.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
