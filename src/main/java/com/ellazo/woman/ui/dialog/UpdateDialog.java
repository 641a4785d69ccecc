/*
 * Runs an in-app update flow. A dialog shows the version name and changelog, downloads an APK into
 * the app's external Downloads folder with live progress, checks its MD5 when one is given, and
 * launches the system installer. Pressing the update button only notifies the OnDownload callback;
 * the download starts when the caller then passes an id to setDownloadId. The flags mDownloading
 * and mDownloadComplete, shared by the progress listener and startDownload, decide whether a new
 * request installs the existing file, downloads again, or is ignored. Cancelling or dismissing the
 * dialog cancels any download in progress.
 */
package com.ellazo.woman.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppConfig;
import com.ellazo.woman.utils.download.DownloadUtils;
import com.ellazo.woman.utils.download.ProgressResponseBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

public class UpdateDialog{

    public interface OnDownload{
        /**
         * 下载完成回调
         */
        void onDownloadSuccess();

        /**
         * 点击更新按钮回调
         */
        void onClick();

    }



    public static final class Builder
            extends BaseDialog.Builder<Builder>{

        private final TextView mNameView;
        private final TextView mContentView;
        private final TextView mUpdateView;
        private final ProgressBar mProgressView;
        private final  ImageView mIvUpdateClose;

        private DownloadUtils mDownloadUtils;
        private OnDownload mOnDownload;
        private String mDownloadId;
        private String mDownloadUrl; // 下载的url
        /**
         * Expected hex digest; when null or empty, the file is accepted without checking.
         */
        private String mFileMd5;  // 下载的文件的Md5
        private File mApkFile; // apk文件
        private boolean mDownloadComplete; // 是否下载完成
        private boolean mDownloading; // 是否正在下载
        private boolean mForceUpdate; // 是否强制更新


        public Builder(Context context){
            super(context);

            setContentView(R.layout.dialog_update);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);

            mNameView = findViewById(R.id.tv_update_name);
            mContentView = findViewById(R.id.tv_update_content);
            mProgressView = findViewById(R.id.pb_update_progress);
            mUpdateView = findViewById(R.id.tv_update_update);
            mIvUpdateClose = findViewById(R.id.iv_update_close);
            setOnClickListener(mUpdateView,mIvUpdateClose);
            mContentView.setMovementMethod(new ScrollingMovementMethod());
            setCanceledOnTouchOutside(false);

            // Both cancel and dismiss stop the transfer, so closing the dialog by any path leaves
            // no download running.
            addOnCancelListener(new BaseDialog.OnCancelListener() {
                @Override
                public void onCancel(BaseDialog dialog) {
                    if (mDownloadUtils != null) {
                        mDownloadUtils.cancel();
                    }
                }
            });
            addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    if (mDownloadUtils != null) {
                        mDownloadUtils.cancel();
                    }
                }
            });
        }

        /**
         * 设置版本名
         */
        public Builder setVersionName(CharSequence text){
            mNameView.setText(text);
            return this;
        }

        /**
         * 设置更新日志
         */
        public Builder setUpdateLog(CharSequence text){
            mContentView.setText(text);
            // A null log hides the text view; an empty string keeps it visible.
            mContentView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * 设置强制更新
         */
        public Builder setForceUpdate(boolean force){
            // Force mode hides the close button and blocks back-press cancelling; the download
            // callbacks read mForceUpdate again to restore this state after a transfer ends.
            mForceUpdate = force;
            mIvUpdateClose.setVisibility(force ? View.GONE : View.VISIBLE);
            setCancelable(!force);
            return this;
        }

        /**
         * 下载文件地址
         */
        public Builder setDownloadUrl(String downloadUrl){
            mDownloadUrl = downloadUrl;
            return this;
        }

        public Builder setDownloadCallBack(OnDownload onDownload){
            mOnDownload = onDownload;
            return this;
        }

        public Builder setFileMd5(String fileMd5){
            mFileMd5 = fileMd5;
            return this;
        }

        /**
         * Stores the id and immediately runs startDownload, so the URL, MD5 and version name (used
         * in the file name) must already be set.
         */
        public void setDownloadId(String downloadId){
            mDownloadId = downloadId;
            startDownload();
        }

        @Override
        public void onClick(View v){
            if (v == mIvUpdateClose) {
                dismiss();
            } else if (v == mUpdateView) {
                // The tap is only passed on; the transfer begins when setDownloadId is called.
                if(null!=mOnDownload){
                    mOnDownload.onClick();
                }
            }
        }

        private void startDownload() {
            // There are three cases. A finished download whose file still exists and matches the
            // MD5 is installed without downloading. A finished one that fails either check is
            // downloaded again. An unfinished one starts only if no transfer is already running,
            // so repeat requests during a download do nothing.
            if (mDownloadComplete) { // 判断是否已经下载完毕
                if (mApkFile.isFile() && isFileMd5Valid(mApkFile)) { // 判断下载的文件是否存在，如果存在就直接启动安装
                    installApk();
                } else {
                    downloadApk();
                }
            } else {
                if (!mDownloading) { // 判断是否正在下载，如果没有就开始下载
                    downloadApk();
                }
            }
        }
        
        private void downloadApk(){

            // Cancelling is blocked while the transfer runs and is restored from mForceUpdate in
            // onDone or onFailed.
            setCancelable(false);
            // 获取本地应用缓存文件夹目录，一般指：storage/emulated/0/Android/data/包名/files/Download
            File directory = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // apk文件地址
            mApkFile = new File(directory, "ggb_women_" + "v" + mNameView.getText().toString() + ".apk");

            // The file name comes from the version name text, so version 2.1 gives
            // ggb_women_v2.1.apk; any earlier file of that name is deleted first so no old copy
            // remains.
            if (mApkFile.exists()) {
                mApkFile.delete();
            }

            mDownloadUtils = new DownloadUtils(mDownloadUrl, mApkFile, new ProgressResponseBody.ProgressListener() {
                @Override
                public void onProgress(int progress) {
                    // Each progress tick keeps mDownloading set and disables the button, so it
                    // cannot be pressed while the percentage is shown.
                    mDownloading = true;
                    mUpdateView.setText(String.format(getString(R.string.update_status_running),progress));
                    mUpdateView.setEnabled(false);
                    mProgressView.setProgress(progress);
                }

                @Override
                public void onDone() {
                    // A digest mismatch is treated exactly like a transfer failure: the file is
                    // deleted and the button is re-enabled for another try.
                    if (!isFileMd5Valid(mApkFile)) {
                        onFailed();
                        return;
                    }
                    mDownloading = false;
                    mUpdateView.setText(R.string.update_status_successful);
                    mUpdateView.setEnabled(true);
                    mDownloadComplete = true;
                    if(null!=mOnDownload){
                        mOnDownload.onDownloadSuccess();

                    }
                    // Installation is launched right after success; mDownloadComplete lets a later
                    // startDownload install from the same file without downloading again.
                    setCancelable(!mForceUpdate);
                    installApk();
                }

                @Override
                public void onFailed() {
                    mUpdateView.setText(R.string.update_status_failed);
                    mUpdateView.setEnabled(true);
                    mApkFile.delete();
                    mProgressView.setProgress(0);
                    mProgressView.setVisibility(View.GONE);
                    mDownloading=false;
                    // The close button, hidden by onStart, reappears only when the update is not
                    // forced.
                    mIvUpdateClose.setVisibility(mForceUpdate ? View.GONE : View.VISIBLE);
                    setCancelable(!mForceUpdate);
                    Timber.d("onFailed: %s ","");

                }
            });

            // onStart runs after the download is requested and puts the dialog into its
            // downloading look: close button hidden, progress bar shown, flags set.
            mDownloadUtils.download(0);
            onStart();
        }

        private boolean isFileMd5Valid(File file) {
            if (TextUtils.isEmpty(mFileMd5)) {
                return true;
            }
            // Reads the file in 8 KB chunks so a large APK is not held in memory at once. Each
            // digest byte is formatted as two lowercase hex digits (0x0A becomes "0a"), and the
            // result is compared ignoring case and the expected value's surrounding whitespace. A
            // missing or unreadable file returns false.
            try (InputStream in = new FileInputStream(file)) {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : digest.digest()) {
                    sb.append(String.format("%02x", b));
                }
                return sb.toString().equalsIgnoreCase(mFileMd5.trim());
            } catch (IOException | NoSuchAlgorithmException e) {
                return false;
            }
        }

        private void onStart() {

            mDownloading = true;
            mDownloadComplete = false;
            mIvUpdateClose.setVisibility(View.GONE);
            mProgressView.setVisibility(View.VISIBLE);
            mUpdateView.setText(R.string.update_status_start);
        }


        /**
         * 安装 Apk
         */
        private void installApk() {
            getContext().startActivity(getInstallIntent());
        }
        
        private Intent getInstallIntent(){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                uri = FileProvider.getUriForFile(getContext(),
                        AppConfig.getPackageName() + ".provider", mApkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);// 添加这一句表示对目标应用临时授权该Uri所代表的文件

            }else{
                uri = Uri.fromFile(mApkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK lets the installer activity start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
    }
}
