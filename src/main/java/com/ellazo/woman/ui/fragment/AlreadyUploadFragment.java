/*
 * Shows a paged list of uploaded records, five per page, with pull-to-refresh, load-more and a
 * floating back-to-top button. Requests go through AlreadyUploadViewModel.getPage with offset as a
 * 1-based page number. Results come back on two LiveData streams, one for pages and one for error
 * states. The page observer replaces the list when offset is 1 and appends otherwise, while the
 * error observer steps offset back so a failed page is requested again. total, taken from the
 * responses, decides in onLoadMore whether another page exists, and after the first response each
 * resume reloads page 1.
 */
package com.ellazo.woman.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.woman.R;
import com.ellazo.woman.action.StatusAction;
import com.ellazo.woman.app.AppFragment;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.databinding.FragmentUploadAlreadyBinding;
import com.ellazo.woman.net.bean.NetworkState;
import com.ellazo.woman.net.bean.response.MonitorPageResponse2;
import com.ellazo.woman.ui.activity.HomeActivity;
import com.ellazo.woman.ui.activity.RecordViewActivity2;
import com.ellazo.woman.ui.adapter.AlreadyUploadAdapter;
import com.ellazo.woman.ui.view.HideShowScrollListener;
import com.ellazo.woman.ui.view.StatusLayout;
import com.ellazo.woman.utils.ListUtils;
import com.ellazo.woman.viewmodel.AlreadyUploadViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class AlreadyUploadFragment extends AppFragment<HomeActivity, FragmentUploadAlreadyBinding> implements StatusAction,
        OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener, BaseAdapter.OnChildClickListener, HideShowScrollListener.StateScrollListener {
    public static AlreadyUploadFragment newInstance() {
        return new AlreadyUploadFragment();
    }

    private AlreadyUploadAdapter mAlreadyUploadAdapter;

    private AlreadyUploadViewModel mViewModel;
    /**
     * offset is the page number last requested, not an item index; limit is reset to 5 before
     * every request.
     */
    private int offset = 1, limit = 5;
    /**
     * Stays -1 until a response carries a total. While it is -1, onLoadMore never requests another
     * page, because no count is below -1.
     */
    private int total = -1;
    /**
     * Set by the first page callback, even a null one. Until then onResume does not reload,
     * leaving the initial load to initData.
     */
    private boolean hasFirstLoad = false;

    @Override
    protected FragmentUploadAlreadyBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentUploadAlreadyBinding.inflate(inflater, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAlreadyUploadAdapter != null) {
            // 更新 tagId
            mAlreadyUploadAdapter.setTagId(BaseSingleUser.getInstance().getUploadRecordId());
        }
        if (hasFirstLoad) {
            // Clears the no-more-data state set in onLoadMore so load-more works again after
            // reloading from page 1.
            getBinding().refreshLayout.resetNoMoreData();
            loadData(true);
        }
    }

    @Override
    protected void initView() {
        mAlreadyUploadAdapter = new AlreadyUploadAdapter(getAttachActivity());
        mAlreadyUploadAdapter.setOnItemClickListener(this);
        mAlreadyUploadAdapter.setTagId(BaseSingleUser.getInstance().getUploadRecordId());
        getBinding().rvAlready.setAdapter(mAlreadyUploadAdapter);
        // Scroll changes reported by HideShowScrollListener drive onFloatViewShow and
        // onFloatViewHide below.
        getBinding().rvAlready.addOnScrollListener(new HideShowScrollListener(this));

        setOnClickListener(getBinding().ivTop);
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);

        // Scoped to this fragment, so the ViewModel and its LiveData last as long as the fragment
        // does.
        mViewModel = new ViewModelProvider(this).get(AlreadyUploadViewModel.class);
    }

    @Override
    protected void initData() {
        mViewModel.getPageLiveData().observe(this, new Observer<MonitorPageResponse2>() {
            @Override
            public void onChanged(MonitorPageResponse2 pageResponse) {
                // Any page response, including null, ends the blocking dialog and the status view
                // before the content is checked.
                hideDialog();
                showComplete();
                hasFirstLoad = true;

                if (pageResponse == null) return;

                // A response without a total keeps the previous value.
                if (pageResponse.getTotal() != null) {
                    total = pageResponse.getTotal();
                }

                // An empty first page shows the empty status. Its retry reloads from page 1 with the
                // dialog.
                if (ListUtils.isEmpty(pageResponse.getList())) {
                    getBinding().refreshLayout.finishRefresh();
                    getBinding().refreshLayout.finishLoadMore();
                    // For a later page, an empty result leaves the rows already shown in place.
                    if (offset > 1) return;
                    showEmpty(R.string.status_no_data, new StatusLayout.OnRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                            loadData(false);
                        }
                    });
                    return;
                }

                // offset shows which request this answers. A value of 1 means a fresh load whose
                // page replaces the adapter data; any higher value means a load-more page to
                // append.
                if (offset == 1) {
                    // 刷新
                    mAlreadyUploadAdapter.setData(pageResponse.getList());
                    getBinding().refreshLayout.finishRefresh();

                } else {
                    // 加载更多
                    mAlreadyUploadAdapter.addData(pageResponse.getList());
                    getBinding().refreshLayout.finishLoadMore();
                }
            }
        });

        mViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                hideDialog();
                getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.finishLoadMore();
                if (networkState == null) return;
                // Undoes the increment from onLoadMore. Example: a failed request for page 3
                // leaves offset at 2, so the next load-more asks for page 3 again. Page 1 stays 1.
                if (offset > 1) {
                    offset--;
                }

                if (networkState.isNetError()) {
                    if (mAlreadyUploadAdapter.getCount() > 0) {
                        // 已有列表数据时弹 Toast 提示并保留列表
                        toast(R.string.status_layout_error_network);
                    } else {
                        // 显示网络异常界面
                        showErrorView();
                    }
                } else {
                    // Errors other than network errors show the error view whether or not rows are
                    // already loaded.
                    showErrorView();
                }
            }
        });

        // First load, shown with the blocking dialog.
        loadData(false);
    }

    @Nullable
    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().layoutStatus;
    }

    @Override
    public void onItemClick(@NonNull RecyclerView parent, @NonNull View itemView, int position) {
        MonitorPageResponse2.ListResponse listResponse = mAlreadyUploadAdapter.getItem(position);
        if (listResponse == null) return;

        Intent intent = new Intent(getAttachActivity(), RecordViewActivity2.class);
        // Only the record's id is passed to the detail screen, under the key INTENT_ID.
        intent.putExtra("INTENT_ID", listResponse.getId());
        startActivity(intent);
    }

    @Override
    public void onChildClick(@NonNull RecyclerView parent, @NonNull View childView, int position) {}

    @Override
    public void onClick(View v) {
        if (v == getBinding().ivTop) {
//        回到顶部
            getBinding().rvAlready.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 加载更多
        if (mAlreadyUploadAdapter.getCount() < total) {
            // Example with total 12: counts 5 and 10 request pages 2 and 3, and at count 12 the
            // else branch runs instead.
            offset++;
            limit = 5;
            if (mViewModel != null) {
                mViewModel.getPage("", String.valueOf(offset), String.valueOf(limit));

            }
        } else {
            // Here the count is at least total, so this always marks the last page and puts the
            // refresh layout into its no-more-data state until onResume resets it.
            mAlreadyUploadAdapter.setLastPage(!(mAlreadyUploadAdapter.getCount() < total));
            refreshLayout.setNoMoreData(mAlreadyUploadAdapter.isLastPage());
        }
    }


    //    悬浮按钮显示隐藏动画
    @Override
    public void onFloatViewShow() {
        getBinding().ivTop.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3));
    }

    @Override
    public void onFloatViewHide() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().ivTop.getLayoutParams();
        // Moves the button down by its height plus its bottom margin, so it ends fully below its
        // resting spot; for example, height 120 and margin 40 give 160 px. The cast requires the
        // button's parent to be a FrameLayout.
        getBinding().ivTop.animate().translationY(getBinding().ivTop.getHeight() + layoutParams.bottomMargin).setInterpolator(new AccelerateInterpolator(3));
    }

    /**
     * Restarts from page 1. The blocking dialog shows only when showProgress is false, as for the
     * first load and for retries, while refresh and resume pass true.
     */
    public void loadData(boolean showProgress) {
        if (!showProgress) {
            showDialog();
        }
        offset = 1;
        limit = 5;
        if (mViewModel != null) {
            mViewModel.getPage("", String.valueOf(offset), String.valueOf(limit));
        }
    }

    private void showErrorView() {
        // Retry from the error view restarts at page 1 with the dialog.
        showError(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry(StatusLayout layout) {
                loadData(false);
            }
        });
    }
}
