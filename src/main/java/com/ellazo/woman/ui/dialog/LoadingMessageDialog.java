/*
 * Bottom-sliding loading dialog that cannot be cancelled and shows an elapsed-seconds counter on
 * its lower text view. The counter is an RxJava interval started in the builder's constructor and
 * delivered on the main thread. It stops when that text view detaches from its window.
 */
package com.ellazo.woman.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.ellazo.base.BaseDialog;
import com.ellazo.base.widget.SmartTextView;
import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 *    desc   : 带计时的加载提示对话框
 */
public class LoadingMessageDialog {

    public static final class Builder
            extends BaseDialog.Builder<UpdateDialog.Builder> {

        private AppCompatImageView mIvLogo;
        private SmartTextView mTvUiTitle;
        private ShapeTextView mTvUiConfirm;
        private SmartTextView mTvUiCancel;

        private LinearLayout mLlUiContainer;

        private Disposable mCountDisposable;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_loading_message);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            // Back presses cannot close this dialog.
            setCancelable(false);

            mLlUiContainer = findViewById(R.id.ll_ui_container);
            mIvLogo = findViewById(R.id.iv_logo);
            mTvUiTitle = findViewById(R.id.tv_ui_title);
            mTvUiConfirm = findViewById(R.id.tv_ui_confirm);
            mTvUiCancel = findViewById(R.id.tv_ui_cancel);

            // 每秒刷新一次已录制的秒数
            Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        // The Disposable is kept so the detach listener below can stop the
                        // interval.
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCountDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Values start at 0 with no initial delay and rise by 1 each second,
                            // counting from builder construction rather than from when the dialog
                            // is shown.
                            mTvUiCancel.setText("继续录制(+"+aLong+"+s)");
                        }

                        // An interval never completes on its own, and errors and completion are
                        // both ignored here.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

            // 对话框关闭后停止计时
            mTvUiCancel.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (mCountDisposable != null) {
                        // Disposing ends the per-second updates once the dialog's view has left
                        // the window.
                        mCountDisposable.dispose();
                    }
                }
            });

        }

        public Builder setVersionName(CharSequence name) {
            return this;
        }

    }
}
