/*
 * Shows one lease order, named by the lease number passed in the intent, and runs its payment and
 * confirmation actions. initData registers observers on MyOrderViewModel before the first request.
 * The detail stream rebuilds the list, header and footer, and picks the bottom button label from
 * the lease status. The other streams turn pay, refund, WeChat pay and error results into dialogs
 * and reloads. The bottom button leads to showConfirmDialog, and a successful WeChat result
 * arriving over EventBus starts a one-second poll that asks the server for the outcome, sharing a
 * done flag with BaseSingleUser.
 */
package com.ellazo.woman.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.IntentUtils;
import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.action.StatusAction;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.data.LeaseDetailStatus;
import com.ellazo.woman.databinding.ActivityMyOrderDetailBinding;
import com.ellazo.woman.event.PayResultEvent;
import com.ellazo.woman.event.QuitResultEvent;
import com.ellazo.woman.event.RefreshEvent;
import com.ellazo.woman.event.WxPayResultEvent;
import com.ellazo.woman.manager.ActivityManager;
import com.ellazo.woman.net.bean.NetworkState;
import com.ellazo.woman.net.bean.response.BaseResponse;
import com.ellazo.woman.net.bean.response.LeaseDetailResponse;
import com.ellazo.woman.net.bean.response.WxResponse;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.net.http.ResultCallBack;
import com.ellazo.woman.ui.adapter.MyOrderDetailAdapter;
import com.ellazo.woman.ui.dialog.DataUploadDialog;
import com.ellazo.woman.ui.dialog.MessageDialog;
import com.ellazo.woman.ui.dialog.PayResultDialog;
import com.ellazo.woman.ui.view.StatusLayout;
import com.ellazo.woman.ui.view.ZlHeaderWaitPay;
import com.ellazo.woman.ui.view.ZulinFooter;
import com.ellazo.woman.utils.AppUtils;
import com.ellazo.woman.utils.DialogUtils;
import com.ellazo.woman.utils.ListUtils;
import com.ellazo.woman.viewmodel.MyOrderViewModel;
import com.ellazo.woman.wxapi.WxPayUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MyOrderDetailActivity extends AppActivity<ActivityMyOrderDetailBinding>
        implements OnRefreshLoadMoreListener, StatusAction {

    /**
     * Intent extra key for the lease number that initData reads.
     */
    public static final String KEY_NO = "key_no";

    private MyOrderDetailAdapter mMyOrderDetailAdapter;
    private MyOrderViewModel mMyOrderViewModel;
    /**
     * Latest detail from the view model. showConfirmDialog and the pay-result observer read its
     * status, so both rely on at least one load having finished.
     */
    private LeaseDetailResponse mCurrDetail;

    /**
     * Created on the first showUploadDialog call and reused afterwards, so only one progress
     * dialog exists.
     */
    private DataUploadDialog.Builder mUploadBuilder;
    private BaseDialog mUploadDialog;

    /**
     * Handle of the running pay-result poll. It is disposed when a new poll starts, when a result
     * arrives, after the tenth tick, and in onDestroy.
     */
    private Disposable mCheckDisp;

    private String mLeaseNo;

    /**
     * Set by the first detail response. Until then onResume does not reload, so it adds no request
     * beside the one initData starts.
     */
    private boolean hasFirstLoad = false;
    /**
     * Guards showPayError so repeated failure events open only one dialog; it is reset when that
     * dialog is cancelled or dismissed.
     */
    private boolean hasShowFailedDialog = false;

    /**
     * The lease number goes under KEY_NO; if it is empty or null, initData sends no request and
     * the screen stays unloaded.
     */
    public static void start(Context context, String leaseNo) {
        Intent intent = new Intent(context, MyOrderDetailActivity.class);
        intent.putExtra(KEY_NO, leaseNo);
        context.startActivity(intent);
    }

    @Override
    protected ActivityMyOrderDetailBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityMyOrderDetailBinding.inflate(layoutInflater);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, but the check keeps the subscriber from being registered
        // twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mMyOrderViewModel == null) {
            return;
        }
        // Reloads when the user comes back to the screen, so changes made in other screens show
        // up. It is skipped before the first load.
        if (hasFirstLoad) {
            mMyOrderViewModel.getMyOrderDetail(mLeaseNo);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the poll so later ticks no longer call into a destroyed activity.
        if (mCheckDisp != null) {
            mCheckDisp.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        showDialog();
        mMyOrderViewModel.getMyOrderDetail(mLeaseNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {
        // On failure every progress dialog is closed before the error dialog opens. On success the
        // detail reloads behind the loading dialog.
        if (!event.isSuccess()) {
            hideDialog();
            hideUploadDialog();
            showPayError();
        } else {
            hideUploadDialog();
            showDialog();
            mMyOrderViewModel.getMyOrderDetail(mLeaseNo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayResultEvent(WxPayResultEvent object) {
        // errCode 0 starts polling the server for the real outcome instead of ending here. -1 and
        // -2 both show the pay-error dialog, and any other code is ignored.
        if (object.errCode == 0) {
            checkOrderInterval();
        } else if (object.errCode == -1) {
            showPayError();
        } else if (object.errCode == -2) {
            showPayError();
        }
    }

    @Override
    protected void initView() {
        mMyOrderDetailAdapter = new MyOrderDetailAdapter(getActivity());
        getBinding().rvZulin.setAdapter(mMyOrderDetailAdapter);

        // Clicks on the pay button are handled in onClick. Load more is off because the detail is
        // one page and pull-to-refresh only reloads it.
        setOnClickListener(R.id.sfl_pay);
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
        getBinding().refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().statusLayout;
    }

    @Override
    protected void initData() {
        mMyOrderViewModel = new ViewModelProvider(this).get(MyOrderViewModel.class);
        // Every response ends the loading and refresh states, replaces the adapter rows, rebuilds
        // the header and footer, and sets the bottom bar.
        mMyOrderViewModel.getLeaseDetailData().observe(this, response -> {
            hasFirstLoad = true;

            hideDialog();
            hideUploadDialog();
            showComplete();
            getBinding().refreshLayout.finishRefresh();
            getBinding().refreshLayout.finishLoadMore();

            mCurrDetail = response;

            mMyOrderDetailAdapter.setData(response.getOrderDetailList());

            // The old header and footer must be removed first, or each reload would add another
            // pair.
            this.clearView();
            final ZlHeaderWaitPay headerWaitPay = (ZlHeaderWaitPay)getBinding().rvZulin.addHeaderView(R.layout.header_wait_pay);
            headerWaitPay.setViewData(response);

            final ZulinFooter footer = (ZulinFooter)getBinding().rvZulin.addFooterView(R.layout.footer_zulin);
            footer.setData(response);
            footer.setOnPhoneClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dial intent is wrapped so that a failure to start it is only logged.
                    try {
                        startActivity(IntentUtils.getDialIntent(response.getSalesmanTel()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Status 0 or 3 shows the pay label, and 4, 5, 8 or 9 show the confirm label; any
            // other status hides the bar. The action behind the button is chosen separately, in
            // showConfirmDialog through LeaseDetailStatus.
            if (response.getLeaseStatus2() == 0 || 3 == response.getLeaseStatus2()) {
                getBinding().flBottom.setVisibility(View.VISIBLE);
                getBinding().sflPay.setText("立即支付");
            } else if (4 == response.getLeaseStatus2() || 5 == response.getLeaseStatus2() || 8 == response.getLeaseStatus2()) {
                getBinding().flBottom.setVisibility(View.VISIBLE);
                getBinding().sflPay.setText("立即确认");
            } else if (9 == response.getLeaseStatus2()) {
                getBinding().flBottom.setVisibility(View.VISIBLE);
                getBinding().sflPay.setText("立即确认");
            } else {
                getBinding().flBottom.setVisibility(View.GONE);
            }
            // For status 7, 5, 11 or 12 a fixed dialog appears. Its confirm opens
            // LeaseQuitActivity for this lease and closes this screen, so status 5 shows both the
            // confirm button and this dialog.
            if (7 == response.getLeaseStatus2() || 5 == response.getLeaseStatus2()
                    || 11 == response.getLeaseStatus2() || 12 == response.getLeaseStatus2()) {
                DialogUtils.getInstance().showFixDialog("点击重新刷新页面", "确定", new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        LeaseQuitActivity.start(getActivity(), response.getLeaseNo());
                        finish();
                    }
                });
            }
        });

        // A count above zero means success. The text depends on mCurrDetail's status at that
        // moment: 0 or 3 gives the pay text, 4, 5, 8 or 9 the confirm text, and any other status
        // an empty message. Zero or less only hides the progress dialog.
        mMyOrderViewModel.getPayResultData().observe(this, integer -> {
            hideUploadDialog();
            if (integer > 0) {
                String msg = "";
                if (mCurrDetail.getLeaseStatus2() == 0 || 3 == mCurrDetail.getLeaseStatus2()) {
                    msg = "支付成功";
                } else if (4 == mCurrDetail.getLeaseStatus2() || 5 == mCurrDetail.getLeaseStatus2()
                            || 8 == mCurrDetail.getLeaseStatus2() || 9 == mCurrDetail.getLeaseStatus2()) {
                    msg = "确认成功";
                }
                DialogUtils.getInstance().showFixDialog(msg, "确定", new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Confirming reloads the detail and also posts RefreshEvent for other
                        // subscribers.
                        showDialogWithMsg(R.string.common_loading3);
                        EventBus.getDefault().post(new RefreshEvent());
                        mMyOrderViewModel.getMyOrderDetail(mLeaseNo);
                    }
                });
            }
        });
        // After a refund or cancel, confirming clears the rows before reloading, so the old list
        // is not shown, and posts QuitResultEvent.
        mMyOrderViewModel.getRefundData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                hideUploadDialog();
                DialogUtils.getInstance().showFixDialog("确认成功", "确定", new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        mMyOrderDetailAdapter.clearData();
                        mMyOrderViewModel.getMyOrderDetail(mLeaseNo);
                        EventBus.getDefault().post(new QuitResultEvent());
                    }
                });
            }
        });
        // The view model supplies the pay payload, and WxPayUtils hands it to WeChat. The outcome
        // returns later as WxPayResultEvent.
        mMyOrderViewModel.getWxPayData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                hideUploadDialog();
                WxPayUtils.getInstance().sendPay(result);
            }
        });
        mMyOrderViewModel.getWxPayError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                hideDialog();
                hideUploadDialog();
                DialogUtils.getInstance().showConfirmDialog(msg, "确定");
            }
        });

        // Every network state closes both dialogs, and only a failure shows a toast.
        mMyOrderViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                hideDialog();
                hideUploadDialog();
                if (networkState.isFailed()) {
                    toast(networkState.getMsg());
                }
            }
        });
        // A reload request carrying a lease number replaces this screen with LeaseQuitActivity.
        mMyOrderViewModel.getReloadData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String leaseNo) {
                LeaseQuitActivity.start(getActivity(), leaseNo);
                finish();
            }
        });
        // Observers are already registered at this point, so the first response is not missed.
        mLeaseNo = getString(KEY_NO);
        if (!TextUtils.isEmpty(mLeaseNo)) {
            showDialog();
            mMyOrderViewModel.getMyOrderDetail(mLeaseNo);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().sflPay) {
            showConfirmDialog();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator is stopped by the detail observer when the response arrives.
        mMyOrderViewModel.getMyOrderDetail(mLeaseNo);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    /**
     * Empties the list view and then removes each header and footer, so setData and the new header
     * and footer start from a bare list.
     */
    private void clearView() {
        getBinding().rvZulin.removeAllViews();
        if (getBinding().rvZulin.getHeaderViewsCount() > 0 && !ListUtils.isEmpty(getBinding().rvZulin.getHeaderViews())) {
            for (View view : getBinding().rvZulin.getHeaderViews()) {
                getBinding().rvZulin.removeHeaderView(view);
            }
        }
        if (getBinding().rvZulin.getFooterViewsCount() > 0 && !ListUtils.isEmpty(getBinding().rvZulin.getFooterViews())) {
            for (View view : getBinding().rvZulin.getFooterViews()) {
                getBinding().rvZulin.removeFooterView(view);
            }
        }
    }

    private void showConfirmDialog() {
        // The checks run in order: pay, then cancel or refund, then rent confirm, and the first
        // match wins. If none match, the click does nothing.
        if (LeaseDetailStatus.canPay(mCurrDetail)) {
            final int type = mCurrDetail.getLeaseStatus2();
            DialogUtils.getInstance().showSingleConfirmDialog(
                    "是否支付该套餐？",
                    "确认","取消", new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    dialog.dismiss();
                    // WeChat must be installed before a payment is submitted; otherwise a notice
                    // dialog appears whose confirm does nothing.
                    if (AppUtils.checkIsInstallWx()) {
                        showUploadDialog("正在提交支付");
                        mMyOrderViewModel.startWxPay(mCurrDetail);
                    } else {
                        DialogUtils.getInstance().showFixDialog("请安装微信", "确定", new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                            }
                        });
                    }
                }
            });
        } else if (LeaseDetailStatus.canCancelConfirm(mCurrDetail)) {
            // Type 0 sends a cancel. Status 5 switches to type 1 and the other message, so status
            // 5 calls confirmRefund(leaseNo, 1).
            int type = 0;
            String msg = "是否确认取消套餐？";
            if (5 == mCurrDetail.getLeaseStatus2()) {
                type = 1;
                msg = "是否确认退租？";
            }
            final int finalType = type;
            DialogUtils.getInstance().showSingleConfirmDialog(
                    msg,
                    "确认","取消", new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    dialog.dismiss();
                    showUploadDialog("正在提交确认");
                    mMyOrderViewModel.confirmRefund(mLeaseNo, finalType);
                }
            });
        } else if (LeaseDetailStatus.canRentConfirm(mCurrDetail)) {
            // Status 9 gives type 1 and the renewal message, so payOrder receives "1"; every other
            // matching status sends "0".
            int type = 0;
            String msg = "是否确认租赁？";
            if (mCurrDetail.getLeaseStatus2() == 9) {
                type = 1;
                msg = "是否确认续租该套餐?";
            }
            final int finalType = type;
            DialogUtils.getInstance().showSingleConfirmDialog(
                    msg,
                    "确认","取消", new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    dialog.dismiss();
                    showUploadDialog("正在提交确认");
                    mMyOrderViewModel.payOrder(mLeaseNo, String.valueOf(finalType));
                }
            });
        }
    }

    /**
     * The builder and dialog are created once, and later calls only change the builder's message.
     * The dialog is shown only when hidden, so repeated calls do not stack dialogs.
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
     * Does nothing when no dialog has been created yet or it is already hidden.
     */
    public void hideUploadDialog() {
        if (mUploadDialog == null) {
            return;
        }
        if (mUploadDialog.isShowing()) {
            mUploadDialog.dismiss();
        }
    }

    /**
     * Disposes any earlier poll so only one runs. Ticks 0 to 9 each call fetchResult, about one
     * check per second for ten seconds. Tick 10 stops the poll and hides the dialog without a
     * result.
     */
    private void checkOrderInterval() {
        Timber.d("checkOrderInterval: %s ", isFinishing());
        if (mCheckDisp != null) {
            mCheckDisp.dispose();
        }
        showUploadDialog("正在获取支付结果");
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the handle here lets onNext, fetchResult and onDestroy stop the
                        // poll.
                        mCheckDisp = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Timber.d("onNext %s ", aLong);
                        if (aLong < 10) {
                            fetchResult();
                        } else {
                            if (mCheckDisp != null) {
                                mCheckDisp.dispose();
                            }
                            hideUploadDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private void fetchResult() {
        Timber.d("fetchResult: %s ", BaseSingleUser.getInstance().isPayResult());
        // The shared flag stops further checks once a result has been handled.
        if (BaseSingleUser.getInstance().isPayResult()) {
            return;
        }
        MainHttp.get().checkWxPay(
                BaseSingleUser.getInstance().getOrderId(),
                new ResultCallBack<BaseResponse<WxResponse>>() {
                    @Override
                    public void onSucceed(BaseResponse<WxResponse> data) {
                        // The flag is checked again because several requests can be in flight when
                        // one answers. The first success stops the poll, sets the flag and opens
                        // the result screen over the current top activity. onError does nothing,
                        // so the next tick retries.
                        if (BaseSingleUser.getInstance().isPayResult()) {
                            return;
                        }
                        if (mCheckDisp != null) {
                            mCheckDisp.dispose();
                        }
                        hideUploadDialog();
                        BaseSingleUser.getInstance().setPayResult(true);
                        WxPayResultActivity.start(
                                ActivityManager.getInstance().getTopActivity(),
                                data.getData());
                    }

                    @Override
                    public void onError(String msg) {

                    }
                }
        );
    }

    /**
     * Shows at most one pay-failure dialog at a time, using the hasShowFailedDialog guard.
     */
    private void showPayError() {
        if (hasShowFailedDialog) {
            return;
        }
        hasShowFailedDialog = true;
        new PayResultDialog.Builder(getActivity())
                .addOnCancelListener(new BaseDialog.OnCancelListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        hasShowFailedDialog = false;
                    }
                })
                .addOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        hasShowFailedDialog = false;
                    }
                })
                .create().show();
    }
}
