/*
 * Lists database records from WaitUploadViewModel in pages of five, with pull-to-refresh to reload
 * and load-more to append. Tapping a row opens RecordChartActivity2 with the record's txData.
 * Tapping the row's upload button asks for confirmation and then calls uploadData. One observer
 * applies each page to the adapter. A second observer turns each NetworkState into a toast or a
 * dialog. The fields current and total carry the paging position between the load calls and the
 * page observer.
 */
package com.ellazo.woman.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.action.StatusAction;
import com.ellazo.woman.app.AppFragment;
import com.ellazo.woman.databinding.FragmentUploadWaitBinding;
import com.ellazo.woman.greendao.bean.FhrRecordInfo;
import com.ellazo.woman.greendao.util.PageData;
import com.ellazo.woman.net.bean.NetworkState;
import com.ellazo.woman.ui.activity.HomeActivity;
import com.ellazo.woman.ui.activity.RecordChartActivity2;
import com.ellazo.woman.ui.adapter.WaitUploadAdapter;
import com.ellazo.woman.ui.dialog.MessageDialog;
import com.ellazo.woman.ui.view.StatusLayout;
import com.ellazo.woman.utils.ListUtils;
import com.ellazo.woman.viewmodel.WaitUploadViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import timber.log.Timber;

public class WaitUploadFragment extends AppFragment<HomeActivity,
        FragmentUploadWaitBinding> implements StatusAction,
        OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener {

    public static WaitUploadFragment newInstance() {
        return new WaitUploadFragment();
    }

    private WaitUploadAdapter mWaitUploadAdapter;
    private WaitUploadViewModel mWaitUploadViewModel;
    /**
     * This is the zero-based page index passed to getDbList. When it is 0, the next page replaces
     * the list. When it is above 0, the next page is appended.
     */
    private int current = 0;
    private int pageSize = 5;
    /**
     * This stays at -1 until the first page arrives. A load-more before then takes the else branch
     * with count 0 and total -1. It marks the last page and reports no more data.
     */
    private int total = -1;

    @Override
    protected FragmentUploadWaitBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentUploadWaitBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        mWaitUploadAdapter = new WaitUploadAdapter(getAttachActivity());
        mWaitUploadAdapter.setOnItemClickListener(this);
        // Child clicks are delivered only for the upload button view.
        mWaitUploadAdapter.setOnChildClickListener(R.id.sb_upload, this);
        getBinding().rvWait.setAdapter(mWaitUploadAdapter);
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
        // The view model is scoped to this fragment. It is created here so that initData can
        // observe its LiveData.
        mWaitUploadViewModel = new ViewModelProvider(this).get(WaitUploadViewModel.class);
    }

    @Override
    protected void initData() {
        mWaitUploadViewModel.getPageLiveData().observe(this, new Observer<PageData<FhrRecordInfo>>() {
            @Override
            public void onChanged(PageData<FhrRecordInfo> fhrRecordInfoPageData) {
                hideDialog();
                // The refresh spinner is stopped on every delivery. Load-more is finished only
                // when a non-empty page is appended.
                getBinding().refreshLayout.finishRefresh();
                showComplete();
                // A page with a null list is ignored completely, and total keeps its previous
                // value.
                if (fhrRecordInfoPageData.getList() != null) {
                    total = (int) fhrRecordInfoPageData.getTotal();
                    if (!ListUtils.isEmpty(fhrRecordInfoPageData.getList())) {
                        // A refresh resets current to 0, so the page replaces the list. Load-more
                        // raises current first, so its page is appended.
                        if (current == 0) {
                            mWaitUploadAdapter.setData(fhrRecordInfoPageData.getList());
                        } else {
                            mWaitUploadAdapter.addData(fhrRecordInfoPageData.getList());
                            getBinding().refreshLayout.finishLoadMore();
                        }
                    } else {
                        // Any empty list shows the empty layout, whatever the page index. Retry
                        // shows the progress dialog and reloads from page 0.
                        showEmpty(new StatusLayout.OnRetryListener() {
                            @Override
                            public void onRetry(StatusLayout layout) {
                                showDialog();
                                loadData();
                            }
                        });
                    }
                }
            }
        });

        mWaitUploadViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                // Every state hides the progress dialog, including the one opened by the upload
                // confirmation. Network error shows a toast, success shows the success dialog, and
                // failure shows the message from the state.
                hideDialog();
                if (networkState != null) {
                    if (networkState.isNetError()) {
                        toast(R.string.common_network_error);
                    } else if (networkState.isSuccess()) {
                        showSuccess();
                    } else if (networkState.isFailed()) {
                        showFailed(networkState.getMsg());
                    }
                }
            }
        });
        showDialog();
        loadData();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().layoutStatus;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        FhrRecordInfo fhrRecordInfo = mWaitUploadAdapter.getItem(position);
        if (fhrRecordInfo != null) {
            String txData = fhrRecordInfo.getTxData();
            // Rows without txData do nothing when tapped.
            if (TextUtils.isEmpty(txData)) return;
            Intent intent = new Intent(getActivity(), RecordChartActivity2.class);
            intent.putExtra("txData", txData);
            startActivity(intent);
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
        if (itemView.getId() == R.id.sb_upload) {
            FhrRecordInfo fhrRecordInfo = mWaitUploadAdapter.getItem(position);
            if (fhrRecordInfo != null) {
                showConfirm(fhrRecordInfo);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example with total 12 and pageSize 5: count 5 requests page 1, and count 10 requests
        // page 2. At count 12 the condition fails, so the adapter is marked as the last page and
        // no more data is reported.
        int count = mWaitUploadAdapter.getCount();
        if (count < total) {
            // The index is raised before the call, so the observer sees a value above 0 and
            // appends.
            mWaitUploadViewModel.getDbList(pageSize, ++current);
        } else {
            // In this branch count is at least total, so this always sets the last page.
            mWaitUploadAdapter.setLastPage(mWaitUploadAdapter.getCount() >= total);
            refreshLayout.setNoMoreData(mWaitUploadAdapter.isLastPage());
        }
        Timber.d("onLoadMore: %s ", count);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    public void loadData() {
        // Resetting the index first makes the next delivery replace the list instead of appending
        // to it.
        current = 0;
        mWaitUploadViewModel.getDbList(pageSize, current);
    }

    /**
     * 显示提示对话框
     */
    private void showConfirm(FhrRecordInfo fhrRecordInfo) {
        new MessageDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("是否上传该记录？")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // This progress dialog stays open until the state observer hides it.
                        showDialogWithMsg(R.string.common_loading2);
                        mWaitUploadViewModel.uploadData(fhrRecordInfo);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }

    /**
     * 显示提示对话框
     */
    private void showSuccess() {
        new MessageDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("上传成功")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(null)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Confirming the success dialog reloads the list from the first page.
                        loadData();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }

    /**
     * 显示提示对话框
     */
    private void showFailed(String msg) {
        // The failure dialog shows the message from the state. Its buttons only close it.
        new MessageDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(msg)
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(null)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                    }
                }).show();
    }
}
