/*
 * Stand-in for the ShapeView library's ShapeButton (com.hjq.shape), which no registry serves here.
 * It is a plain AppCompatButton.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ShapeButton extends AppCompatButton {

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
