/*
 * Shows one of three web pages in a BrowserView, chosen by the TYPE extra: the privacy page, the
 * agreement page, or a feedback page that gets the session token and a JavaScript bridge. For the
 * agreement page, every finished load starts a 10-second countdown on the agree button, and
 * tapping the enabled button returns RESULT_OK with TYPE_RETURN = 1. onPageStarted records the
 * current URL, and the bridge checks that URL before it hands the token to page script. The back
 * key walks the web history for every type except the feedback page.
 */
package com.ellazo.woman.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ellazo.woman.R;
import com.ellazo.woman.action.StatusAction;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.databinding.ActivityPrivacyBinding;
import com.ellazo.woman.net.ApiUrl;
import com.ellazo.woman.ui.view.BrowserView;
import com.ellazo.woman.ui.view.StatusLayout;
import com.ellazo.woman.utils.NetworkUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 *    desc   : 隐私更新界面
 */
public class PrivacyActivity extends AppActivity<ActivityPrivacyBinding> implements StatusAction {

	/**
	 * Intent extra key for the page type; TYPE_RETURN is the key of the result extra.
	 */
	public static final String TYPE = "TYPE";
	public static final String TYPE_RETURN = "TYPE_RETURN";

	public static final int TYPE_PRIVACY = 0;
	public static final int TYPE_AGREE = 1;
	public static final int TYPE_WEB = 2;

	/**
	 * Countdown length in seconds before the agree button is enabled.
	 */
	public static final int TOTAL_TIME = 10;

	private int type;

	private Disposable mDisposable;

	/**
	 * Written on the UI thread in onPageStarted and read from JavaScript bridge calls, which
	 * arrive on another thread.
	 */
	private volatile String mPageUrl;

	@Override
	protected ActivityPrivacyBinding onCreateViewBinding(LayoutInflater inflater) {
		return ActivityPrivacyBinding.inflate(inflater);
	}

	@Override
	protected void initView() {
		getBinding().wbPrivacy.setLifecycleOwner(this);
		getBinding().wbPrivacy.setBrowserViewClient(new AppBrowserViewClient());
		getBinding().wbPrivacy.setBrowserChromeClient(new AppBrowserChromeClient(getBinding().wbPrivacy));
	}

	@Override
	protected boolean isStatusBarDarkFont() {
		return !super.isStatusBarDarkFont();
	}

	@Override
	protected void initData() {
		// A missing extra defaults to 0, which is TYPE_PRIVACY.
		type = getIntent().getIntExtra(TYPE, 0);
		if(type == TYPE_PRIVACY) {
			setTitle(R.string.privacy_title2);
			getBinding().wbPrivacy.loadUrl("http://legal.example/xy/privacy_yf.html");
			getBinding().btnAgree.setVisibility(View.GONE);
		} else if(type == TYPE_AGREE) {
			setTitle(R.string.privacy_title3);
			getBinding().wbPrivacy.loadUrl("http://terms.example/xy/agreement.html");
			getBinding().btnAgree.setVisibility(View.VISIBLE);
			// The button stays disabled until setInterval's countdown reaches TOTAL_TIME.
			getBinding().btnAgree.setEnabled(false);
			getBinding().btnAgree.setOnClickListener(this);
		} else if(type == TYPE_WEB) {
			// 设置 WebView 从 url 加载网页
			setTitle("投诉反馈");
			// The token is appended to the feedback URL, and the bridge is exposed to page script
			// under the name "android".
			getBinding().wbPrivacy.loadUrl(ApiUrl.APP_FEEDBACK + LongSession.get().getToken());
			getBinding().wbPrivacy.addJavascriptInterface(new AndroidToJs(), "android");
			getBinding().btnAgree.setVisibility(View.GONE);
			if(getTitleBar() != null) {
				getTitleBar().setLeftIcon(R.drawable.icon_close_black);
			}
		}

	}

	@Override
	public StatusLayout getStatusLayout() {
		return getBinding().layoutStatus;
	}

	@Override
	public void onClick(View view) {
		if(view == getBinding().btnAgree) {
			Intent intent = new Intent();
			intent.putExtra(TYPE_RETURN, 1);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * 浏览器视图客户端
	 */
	private class AppBrowserViewClient extends BrowserView.BrowserViewClient {

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// 延迟显示错误布局
			post(() -> showError(listener -> reload()));
			Timber.d("onReceivedError: %s ", errorCode);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Kept so that AndroidToJs.token can check the host of the page currently loading.
			mPageUrl = url;
			getBinding().pbBrowserProgress.setVisibility(View.VISIBLE);
			Timber.d("onPageStarted: %s ", url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			getBinding().pbBrowserProgress.setVisibility(View.GONE);
			// A page that finishes loading while offline is treated as an error, with a retry that
			// reloads.
			if(!NetworkUtils.isConnected()) {
				// 显示错误提示
				showError(listener -> reload());
			} else {
				// 显示加载完成
				showComplete();
				if(type == TYPE_AGREE) {
					// The countdown restarts on every finished load of the agreement page,
					// including loads after navigation.
					setInterval();
				}
			}
			Timber.d("onPageFinished: %s ", url);
		}
	}

	private void setInterval() {
		// Cancels any earlier countdown so that only one updates the button.
		if(mDisposable != null) {
			mDisposable.dispose();
		}

		// Emits 0, 1, 2 and so on once a second, starting immediately, and delivers them on the
		// main thread so the button can be changed.
		Observable.interval(0, 1,TimeUnit.SECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Long>() {
					@Override
					public void onSubscribe(@NonNull Disposable d) {
						// Stored so that a later setInterval or onDestroy can cancel this
						// countdown.
						mDisposable= d;
					}

					@Override
					public void onNext(@NonNull Long aLong) {
						Timber.d("onNext: %s ", aLong);
						// Ticks 0 to 9 show 10 s down to 1 s (tick 3 shows "7s"), and tick 10
						// enables the button and ends the countdown.
						if(aLong == TOTAL_TIME) {
							if(mDisposable != null) {
								mDisposable.dispose();
							}
							getBinding().btnAgree.setEnabled(true);
							getBinding().btnAgree.setText(getString(R.string.privacy_agree));
						} else {
							String str = (TOTAL_TIME - aLong) + "s后同意并继续";
							getBinding().btnAgree.setText(str);
						}
					}

					@Override
					public void onComplete() {

					}

					@Override
					public void onError(@NonNull Throwable e) {

					}
				});
	}

	/**
	 * 浏览器视图客户端
	 */
	private class AppBrowserChromeClient extends BrowserView.BrowserChromeClient {

		private AppBrowserChromeClient(BrowserView browserView) {
			super(browserView);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			Timber.d("onReceivedTitle: %s ", title);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			getBinding().pbBrowserProgress.setProgress(newProgress);
		}

		@Override
		public void onReceivedIcon(WebView view, Bitmap icon) {

		}
	}

	/**
	 * 刷新当前页面
	 */
	private void reload() {
		getBinding().wbPrivacy.reload();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the feedback page, back goes straight to default handling instead of web history.
		if(type == TYPE_WEB) {
			return super.onKeyDown(keyCode, event);
		} else {
			if(keyCode == KeyEvent.KEYCODE_BACK && getBinding().wbPrivacy.canGoBack()) {
				// 返回上一页面
				getBinding().wbPrivacy.goBack();
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
	}

	public class AndroidToJs {

		/**
		 * Returns null unless the current page's host matches the feedback URL's host, ignoring
		 * case; a null URL or host also gives null.
		 */
		@JavascriptInterface
		public String token() {
			String url = mPageUrl;
			String host = url == null ? null : Uri.parse(url).getHost();
			if(host == null || !host.equalsIgnoreCase(Uri.parse(ApiUrl.APP_FEEDBACK).getHost())) {
				return null;
			}
			return LongSession.get().getToken();
		}

		@JavascriptInterface
		public void finishActivity() {
			// Bridge calls arrive off the UI thread, so finish is posted to it.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so it no longer updates the button after the activity is gone.
		if(mDisposable != null) {
			mDisposable.dispose();
		}
	}
}
