/*
 * Stand-in for the ShapeView library's drawable builder (com.hjq.shape), which no registry serves here.
 * It paints a view's background as a plain GradientDrawable in the colours the code sets: a solid
 * colour, a pressed colour (through a StateListDrawable) and a 1dp stroke colour. It starts from
 * the view's own background (a colour, or a shape's colour and corner radius) where there is one.
 */
package com.hjq.shape.builder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public final class ShapeDrawableBuilder {

    private final View mView;
    private int mSolidColor = Color.TRANSPARENT;
    private Integer mSolidPressedColor;
    private Integer mStrokeColor;
    private float mRadius;

    public ShapeDrawableBuilder(View view) {
        mView = view;
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            mSolidColor = ((ColorDrawable) background).getColor();
        } else if (background instanceof GradientDrawable) {
            GradientDrawable shape = (GradientDrawable) background;
            ColorStateList color = shape.getColor();
            if (color != null) {
                mSolidColor = color.getDefaultColor();
            }
            mRadius = shape.getCornerRadius();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setSolidPressedColor(int color) {
        mSolidPressedColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public void intoBackground() {
        Drawable normal = shape(mSolidColor);
        if (mSolidPressedColor == null) {
            mView.setBackground(normal);
            return;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(mSolidPressedColor));
        states.addState(new int[]{}, normal);
        mView.setBackground(states);
    }

    private GradientDrawable shape(int solidColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setCornerRadius(mRadius);
        if (mStrokeColor != null) {
            int width = Math.max(1, Math.round(mView.getResources().getDisplayMetrics().density));
            drawable.setStroke(width, mStrokeColor);
        }
        return drawable;
    }
}
