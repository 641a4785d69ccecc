/*
 * A Builder collects settings, a content view and listener lists, and create makes one BaseDialog
 * from them on the first call, then returns that same instance. Each setter stores its value and,
 * once the dialog exists, also applies it at once, so setters work both before and after create.
 * The dialog's own show, dismiss and cancel callbacks are forwarded to copies of the builder's
 * lists, with the BaseDialog as argument. When the context is a LifecycleOwner, the dialog is
 * dismissed on its ON_DESTROY. The window width follows the content's layout width, and the bottom
 * animation also places the dialog at the bottom edge.
 */
package com.ellazo.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog built by {@link Builder}: the builder owns the content view and the listeners and
 * creates one dialog, which it reuses for every later show.
 */
public class BaseDialog extends AppCompatDialog {

    /** Slides in from the bottom and out again. */
    public static final int ANIM_BOTTOM = android.R.style.Animation_InputMethod;

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(BaseDialog dialog);
    }

    public BaseDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, which is why the title bar is
        // removed here in the constructor.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * B is the concrete builder type, so chained setters return the subclass; the cast is
     * unchecked, so a subclass must name itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends BaseDialog.Builder<?>> implements View.OnClickListener {

        private static final Handler HANDLER = new Handler(Looper.getMainLooper());

        private final Context mContext;
        /**
         * Null until create; from then on the same dialog serves every show.
         */
        private BaseDialog mDialog;
        private View mContentView;
        /**
         * Zero means no style was set, and create then leaves the window's default animations.
         */
        private int mAnimStyle;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        /**
         * The lists allow duplicates, so a listener added twice is called twice.
         */
        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();
        private final List<OnCancelListener> mCancelListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Must be called before create, which reads this view and its layout params. A call after
         * create only changes the view that findViewById searches, not the dialog.
         */
        public B setContentView(@LayoutRes int id) {
            // Inflated against a parent, so the layout's own width and height are kept.
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            // Applied at once to a dialog that already exists; before that, create picks up the
            // stored value.
            if (mDialog != null && mDialog.getWindow() != null) {
                mDialog.getWindow().setWindowAnimations(id);
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            if (mDialog != null) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            mShowListeners.add(listener);
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            mDismissListeners.add(listener);
            return (B) this;
        }

        public B addOnCancelListener(OnCancelListener listener) {
            mCancelListeners.add(listener);
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // Searches the content view, so it throws if setContentView has not been called.
            return mContentView.findViewById(id);
        }

        public void setOnClickListener(View... views) {
            // Clicks go to this builder's onClick, which a subclass overrides.
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
        }

        public BaseDialog create() {
            // Second and later calls return the existing dialog as it is; settings changed since
            // then reach it only through the setters themselves.
            if (mDialog != null) {
                return mDialog;
            }
            mDialog = new BaseDialog(mContext);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            Window window = mDialog.getWindow();
            if (window != null) {
                // A transparent window background lets the content view's own background and shape
                // show instead of the theme's frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (mAnimStyle != 0) {
                    window.setWindowAnimations(mAnimStyle);
                }
                ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                // Content with layout_width match_parent fills the window's width. Any other
                // width, including a fixed dp value, becomes WRAP_CONTENT, and the height is
                // always WRAP_CONTENT.
                int width = params != null && params.width == ViewGroup.LayoutParams.MATCH_PARENT
                        ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                // Only ANIM_BOTTOM places the dialog at the bottom; any other style, or none,
                // centres it.
                window.setGravity(mAnimStyle == BaseDialog.ANIM_BOTTOM ? Gravity.BOTTOM : Gravity.CENTER);
            }
            mDialog.setOnShowListener((DialogInterface d) -> {
                // Iterating over a copy lets a listener add or remove listeners during the call
                // without ConcurrentModificationException.
                for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
                    listener.onShow(mDialog);
                }
            });
            mDialog.setOnDismissListener((DialogInterface d) -> {
                for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
                    listener.onDismiss(mDialog);
                }
            });
            mDialog.setOnCancelListener((DialogInterface d) -> {
                for (OnCancelListener listener : new ArrayList<>(mCancelListeners)) {
                    listener.onCancel(mDialog);
                }
            });
            // The dialog closes with the screen that owns it.
            if (mContext instanceof LifecycleOwner) {
                ((LifecycleOwner) mContext).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Keeps the dialog window from outliving the screen it belongs to.
                        mDialog.dismiss();
                    }
                });
            }
            return mDialog;
        }

        public BaseDialog show() {
            // create returns early after the first call, so show can be called any number of
            // times.
            create();
            // A second show while the dialog is visible does nothing.
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            return mDialog;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public void dismiss() {
            // Does nothing before create or while the dialog is hidden.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            // Null until create or show has run.
            return mDialog;
        }

        public Context getContext() {
            return mContext;
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public boolean postDelayed(Runnable runnable, long delayMillis) {
            return HANDLER.postDelayed(runnable, delayMillis);
        }

        public void showKeyboard(View view) {
            InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                // SHOW_IMPLICIT is only a request, and the system may decline to show the
                // keyboard.
                manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }

        public void hideKeyboard(View view) {
            InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                // Unlike BaseActivity.hideKeyboard, a null view throws here.
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
