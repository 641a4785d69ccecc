/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry serves here.
 * A plain ImageView that fits its picture inside: the app only loads images into it and calls
 * no zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
