/*
 * Stand-in for the ShapeView library's ShapeRecyclerView (com.hjq.shape), which no registry serves here.
 * It is a plain RecyclerView.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ShapeRecyclerView extends RecyclerView {

    public ShapeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
