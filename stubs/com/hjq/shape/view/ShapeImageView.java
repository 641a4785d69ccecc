/*
 * Stand-in for the ShapeView library's ShapeImageView (com.hjq.shape), which no registry serves here.
 * It is a plain AppCompatImageView.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShapeImageView extends AppCompatImageView {

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
