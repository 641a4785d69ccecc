/*
 * Builds a bottom-sliding result dialog with an image, title, message, confirm and cancel buttons,
 * and a tip line that can count down. When a positive countdown is set, showing the dialog starts
 * a one-second RxJava timer. The timer rewrites the tip on each tick. When it runs out, it
 * dismisses the dialog and reports a confirm, as if the button had been pressed. The show, dismiss
 * and click handlers share the timer's Disposable, so a dismissal by any route stops the timer and
 * a finished countdown and a manual confirm cannot both fire.
 */
package com.ellazo.woman.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ellazo.base.BaseDialog;
import com.ellazo.base.widget.SmartTextView;
import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ResultDialog {

    /**
     * Callback for the two outcomes; onCancel has an empty default, so callers that only handle
     * confirmation implement one method.
     */
    public interface OnListener {
        void onConfirm(BaseDialog dialog);
        default void onCancel(BaseDialog dialog) {
        }
    }


    public static final class Builder extends BaseDialog.Builder<UpdateDialog.Builder> {

        private AppCompatImageView mIvLogo;
        private SmartTextView mTvUiTitle;
        private AppCompatTextView mTvContent;
        private ShapeTextView mTvUiConfirm;
        private AppCompatTextView mTvTip;
        private SmartTextView mTvUiCancel;
        private OnListener mListener;
        /**
         * Holds the running countdown subscription; it is set in onSubscribe and disposed on
         * dismiss, on a new show, and on cancel.
         */
        private Disposable mDisposable; // 倒计时Disposable
        /**
         * Any value of zero or less, including the default -1, leaves the tip static and starts no
         * timer.
         */
        private int countDownSeconds = -1; // 倒计时秒数，小于等于0时不倒计时
        private boolean clickBreak = false;
        private String tip;


        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_result);
            setAnimStyle(BaseDialog.ANIM_BOTTOM); // 进入和退出的动画
            setCancelable(false); // 按返回键不可以取消
            mIvLogo = (AppCompatImageView) findViewById(R.id.iv_logo);
            mTvUiTitle = (SmartTextView) findViewById(R.id.tv_ui_title);
            mTvContent = findViewById(R.id.tv_content);
            mTvUiConfirm =   (ShapeTextView) findViewById(R.id.tv_ui_confirm);
            mTvUiCancel = (SmartTextView) findViewById(R.id.tv_ui_cancel);
            mTvTip = findViewById(R.id.tv_tip);
             /* 设置点击事件监听 */
            setOnClickListener(mTvUiConfirm, mTvUiCancel);
            addOnShowListener(new BaseDialog.OnShowListener() {
                @Override
                public void onShow(BaseDialog dialog) {
                    // The length is read here at show time rather than in the constructor, so
                    // setCountDown called after construction still takes effect.
                    if(countDownSeconds>0){
                        // Disposing any earlier timer first keeps a dialog that is shown again
                        // from running two countdowns at once.
                        if(null!=mDisposable&&!mDisposable.isDisposed()){
                            mDisposable.dispose();
                        }
                        // Emits 0 through countDownSeconds-1, the first at once and then one per
                        // second, and completes after the last value; the map turns these into
                        // remaining seconds, so for 5 the tip reads 5, 4, 3, 2, 1 over four
                        // seconds before onComplete runs, and results are observed on the main
                        // thread so the view updates are allowed.
                        Observable.intervalRange(0, countDownSeconds, 0, 1, TimeUnit.SECONDS)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(@NonNull Long aLong) throws Exception {
                                        return countDownSeconds - aLong;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {
                                        mDisposable = d;
                                    }

                                    @Override
                                    public void onNext(@NonNull Long aLong) {
                                        // The first tick arrives immediately, so any text from
                                        // setCountTip is replaced as soon as a countdown starts.
                                        String s = aLong + "s后数据将自动上传";
                                        if(null!=mTvTip)
                                        mTvTip.setText(s);
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                        // Reaching completion means the countdown ran out with no
                                        // dismissal, because dismissing disposes the subscription
                                        // and suppresses this call; it then behaves like pressing
                                        // confirm.
                                        mTvTip.setVisibility(View.GONE);
                                        dismiss();
                                        if (mListener == null) {
                                            return;
                                        }
                                        mListener.onConfirm(getDialog());
                                    }
                                });
                    }
                }
            });
            addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    // Stopping the timer here covers every dismissal path, including the confirm
                    // button, so onComplete cannot later fire a second onConfirm.
                    if(null!=mDisposable){
                        mDisposable.dispose();
                    }
                }
            });
        }

        public Builder setImageRes(@DrawableRes int id) {
            mIvLogo.setImageResource(id);
            return this;
        }

        public Builder setTitle(CharSequence text) {
            mTvUiTitle.setText(text);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mTvContent.setText(text);
            return this;
        }
        public Builder setCountTip(CharSequence text) {
            mTvTip.setText(text);
            return this;
        }

        /**
         * Takes a number of seconds, and must be set before the dialog is shown to affect that
         * showing.
         */
        public Builder setCountDown(int s) {
            countDownSeconds = s;
            return this;
        }


        public Builder setConfirm(CharSequence text) {
            mTvUiConfirm.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mTvUiCancel.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Both buttons dismiss before invoking the listener, so the dismiss listener has
            // already stopped any countdown when the callback runs; with no listener, a tap only
            // closes the dialog.
            if (view == mTvUiConfirm) {
                dismiss();
                if (mListener == null) {
                    return;
                }
                mListener.onConfirm(getDialog());
            } else if (view == mTvUiCancel) {
                dismiss();
                if (mListener == null) {
                    return;
                }
                if(null!=mDisposable&&!mDisposable.isDisposed()){
                    mDisposable.dispose();
                }
                mListener.onCancel(getDialog());
            }
        }
    }
}
