/*
 * Lays a status overlay over a page. It is inflated once, on the first call of any method except
 * hide and isShow. show() and hide() switch the whole overlay's visibility. The progress, image,
 * network-error, hint and retry methods switch parts inside it and leave the overlay's own
 * visibility alone. The retry button calls whatever listener is set at the time of the click.
 */
package com.ellazo.woman.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellazo.woman.R;

/**
 * Overlay for the loading, empty and error states of a page: layout_status, inflated on first
 * use on top of the other children.
 */
public class StatusLayout extends FrameLayout {

    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }

    /**
     * All view fields stay null until initStatus runs.
     */
    private View mStatusView;
    private View mProgressView;
    private ImageView mImageView;
    private TextView mHintView;
    private TextView mRetryView;
    private View mNetErrorView;
    private OnRetryListener mListener;

    public StatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void initStatus() {
        // This guard makes inflation happen at most once.
        if (mStatusView != null) {
            return;
        }
        // Not attached here, so it is added explicitly below with this layout's parameters.
        mStatusView = LayoutInflater.from(getContext()).inflate(R.layout.layout_status, this, false);
        // A white background keeps the page below from showing through.
        if (mStatusView.getBackground() == null) {
            mStatusView.setBackgroundColor(Color.WHITE);
        }
        mProgressView = mStatusView.findViewById(R.id.content_loading);
        mImageView = mStatusView.findViewById(R.id.iv_error);
        mHintView = mStatusView.findViewById(R.id.iv_status_text);
        mRetryView = mStatusView.findViewById(R.id.iv_status_retry);
        mNetErrorView = mStatusView.findViewById(R.id.ll_top_net_error);
        mRetryView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRetry(this);
            }
        });
        // Swallows touches, so the content below cannot be used while a state shows.
        mStatusView.setClickable(true);
        // Added last, so at first it draws above the existing children.
        addView(mStatusView);
    }

    public void show() {
        initStatus();
        // Children added after inflation would otherwise draw over the overlay.
        mStatusView.bringToFront();
        mStatusView.setVisibility(VISIBLE);
    }

    public void hide() {
        // Before any inflation there is nothing to hide, and this does not inflate.
        if (mStatusView != null) {
            mStatusView.setVisibility(GONE);
        }
    }

    public boolean isShow() {
        return mStatusView != null && mStatusView.getVisibility() == VISIBLE;
    }

    public void showProgress() {
        initStatus();
        // Progress hides the image and the network error. The hint and retry button are left as
        // they are.
        mProgressView.setVisibility(VISIBLE);
        mImageView.setVisibility(GONE);
        mNetErrorView.setVisibility(GONE);
    }

    public void hideProgress() {
        initStatus();
        mProgressView.setVisibility(GONE);
    }

    public void showNetError() {
        initStatus();
        mNetErrorView.setVisibility(VISIBLE);
    }

    public void setImageRes(@DrawableRes int id) {
        initStatus();
        // The progress view is not hidden here. showImageRes() hides it.
        mImageView.setImageResource(id);
        mImageView.setVisibility(VISIBLE);
    }

    public void showImageRes() {
        initStatus();
        mProgressView.setVisibility(GONE);
        mNetErrorView.setVisibility(GONE);
        mImageView.setVisibility(VISIBLE);
    }

    public void setHint(CharSequence text) {
        initStatus();
        mHintView.setText(text);
        // Null or empty text hides the hint.
        mHintView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRetryView(CharSequence text) {
        initStatus();
        mRetryView.setText(text);
    }

    /** The retry button shows only while there is something to retry. */
    public void setOnRetryListener(@Nullable OnRetryListener listener) {
        initStatus();
        mListener = listener;
        // Default text is set only when none was set, so a label from setRetryView stays.
        if (listener != null && TextUtils.isEmpty(mRetryView.getText())) {
            mRetryView.setText(R.string.status_layout_retry);
        }
        mRetryView.setVisibility(listener == null ? GONE : VISIBLE);
    }
}
