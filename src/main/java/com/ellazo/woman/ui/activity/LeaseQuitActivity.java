/*
 * Shows the quit (refund) state of one lease, whose number comes from the intent. Each time the
 * view model publishes a detail, the list is rebuilt with a status header, refund log rows and a
 * footer. initData creates the view model and registers its observers in checkViewModel before the
 * first request, and it expects initView to have already filled mId. After the first response,
 * every onResume reloads the detail. While the status is 5, a bottom bar lets the user confirm the
 * quit through confirmRefund, and a positive result triggers another reload.
 */
package com.ellazo.woman.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.IntentUtils;
import com.ellazo.base.BaseAdapter;
import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.action.StatusAction;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.databinding.ActivityLeaseQuitBinding;
import com.ellazo.woman.net.bean.NetworkState;
import com.ellazo.woman.net.bean.response.QuitLeaseDetailResponse;
import com.ellazo.woman.ui.adapter.LeaseQuitAdapter;
import com.ellazo.woman.ui.dialog.DataUploadDialog;
import com.ellazo.woman.ui.dialog.MessageDialog;
import com.ellazo.woman.ui.view.LeaseDetailStatusView;
import com.ellazo.woman.ui.view.StatusLayout;
import com.ellazo.woman.ui.view.ZulinFooter;
import com.ellazo.woman.utils.DialogUtils;
import com.ellazo.woman.utils.ListUtils;
import com.ellazo.woman.viewmodel.LeaseViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import timber.log.Timber;

public class LeaseQuitActivity extends AppActivity<ActivityLeaseQuitBinding>
    implements BaseAdapter.OnChildClickListener, StatusAction,
        OnRefreshLoadMoreListener {

    /**
     * Puts the lease number under KEY_NO, where initView reads it back into mId.
     */
    public static void start(Context context, String no) {
        Intent intent = new Intent(context, LeaseQuitActivity.class);
        intent.putExtra(KEY_NO, no);
        context.startActivity(intent);
    }

    public static final String KEY_NO = "key_no";

    @Override
    protected ActivityLeaseQuitBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityLeaseQuitBinding.inflate(inflater);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().statusLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mLeaseViewModel stays null until initData runs checkViewModel, so a resume before that
        // does nothing.
        if (mLeaseViewModel == null) return;
        // Until the first response sets hasFirstLoad, resumes skip the request and leave the
        // initial load to initData. After that, returning to this screen, for example from
        // LeaseQuitDetailActivity or the dialer, reloads the detail.
        if (hasFirstLoad) {
            mLeaseViewModel.getQuitLeaseDetail(mId);
        }
    }

    private LeaseQuitAdapter mQuitAdapter;

    @Override
    protected void initView() {
        mQuitAdapter = new LeaseQuitAdapter(getActivity());

        getBinding().rvZulin.setAdapter(mQuitAdapter);
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
        // The detail is not paged, so only pull-to-refresh is active and onLoadMore is left empty.
        getBinding().refreshLayout.setEnableLoadMore(false);
        mId = getString(KEY_NO);
    }

    private String mId;
    private LeaseViewModel mLeaseViewModel;
    /**
     * Set in the detail observer before the null check, so even a null response enables reloads on
     * resume.
     */
    private boolean hasFirstLoad = false;

    @Override
    protected void initData() {
        // The observers must exist before the request, or its result would not reach this screen.
        checkViewModel();
        //加载退租详情
        if (!mId.isEmpty()) {
            showLoading();
            mLeaseViewModel.getQuitLeaseDetail(mId);
        }
    }

    private void checkViewModel() {
        // The null guard keeps the observers from being registered twice on the same owner.
        if (mLeaseViewModel == null) {
            mLeaseViewModel = new ViewModelProvider(this).get(LeaseViewModel.class);
            mLeaseViewModel.getQuitLeaseData()
                    .observe(this, response -> {
                        // Every response, including null, ends the loading state and both refresh
                        // indicators.
                        showComplete();
                        getBinding().refreshLayout.finishRefresh();
                        getBinding().refreshLayout.finishLoadMore();
                        hasFirstLoad = true;
                        // A null response keeps whatever was already shown.
                        if (response == null) return;
                        // Stored for onClick, which reads the status and lease number from the
                        // latest response.
                        mCurrQuitLeaseData = response;
                        // The header and footer are added again on every response, so the old ones
                        // must be removed first or they would stack.
                        clearView();

                        mQuitAdapter.setData(response.getOrderRefundLogList());
                        LeaseDetailStatusView view = (LeaseDetailStatusView) getBinding().rvZulin.addHeaderView(R.layout.view_header_lease_detail_status);
                        view.setQuitData(response);

                        // Only statuses 7 and 12 change the title; any other status keeps the
                        // current one.
                        if (response.getLeaseStatus2() == 7) { //退租详情
                            setTitle("退租详情");
                        } else if (response.getLeaseStatus2() == 12) { //审核详情
                            setTitle("审核详情");
                        }

                        view.setOnChildClick(new LeaseDetailStatusView.OnChildClick() {
                            @Override
                            public void onViewLease() {
                                //查看退租详情
                                Timber.d("打开退租详情");
                                LeaseQuitDetailActivity.start(getActivity(), mId);
                            }
                        });

                        ZulinFooter footer = (ZulinFooter) getBinding().rvZulin.addFooterView(R.layout.footer_zulin);
                        footer.setQuitData(response);
                        footer.setOnPhoneClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A failure to build or start the dial intent, such as when no
                                // dialer app exists, only prints the stack trace.
                                try {
                                    Intent intent = IntentUtils.getDialIntent(response.getSalesmanTel());
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        // Only status 5 shows the bottom bar and registers sflPay, whose clicks go
                        // to onClick.
                        if (5 == response.getLeaseStatus2()) {
                            getBinding().flBottom.setVisibility(View.VISIBLE);
                            setOnClickListener(getBinding().sflPay);
                        } else {
                            getBinding().flBottom.setVisibility(View.GONE);
                        }
                    });
            mLeaseViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
                @Override
                public void onChanged(NetworkState networkState) {
                    showComplete();
                    getBinding().refreshLayout.finishRefresh();
                    getBinding().refreshLayout.finishLoadMore();
                    // Non-failed states only clear the loading views. A failure shows the error
                    // layout, and its retry repeats initData's request.
                    if (networkState.isFailed()) {
                        showError(new StatusLayout.OnRetryListener() {
                            @Override
                            public void onRetry(StatusLayout statusLayout) {
                                if (!mId.isEmpty()) {
                                    showLoading();
                                    mLeaseViewModel.getQuitLeaseDetail(mId);
                                }
                            }
                        });
                    }
                }
            });

            mLeaseViewModel.getRefundData().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    // The upload dialog closes on every result. Only a value above zero toasts
                    // success and reloads the detail, which can hide the bottom bar once the
                    // status changes.
                    hideUploadDialog();
                    if (integer > 0) {
                        toast("退租确认成功");
                        mLeaseViewModel.getQuitLeaseDetail(mId);
                    }
                }
            });
        }
    }

    private QuitLeaseDetailResponse mCurrQuitLeaseData;

    @Override
    public void onClick(View v) {
        // Clicks before the first non-null response are ignored.
        if (mCurrQuitLeaseData == null) return;
        // The status is checked again against the latest data, because it can change after the bar
        // was shown.
        if (5 == mCurrQuitLeaseData.getLeaseStatus2()) {
            DialogUtils.getInstance().showSingleConfirmDialog("是否确认退租？", "确认", "取消", new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                            showUploadDialog("正在提交确认");
                            // Sends the lease number from the response rather than mId. The result
                            // comes back through the getRefundData observer.
                            mLeaseViewModel.confirmRefund(mCurrQuitLeaseData.getLeaseNo(), 1);
                        }
                    });
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View view, int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // An empty number does nothing. Otherwise the result ends the refresh indicator through
        // the observers.
        if (TextUtils.isEmpty(mId)) return;
        mLeaseViewModel.getQuitLeaseDetail(mId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Clears child views, then removes each header and each footer that was added. The size checks
     * skip the loops when nothing was added.
     */
    private void clearView() {
        getBinding().rvZulin.removeAllViews();
        if (getBinding().rvZulin.getHeaderViewsCount() > 0
                && !ListUtils.isEmpty(getBinding().rvZulin.getHeaderViews())) {
            for (View headerView : getBinding().rvZulin.getHeaderViews()) {
                getBinding().rvZulin.removeHeaderView(headerView);
            }
        }

        if (getBinding().rvZulin.getFooterViewsCount() > 0
                && !ListUtils.isEmpty(getBinding().rvZulin.getFooterViews())) {
            for (View headerView : getBinding().rvZulin.getFooterViews()) {
                getBinding().rvZulin.removeFooterView(headerView);
            }
        }
    }

    private BaseDialog mUploadDialog;
    private DataUploadDialog.Builder mUploadBuilder;

    /**
     * Creates the builder and the dialog on the first call and reuses them afterwards. Each call
     * passes the message to the builder and shows the dialog only if it is not already showing.
     */
    public void showUploadDialog(String msg) {
        if (mUploadBuilder == null) {
            mUploadBuilder = new DataUploadDialog.Builder(getActivity())
                    .setMessage(msg);
        }

        if (mUploadDialog == null) {
            mUploadDialog = mUploadBuilder.create();
        }
        mUploadBuilder.setMessage(msg);
        if (!mUploadDialog.isShowing()) {
            mUploadDialog.show();
        }
    }

    /**
     * Does nothing if showUploadDialog never created the dialog.
     */
    public void hideUploadDialog() {
        if (mUploadDialog == null) return;

        if (mUploadDialog.isShowing()) {
            mUploadDialog.dismiss();
        }
    }
}
