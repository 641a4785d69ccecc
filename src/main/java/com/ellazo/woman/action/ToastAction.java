/*
 * Gives implementers short toast helpers that all forward to ToastUtils.show. toastLong calls the
 * same show method as toast, passing no separate duration.
 */
package com.ellazo.woman.action;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.hjq.toast.ToastUtils;

/**
 * 吐丝
 */
public interface ToastAction {

    default void toast(@StringRes int text) {
        ToastUtils.show(text);
    }

    default void toastLong(@StringRes int text) {
        ToastUtils.show(text);
    }

    default void toast(@NonNull CharSequence text) {
        ToastUtils.show(text);
    }

    default void toast(@NonNull Object text) {
        ToastUtils.show(text);
    }

}
