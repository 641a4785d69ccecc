/*
 * Frame shared by the app's dialogs. The builder sets dialog_common as the content and keeps its
 * title, logo, divider and two buttons. It routes confirm and cancel clicks to onClick, which the
 * concrete builders override. The self-type parameter B lets each setter return the concrete
 * builder, so chained calls keep subclass methods; the unchecked casts rely on each subclass
 * naming itself as B.
 */
package com.ellazo.woman.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;

/**
 * The app's dialog frame (dialog_common): a title, a custom content view, and confirm and cancel
 * buttons that the concrete builders answer in onClick.
 */
public final class CommonDialog {

    @SuppressWarnings("unchecked")
    public static class Builder<B extends CommonDialog.Builder<?>> extends BaseDialog.Builder<B> {

        private final ViewGroup mContainerLayout;
        private final ImageView mLogoView;
        private final TextView mTitleView;
        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_common);
            mContainerLayout = findViewById(R.id.ll_ui_container);
            mLogoView = findViewById(R.id.iv_logo);
            mTitleView = findViewById(R.id.tv_ui_title);
            mCancelView = findViewById(R.id.tv_ui_cancel);
            mLineView = findViewById(R.id.v_ui_line);
            mConfirmView = findViewById(R.id.tv_ui_confirm);
            // Only confirm and cancel are registered here; subclasses add their own views to the
            // same onClick.
            setOnClickListener(mConfirmView, mCancelView);
        }

        public B setCustomView(@LayoutRes int id) {
            // Passing the container with attachToRoot false gives the view the container's layout
            // params without attaching it, and addView below attaches it once.
            View view = LayoutInflater.from(getContext()).inflate(id, mContainerLayout, false);
            // Below the title when the title sits in the same container.
            int index = mContainerLayout.indexOfChild(mTitleView);
            // If the title is not a child of the container, indexOfChild gives -1 and the view
            // goes in at index 0, the top.
            mContainerLayout.addView(view, index + 1);
            return (B) this;
        }

        public B setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            return (B) this;
        }

        public B setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public B setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return (B) this;
        }

        /** A null or empty text hides the cancel button and its divider. */
        public B setCancel(CharSequence text) {
            // An empty string hides the button just as null does, since TextUtils.isEmpty treats
            // both alike.
            mCancelView.setText(text);
            int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
            mCancelView.setVisibility(visibility);
            mLineView.setVisibility(visibility);
            return (B) this;
        }

        public B setLogo(@DrawableRes int id) {
            mLogoView.setImageResource(id);
            // Setting a logo also makes it visible, whatever the layout's default.
            mLogoView.setVisibility(View.VISIBLE);
            return (B) this;
        }

        /**
         * The concrete builders call this from onClick to close the dialog; it only calls dismiss.
         */
        public void autoDismiss() {
            dismiss();
        }

        public TextView getTitleView() {
            return mTitleView;
        }

        /**
         * Returned as a View so callers can change its enabled state, as AgreementDialog does.
         */
        public View getConfirmView() {
            return mConfirmView;
        }
    }
}
