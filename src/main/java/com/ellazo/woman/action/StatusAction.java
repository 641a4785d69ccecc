/*
 * Drives a shared StatusLayout through loading, empty, error and finished states for any screen
 * that implements getStatusLayout. Each state method fetches the layout, calls show(), then sets
 * progress, image, hint, retry text and retry listener. The string-resource overloads only resolve
 * text through the layout's Context and pass it on to the CharSequence overloads, which hold the
 * real drawing steps. showComplete hides the layout again.
 */
package com.ellazo.woman.action;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.StatusLayout;
import com.ellazo.woman.utils.NetworkUtils;

public interface StatusAction {
    /**
     * 获取状态布局
     */
    StatusLayout getStatusLayout();

    /**
     * 显示加载中
     */
    default void showLoading() {
        StatusLayout statusLayout = getStatusLayout();
        statusLayout.show();
        statusLayout.showProgress();
        statusLayout.setHint("数据加载中");
        // The listener is cleared so that a tap on the layout during loading cannot fire a retry
        // left over from an earlier error or empty state.
        statusLayout.setOnRetryListener(null);
    }

    /**
     * 显示加载中
     */
    default void showLoading(String hint) {
        StatusLayout statusLayout = getStatusLayout();
        statusLayout.show();
        statusLayout.showProgress();
        statusLayout.setHint(hint);
        statusLayout.setOnRetryListener(null);
    }


    /**
     * 显示完成
     */
    default void showComplete() {
        StatusLayout statusLayout = getStatusLayout();
        // Unlike the other state methods, this one accepts a missing layout and simply does
        // nothing.
        if (statusLayout == null) {
            return;
        }
        if (statusLayout.isShow()) {
            statusLayout.hide();
        }
    }

    /**
     * 显示空
     */
    default void showEmpty() {
        // Passes a null listener, so this empty state shows the hint with no retry listener
        // attached.
        showLayout(R.string.status_layout_empty, null);
    }

    /**
     * 显示空
     */
    default void showEmpty(int msg, StatusLayout.OnRetryListener listener) {
        showLayout(msg, R.string.status_layout_refresh, listener);
    }

    /**
     * 显示空
     */
    default void showEmpty(StatusLayout.OnRetryListener listener) {
        showLayout(R.string.status_layout_empty, R.string.status_layout_refresh, listener);
    }

    /**
     * 显示错误
     */
    default void showError(StatusLayout.OnRetryListener listener) {
        // The connectivity check picks the variant. Offline shows the network-error image and text
        // through showLayoutWithDraw. Online shows the request-error hint through the two-argument
        // showLayout, which sets no image or retry text.
        if (!NetworkUtils.isConnected()) {
            showLayoutWithDraw(R.drawable.pic_doctor_null_wifi, R.string.status_layout_error_network, listener);
        } else {
            showLayout(R.string.status_layout_error_request, listener);
        }
    }

    /**
     * 显示布局
     */
    default void showLayout(@StringRes int hint, StatusLayout.OnRetryListener listener) {
        showLayout(getStatusLayout().getContext().getString(hint), listener);
    }

    /**
     * 显示布局
     */
    default void showLayoutWithDraw(@DrawableRes int imag, @StringRes int hint, StatusLayout.OnRetryListener listener) {
        StatusLayout statusLayout = getStatusLayout();
        Context context = statusLayout.getContext();
        statusLayout.show();
        statusLayout.showNetError();
        statusLayout.setImageRes(imag);
        statusLayout.setHint(context.getString(hint));
        // The progress indicator is hidden here because this path can follow showLoading, which
        // turned it on.
        statusLayout.hideProgress();
        statusLayout.setOnRetryListener(listener);
    }

    /**
     * 显示布局
     */
    default void showLayout(CharSequence hint, StatusLayout.OnRetryListener listener) {
        StatusLayout statusLayout = getStatusLayout();
        statusLayout.show();
        statusLayout.setHint(hint);
        statusLayout.setOnRetryListener(listener);
    }

    /**
     * 显示布局
     */
    default void showLayout(@StringRes int hint, @StringRes int retry, StatusLayout.OnRetryListener listener) {
        Context context = getStatusLayout().getContext();
        showLayout(context.getString(hint), context.getString(retry), listener);
    }

    /**
     * 显示布局
     */
    default void showLayout(CharSequence hint, CharSequence retry, StatusLayout.OnRetryListener listener) {
        StatusLayout statusLayout = getStatusLayout();
        statusLayout.show();
        // Only this overload calls showImageRes and setRetryView. So the empty-with-refresh
        // variants show an image and retry text, while the hint-only path leaves both as they
        // were.
        statusLayout.showImageRes();
        statusLayout.setHint(hint);
        statusLayout.setRetryView(retry);
        statusLayout.setOnRetryListener(listener);
    }
}
