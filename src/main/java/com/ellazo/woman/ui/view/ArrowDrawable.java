/*
 * Builds a speech-bubble background and fits a view's padding around it. The Builder gathers the
 * arrow size (fixed at 6dp in pixels), side, position, shadow and colour; apply() installs a new
 * drawable and pads the view so content clears the shadow, the corners and the arrow. On each
 * bounds change the drawable rebuilds one Path: it insets by the shadow, places the arrow, trims
 * the box by the arrow's depth, then joins a triangle and a rounded rectangle. The drawable keeps
 * the Builder itself, so later setter calls change the geometry on the next bounds change but
 * never the paint's colour or shadow, which are fixed in the constructor.
 */
package com.ellazo.woman.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A bubble background: a rounded box with an arrow on one side (the orientation) at one end of
 * that side (the gravity), and a soft shadow around it.
 */
public class ArrowDrawable extends Drawable {

    /**
     * One fill paint for the whole shape, so the shadow falls around the box and arrow together.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Read again on every bounds change rather than copied.
     */
    private final Builder mBuilder;

    private ArrowDrawable(Builder builder) {
        mBuilder = builder;
        mPaint.setColor(builder.mBackgroundColor);
        if (builder.mShadowSize > 0) {
            // The blur radius is half the inset, centred with no offset, so it stays inside the
            // bounds that the box is inset by.
            mPaint.setShadowLayer(builder.mShadowSize / 2f, 0, 0, 0x33000000);
        }
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        float arrow = mBuilder.mArrowSize;
        RectF box = new RectF(bounds);
        // Leaves room on every side for the shadow. Without this, the blur would be clipped at the
        // drawable's edges.
        box.inset(mBuilder.mShadowSize, mBuilder.mShadowSize);
        // For an arrow on the top or bottom, its position runs along x. Otherwise it runs along y.
        boolean vertical = mBuilder.mOrientation == Gravity.TOP || mBuilder.mOrientation == Gravity.BOTTOM;
        // The arrow's middle, a radius and an arrow in from the chosen end of its side.
        float start = (vertical ? box.left : box.top) + arrow * 2;
        // Example: an 18px arrow on a box from 10 to 300 gives start 46 and end 264.
        float end = (vertical ? box.right : box.bottom) - arrow * 2;
        // Any other gravity, CENTER included, takes the midpoint. In the example above that is
        // 155.
        float middle = mBuilder.mGravity == Gravity.LEFT || mBuilder.mGravity == Gravity.TOP ? start
                : mBuilder.mGravity == Gravity.RIGHT || mBuilder.mGravity == Gravity.BOTTOM ? end : (start + end) / 2;
        // Cleared because bounds can change many times and the path is built from scratch each
        // time.
        mPath.reset();
        switch (mBuilder.mOrientation) {
            case Gravity.TOP:
                // The box gives up the arrow's depth on this side, so the tip reaches the inset
                // edge. The triangle's base, twice the arrow wide, sits on the new box edge.
                box.top += arrow;
                mPath.moveTo(middle - arrow, box.top);
                mPath.lineTo(middle, box.top - arrow);
                mPath.lineTo(middle + arrow, box.top);
                break;
            case Gravity.BOTTOM:
                box.bottom -= arrow;
                mPath.moveTo(middle - arrow, box.bottom);
                mPath.lineTo(middle, box.bottom + arrow);
                mPath.lineTo(middle + arrow, box.bottom);
                break;
            case Gravity.LEFT:
                box.left += arrow;
                mPath.moveTo(box.left, middle - arrow);
                mPath.lineTo(box.left - arrow, middle);
                mPath.lineTo(box.left, middle + arrow);
                break;
            // Any orientation that is not TOP, BOTTOM or LEFT, RIGHT included, puts the arrow on
            // the right.
            default:
                box.right -= arrow;
                mPath.moveTo(box.right, middle - arrow);
                mPath.lineTo(box.right + arrow, middle);
                mPath.lineTo(box.right, middle + arrow);
                break;
        }
        mPath.close();
        // The corner radius equals the arrow size, and that is why the arrow's middle was kept two
        // arrows in from each end.
        mPath.addRoundRect(box, arrow, arrow, Path.Direction.CW);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The path stays empty until the first bounds change, so nothing is drawn before then.
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Rounded corners and the shadow leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Settings for one bubble, shared with every drawable that apply() makes from it.
     */
    public static class Builder {

        private final int mArrowSize;
        private int mOrientation = Gravity.TOP;
        private int mGravity = Gravity.CENTER;
        private int mShadowSize;
        private int mBackgroundColor;

        public Builder(Context context) {
            // The cast truncates. At density 2.75 this is 16.5, so 16px.
            mArrowSize = (int) (6 * context.getResources().getDisplayMetrics().density);
        }

        /** The side the arrow stands on: Gravity.TOP, BOTTOM, LEFT or RIGHT. */
        public Builder setArrowOrientation(int gravity) {
            mOrientation = gravity;
            return this;
        }

        /** Where along its side the arrow stands: the side's start or end, or its centre. */
        public Builder setArrowGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder setShadowSize(int size) {
            mShadowSize = size;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            mBackgroundColor = color;
            return this;
        }

        /** Makes the view's background the bubble, its padding keeping the content inside the box. */
        public void apply(View view) {
            // Each call makes a new drawable backed by this same Builder.
            view.setBackground(new ArrowDrawable(this));
            // Example: shadow 10 and arrow 18 give 46 on every side and 64 on the arrow's side.
            // Any padding the view had before is replaced.
            int pad = mShadowSize + mArrowSize * 2;
            view.setPadding(pad + (mOrientation == Gravity.LEFT ? mArrowSize : 0), pad + (mOrientation == Gravity.TOP ? mArrowSize : 0),
                    pad + (mOrientation == Gravity.RIGHT ? mArrowSize : 0), pad + (mOrientation == Gravity.BOTTOM ? mArrowSize : 0));
        }
    }
}
