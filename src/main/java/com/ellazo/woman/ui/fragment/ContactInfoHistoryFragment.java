/*
 * Lists one woman's history records, identified by the WM_ID argument, in pages of LIMIT fetched
 * through the activity-scoped ContactViewModel. loadPage records which page was requested. The
 * history observer then turns that into mOffset, replacing the list for page 1 and appending for
 * later pages. A bottom dialog collects two texts and photos, with a trailing add tile in the
 * grid; camera and album results both end in addImage. Submitting passes the texts and file paths
 * to convertUploadImage, and on success the result observer closes the dialog and reloads page 1.
 */
package com.ellazo.woman.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.action.StatusAction;
import com.ellazo.woman.app.AppFragment;
import com.ellazo.woman.databinding.DialogBottomHistoryBinding;
import com.ellazo.woman.databinding.FragmentContactHistoryBinding;
import com.ellazo.woman.net.bean.ImageSelectBean;
import com.ellazo.woman.ui.activity.ContactInfoActivity;
import com.ellazo.woman.ui.adapter.AddImageAdapter;
import com.ellazo.woman.ui.adapter.ContactHistoryAdapter;
import com.ellazo.woman.ui.dialog.SelectImageTypeDialog;
import com.ellazo.woman.ui.view.HideShowScrollListener;
import com.ellazo.woman.ui.view.StatusLayout;
import com.ellazo.woman.viewmodel.ContactViewModel;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 病史记录: the woman's history records page by page, and a bottom dialog that adds one with up
 * to AddImageAdapter.MAX_SELECT photos from the camera or the album.
 */
public final class ContactInfoHistoryFragment extends AppFragment<ContactInfoActivity, FragmentContactHistoryBinding>
        implements StatusAction, OnRefreshLoadMoreListener, HideShowScrollListener.StateScrollListener {

    private static final String KEY_WM_ID = "WM_ID";
    /**
     * This is the page size sent with each request, and also the threshold used to decide that a
     * page was the last.
     */
    private static final int LIMIT = 10;

    public static ContactInfoHistoryFragment newInstance(String wmId) {
        ContactInfoHistoryFragment fragment = new ContactInfoHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WM_ID, wmId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String mWmId;
    /** A 1-based page number. */
    private int mOffset = 1;
    /** The page number of the request in flight; it becomes mOffset once its page arrives. */
    private int mLoadingOffset = 1;
    private ContactViewModel mContactViewModel;
    private ContactHistoryAdapter mHistoryAdapter;

    private BaseDialog mAddDialog;
    private AddImageAdapter mAddImageAdapter;
    /** True from a submit until its result comes: the result LiveData is seeded with a value. */
    private boolean mSubmitting;

    @Override
    protected FragmentContactHistoryBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentContactHistoryBinding.inflate(inflater, container, false);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().statusLayout;
    }

    @Override
    protected void initView() {
        // A missing argument leaves mWmId null, and loadPage then sends no request at all.
        mWmId = getArguments() == null ? null : getArguments().getString(KEY_WM_ID);
        mHistoryAdapter = new ContactHistoryAdapter(getAttachActivity());
        getBinding().rvList.setAdapter(mHistoryAdapter);
        // The scroll listener calls onFloatViewShow and onFloatViewHide to show or hide the
        // back-to-top button.
        getBinding().rvList.addOnScrollListener(new HideShowScrollListener(this));
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
        setOnClickListener(getBinding().ivTop, getBinding().tvAddHistory);
    }

    @Override
    protected void initData() {
        // The view model is scoped to the activity, so this fragment shares its LiveData with the
        // activity and any other fragment that uses the same view model.
        mContactViewModel = new ViewModelProvider(getAttachActivity()).get(ContactViewModel.class);
        mContactViewModel.getHistoryRecord().observe(getViewLifecycleOwner(), page -> {
            // Both indicators are stopped because this one observer serves both pull-to-refresh
            // and load-more.
            getBinding().refreshLayout.finishRefresh();
            getBinding().refreshLayout.finishLoadMore();
            // The page number advances only when a page arrives. After a failed load-more, mOffset
            // is unchanged, so the next pull asks for the same page again.
            mOffset = mLoadingOffset;
            if (mOffset == 1) {
                mHistoryAdapter.setData(page.getList());
            } else {
                mHistoryAdapter.addData(page.getList());
            }
            // A short page is the last one.
            mHistoryAdapter.setLastPage(page.getList() == null || page.getList().size() < LIMIT);
            // Example: with LIMIT 10, if page 3 returns 4 items it is the last page; the footer
            // shows no more data and onLoadMore stops requesting.
            getBinding().refreshLayout.setNoMoreData(mHistoryAdapter.isLastPage());
            if (mHistoryAdapter.getCount() == 0) {
                // The lambda given with the empty state reloads from page 1.
                showEmpty(R.string.status_no_data, layout -> loadPage(1));
            } else {
                showComplete();
            }
        });
        // Any state value stops the refresh and load-more indicators. The list, mOffset and
        // mLoadingOffset stay as they were.
        mContactViewModel.getStateLiveData().observe(getViewLifecycleOwner(), state -> {
            getBinding().refreshLayout.finishRefresh();
            getBinding().refreshLayout.finishLoadMore();
        });
        mContactViewModel.getAddRecordResult().observe(getViewLifecycleOwner(), result -> {
            // Values that arrive while no submit is pending, such as the one delivered on first
            // observe, are dropped.
            if (!mSubmitting) {
                return;
            }
            mSubmitting = false;
            getAttachActivity().hideUploadDialog();
            // -1 is the failure mark; any other value follows a saved record.
            if (result != null && result == -1) {
                toast("病史记录保存失败");
                return;
            }
            // On success the dialog is closed here; after a failure it stays open with its input.
            if (mAddDialog != null) {
                mAddDialog.dismiss();
            }
            // Page 1 is reloaded so the rebuilt list includes the new record.
            loadPage(1);
        });
        loadPage(1);
    }

    private void loadPage(int offset) {
        // With no woman id, nothing is requested and mLoadingOffset keeps its previous value.
        if (TextUtils.isEmpty(mWmId)) {
            return;
        }
        mLoadingOffset = offset;
        mContactViewModel.getHisRecord(mWmId, offset, LIMIT);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data state left by an earlier last page before reloading.
        refreshLayout.resetNoMoreData();
        loadPage(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Stops a load-more gesture after the last page has arrived.
        if (mHistoryAdapter.isLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Requests the page after the last one that arrived; for example, mOffset 2 asks for page
        // 3.
        loadPage(mOffset + 1);
    }

    @Override
    public void onFloatViewShow() {
        getBinding().ivTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFloatViewHide() {
        getBinding().ivTop.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().ivTop) {
            getBinding().rvList.smoothScrollToPosition(0);
        } else if (view == getBinding().tvAddHistory) {
            showAddDialog();
        }
    }

    private void showAddDialog() {
        // A new dialog and image adapter are built on every open, so photos from an earlier dialog
        // are not carried over. mAddImageAdapter always refers to the latest grid.
        BaseDialog.Builder<?> builder = new BaseDialog.Builder<>(getAttachActivity());
        builder.setContentView(R.layout.dialog_bottom_history);
        builder.setAnimStyle(BaseDialog.ANIM_BOTTOM);
        DialogBottomHistoryBinding binding = DialogBottomHistoryBinding.bind(builder.findViewById(R.id.card_update));

        mAddImageAdapter = new AddImageAdapter(getAttachActivity());
        List<ImageSelectBean> images = new ArrayList<>();
        // The grid starts with just the add tile; an ImageSelectBean built with true is a tile for
        // which isAdd is true.
        images.add(new ImageSelectBean(true));
        mAddImageAdapter.setData(images);
        mAddImageAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            ImageSelectBean item = mAddImageAdapter.getItem(position);
            // Only the add tile responds to a row tap; tapping a picked photo does nothing here.
            if (item != null && item.isAdd()) {
                new SelectImageTypeDialog.Builder(getAttachActivity())
                        .setOnSelect(new SelectImageTypeDialog.OnSelect() {
                            @Override
                            public void onCameraSelect() {
                                takePhoto();
                            }

                            @Override
                            public void omAbSelect() {
                                pickPhoto();
                            }
                        })
                        .show();
            }
        });
        // Deleting goes through setImages, which brings the add tile back if the grid was full.
        mAddImageAdapter.setOnChildClickListener(R.id.fl_del_container, (recyclerView, childView, position) -> {
            List<ImageSelectBean> data = new ArrayList<>(mAddImageAdapter.getData());
            data.remove(position);
            setImages(data);
        });
        binding.rvAddImage.setAdapter(mAddImageAdapter);

        mAddDialog = builder.create();
        binding.tvCancel.setOnClickListener(v -> mAddDialog.dismiss());
        binding.tvDone.setOnClickListener(v -> {
            // Both texts are trimmed, so input made only of spaces counts as empty.
            String healthLog = binding.etHealthHis.getText() == null ? "" : binding.etHealthHis.getText().toString().trim();
            String fetalLog = binding.etFetal.getText() == null ? "" : binding.etFetal.getText().toString().trim();
            List<String> paths = new ArrayList<>();
            // The add tile is skipped, so only picked photos contribute a path.
            for (ImageSelectBean bean : mAddImageAdapter.getData()) {
                if (!bean.isAdd()) {
                    paths.add(bean.getFile().getAbsolutePath());
                }
            }
            // A record needs at least one of the two texts or at least one photo.
            if (TextUtils.isEmpty(healthLog) && TextUtils.isEmpty(fetalLog) && paths.isEmpty()) {
                toast("请填写病史记录");
                return;
            }
            // The flag is set before the request so the result observer accepts the next value.
            mSubmitting = true;
            getAttachActivity().showUploadDialog("正在保存病史记录");
            mContactViewModel.convertUploadImage(healthLog, fetalLog, paths);
        });
        mAddDialog.show();
    }

    /** The picked images, followed by the add tile while fewer than the maximum are picked. */
    private void setImages(List<ImageSelectBean> data) {
        // Add tiles are removed first, so the input may contain one anywhere, or none.
        List<ImageSelectBean> images = new ArrayList<>();
        for (ImageSelectBean bean : data) {
            if (!bean.isAdd()) {
                images.add(bean);
            }
        }
        // Once MAX_SELECT photos are picked the tile is left out, so no more can be added until
        // one is deleted.
        if (images.size() < AddImageAdapter.MAX_SELECT) {
            images.add(new ImageSelectBean(true));
        }
        mAddImageAdapter.setData(images);
    }

    private void addImage(File file) {
        List<ImageSelectBean> data = new ArrayList<>(mAddImageAdapter.getData());
        // size() - 1 is the slot before the trailing add tile, so a new photo keeps the tile last.
        // setImages then drops the tile if this reaches the limit.
        data.add(data.size() - 1, new ImageSelectBean(file, false));
        setImages(data);
    }

    private void takePhoto() {
        XXPermissions.with(getAttachActivity())
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Nothing happens unless every requested permission was granted.
                        if (!all) {
                            return;
                        }
                        File dir = getAttachActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        // Each shot gets a timestamped name in the app's external pictures folder,
                        // and the camera app writes into it through the FileProvider uri.
                        File file = new File(dir, "his_" + System.currentTimeMillis() + ".jpg");
                        // The authority must match a FileProvider the app declares, otherwise
                        // getUriForFile throws.
                        Uri uri = FileProvider.getUriForFile(getAttachActivity(), "com.ellazo.woman.provider", file);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        // This flag grants the camera app write access to the content uri.
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        getAttachActivity().startActivityForResult(intent, null, (resultCode, data) -> {
                            // An empty file means nothing was written, so it is not added even
                            // though the file exists.
                            if (resultCode == Activity.RESULT_OK && file.length() > 0) {
                                addImage(file);
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        toast("请允许使用相机");
                    }
                });
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        getAttachActivity().startActivityForResult(intent, null, (resultCode, data) -> {
            // Cancelled results, or results that carry no uri, are ignored.
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                return;
            }
            // The upload works on files: the picked image is copied into the cache folder.
            File file = new File(getAttachActivity().getCacheDir(), "his_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getAttachActivity().getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                // The image is copied in 8 KB chunks until read reports no more bytes.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                // The image is added only after the whole copy succeeds; any exception during the
                // copy shows a toast instead.
                addImage(file);
            } catch (Exception e) {
                toast("图片读取失败");
            }
        });
    }
}
