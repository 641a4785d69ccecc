/*
 * The Builder holds a content view, and each showAsDropDown makes a new popup from it. Each popup
 * wraps its content and is focusable. The builder keeps no reference to the popups it returns, so
 * the caller dismisses them.
 */
package com.ellazo.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a content view; a tap outside it closes it.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(View contentView) {
        // The true argument makes the popup focusable, so it takes key events and back dismisses
        // it; together with setOutsideTouchable, a tap outside dismisses it too.
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends BasePopupWindow.Builder<?>> {

        private final Context mContext;
        private View mContentView;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        /** Shows the popup below the anchor, left-aligned with it. */
        public BasePopupWindow showAsDropDown(View anchor) {
            // A new window is made on each call. A view can have only one parent, so the previous
            // popup must be dismissed before the same content view is shown again.
            BasePopupWindow popup = new BasePopupWindow(mContentView);
            popup.showAsDropDown(anchor);
            return popup;
        }
    }
}
