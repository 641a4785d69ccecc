/*
 * Stand-in for the TitleBar library (com.hjq.bar), which no registry serves here.
 * A bar of three plain TextViews: a left "back" view, the centred title and a right view, whose
 * clicks go to the OnTitleBarListener. A layout may give the title with the standard android:title
 * attribute and the right text with android:text; the right view shows only when it has a text.
 * The back view shows unless the layout's android:displayOptions, as on an action bar, leave out
 * homeAsUp (a tab screen's bar: android:displayOptions="showTitle").
 */
package com.hjq.bar;

import android.app.ActionBar;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        setMinimumHeight(dp(48));

        mLeftView = newText(context, Gravity.START | Gravity.CENTER_VERTICAL, padding);
        mLeftView.setText("<");
        mTitleView = newText(context, Gravity.CENTER, dp(56));
        mTitleView.setSingleLine(true);
        mRightView = newText(context, Gravity.END | Gravity.CENTER_VERTICAL, padding);

        mTitleView.setText(readText(context, attrs, android.R.attr.title));
        mRightView.setText(readText(context, attrs, android.R.attr.text));
        mRightView.setVisibility(TextUtils.isEmpty(mRightView.getText()) ? GONE : VISIBLE);
        TypedArray options = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.displayOptions});
        boolean back = (options.getInt(0, ActionBar.DISPLAY_HOME_AS_UP) & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        options.recycle();
        mLeftView.setVisibility(back ? VISIBLE : GONE);

        mLeftView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLeftClick(v);
            }
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRightClick(v);
            }
        });
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    /** Shows the drawable in place of the left text. */
    public void setLeftIcon(int id) {
        mLeftView.setText(null);
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0);
    }

    private TextView newText(Context context, int gravity, int horizontalPadding) {
        TextView view = new TextView(context);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setGravity(Gravity.CENTER);
        view.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private static CharSequence readText(Context context, AttributeSet attrs, int attr) {
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence text = array.getText(0);
        array.recycle();
        return text;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
