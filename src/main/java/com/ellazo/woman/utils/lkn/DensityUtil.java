package com.ellazo.woman.utils.lkn;

import android.content.res.Resources;

/**
 * Density conversions that need no Context, for field initialisers of views.
 */
public class DensityUtil {

    /**
     * dp to pixels at the screen's density.
     */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
