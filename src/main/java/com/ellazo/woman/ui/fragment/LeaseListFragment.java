/*
 * Shows one paged list of lease orders filtered by the status code passed to newInstance, and
 * handles payment flows started from it. initData wires LiveData observers on MyOrderViewModel,
 * and loadData asks the view model for the page in offset and limit; the lease observer then
 * replaces or appends adapter data. Pull-to-refresh, EventBus events, retry buttons and dialog
 * confirmations all reset the paging fields before reloading. After a WeChat payment reports
 * success, an RxJava interval polls the server once per second, and a flag on BaseSingleUser makes
 * sure only one result screen opens.
 */
package com.ellazo.woman.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.action.StatusAction;
import com.ellazo.woman.app.AppFragment;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.databinding.FragmentLeaseListBinding;
import com.ellazo.woman.event.PayResultEvent;
import com.ellazo.woman.event.QuitResultEvent;
import com.ellazo.woman.event.RefreshEvent;
import com.ellazo.woman.event.WxPayResultEvent;
import com.ellazo.woman.manager.ActivityManager;
import com.ellazo.woman.net.bean.NetworkState;
import com.ellazo.woman.net.bean.response.BaseResponse;
import com.ellazo.woman.net.bean.response.LeaseResponse;
import com.ellazo.woman.net.bean.response.WxResponse;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.net.http.ResultCallBack;
import com.ellazo.woman.ui.activity.LeaseQuitActivity;
import com.ellazo.woman.ui.activity.MyOrderActivity;
import com.ellazo.woman.ui.activity.MyOrderDetailActivity;
import com.ellazo.woman.ui.activity.WxPayResultActivity;
import com.ellazo.woman.ui.adapter.LeaseListAdapter;
import com.ellazo.woman.ui.dialog.DataUploadDialog;
import com.ellazo.woman.ui.dialog.MessageDialog;
import com.ellazo.woman.ui.dialog.PayResultDialog;
import com.ellazo.woman.ui.view.HideShowScrollListener;
import com.ellazo.woman.ui.view.StatusLayout;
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

/**
 * A fragment with its own pager state, tied to MyOrderActivity; it also listens for list clicks
 * and for the scroll state that shows or hides the back-to-top button.
 */
public class LeaseListFragment extends AppFragment<MyOrderActivity, FragmentLeaseListBinding>
    implements StatusAction,
    OnRefreshLoadMoreListener,
    BaseAdapter.OnItemClickListener,
    BaseAdapter.OnChildClickListener,
    HideShowScrollListener.StateScrollListener {

  /**
   * Bundle key that newInstance writes and initView reads for the status filter.
   */
  public static final String PAGE_TYPE = "page_type";

  public static final int TYPE_ALL = -1;
  public static final int TYPE_WAIT = 0;
  public static final int TYPE_ALREADY = 1;
  public static final int TYPE_OUT_DATE = 2;
  public static final int TYPE_FINISH = 3;

  /**
   * Status filter sent to the server as a string by loadData, so TYPE_ALL is sent as "-1".
   */
  private int currType = TYPE_ALREADY;

  private LeaseListAdapter mLeaseListAdapter;

  private MyOrderViewModel mMyOrderViewModel;

  /**
   * When set, its leaseStatus2 picks the message shown by the pay-result observer; it is cleared
   * once that dialog is confirmed.
   */
  private LeaseResponse.ListDTO mClickItem = null;

  /**
   * One-based page number: 1 means the next response replaces the list, and any higher value
   * appends to it.
   */
  private int offset = 1;
  private int limit = 10;
  /**
   * Total item count from the last response, or -1 when unknown; onLoadMore compares against it,
   * so -1 stops paging because no count is below it.
   */
  private int total = -1;
  /**
   * Set only after the first lease response arrives, so onResume does not repeat the load that
   * initData already started.
   */
  private boolean hasFirstLoad = false;

  /**
   * The only shown way to supply PAGE_TYPE; without arguments, initView returns before building
   * the adapter.
   */
  public static LeaseListFragment newInstance(int type) {
    LeaseListFragment leaseListFragment = new LeaseListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(PAGE_TYPE, type);
    leaseListFragment.setArguments(bundle);
    return leaseListFragment;
  }

  @Override
  protected FragmentLeaseListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
    return FragmentLeaseListBinding.inflate(inflater, parent, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // initData creates the view model, so a resume before that has nothing to load with.
    if (mMyOrderViewModel == null) {
      return;
    }
    if (hasFirstLoad) {
      // Clears the refresh layout's no-more-data state so load-more works again after the list is
      // rebuilt from page 1.
      getBinding().refreshLayout.resetNoMoreData();
      resetValue();
      loadData();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Stops any running payment poll so it does not keep calling the server or touching dialogs
    // after the fragment is gone.
    if (mCheckDispose != null) {
      mCheckDispose.dispose();
    }
    hideUploadDialog();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshEvent(RefreshEvent event) {
    showLoading();
    resetValue();
    loadData();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onQuitResultEvent(QuitResultEvent event) {
    showLoading();
    resetValue();
    loadData();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPayResultEvent(PayResultEvent event) {
    // A failure dialog is shown only while the fragment is at least STARTED, so a background tab
    // does not pop one; a success reloads from page 1 without the loading status.
    if (!event.isSuccess()) {
      if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
        showPayError();
      }
    } else {
      resetValue();
      loadData();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onWxPayResultEvent(WxPayResultEvent event) {
    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      // Uses the WeChat SDK result codes: 0 starts server polling because the client result alone
      // is not taken as final, while -1 and -2 both open the failure dialog.
      if (event.errCode == 0) {
        checkOrderInterval();
      } else if (event.errCode == -1) {
        showPayError();
      } else if (event.errCode == -2) {
        showPayError();
      }
    }
  }

  @Override
  protected void initView() {
    if (getArguments() == null) {
      return;
    }
    currType = getArguments().getInt(PAGE_TYPE);
    mLeaseListAdapter = new LeaseListAdapter(getAttachActivity());
    mLeaseListAdapter.setOnItemClickListener(this);
    // Only taps on the view with id sfl_apply inside a row reach onChildClick.
    mLeaseListAdapter.setOnChildClickListener(R.id.sfl_apply, this);
    getBinding().rvContactDetail.setAdapter(mLeaseListAdapter);
    getBinding()
        .rvContactDetail
        .addOnScrollListener(new HideShowScrollListener(this));
    getBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
    setOnClickListener(getBinding().ivTop);
  }

  @Override
  public void onClick(View v) {
    if (v == getBinding().ivTop) {
      getBinding().rvContactDetail.smoothScrollToPosition(0);
    }
  }

  @Override
  protected void initData() {
    mMyOrderViewModel = new ViewModelProvider(this).get(MyOrderViewModel.class);
    mMyOrderViewModel
        .getLeaseData()
        .observe(
            this,
            new Observer<LeaseResponse>() {
              @Override
              public void onChanged(LeaseResponse leaseResponse) {
                hasFirstLoad = true;
                // A null total becomes -1, which onLoadMore reads as "no more pages".
                total = leaseResponse.getTotal() == null ? -1 : leaseResponse.getTotal();
                // Every response closes both dialogs and ends the refresh and load-more
                // animations, whichever of them started the request.
                hideDialog();
                hideUploadDialog();
                showComplete();
                getBinding().refreshLayout.finishRefresh();
                getBinding().refreshLayout.finishLoadMore();
                // An empty page shows the empty state even when offset is above 1, and the retry
                // reloads from page 1.
                if (ListUtils.isEmpty(leaseResponse.getList())) {
                  showEmpty(
                      R.string.status_no_data,
                      new StatusLayout.OnRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                          showLoading();
                          resetValue();
                          loadData();
                        }
                      });
                  return;
                }
                if (offset == 1) {
                  mLeaseListAdapter.setData(leaseResponse.getList());
                } else {
                  mLeaseListAdapter.addData(leaseResponse.getList());
                }
              }
            });
    mMyOrderViewModel
        .getPayResultData()
        .observe(
            this,
                isSuccess -> {
                  hideDialog();
                  hideUploadDialog();
                  if (mClickItem == null) {
                    return;
                  }
                  String msg = "确认成功";
                  // Statuses 0 and 3 use the payment text; 4, 5, 8 and 9 keep the confirmation
                  // text; any other status gets an empty message.
                  if (mClickItem.getLeaseStatus2() == 0
                      || 3 == mClickItem.getLeaseStatus2()) {
                    msg = "支付成功";
                  } else if (4 != mClickItem.getLeaseStatus2()
                      && 5 != mClickItem.getLeaseStatus2()
                      && 8 != mClickItem.getLeaseStatus2()
                      && 9 != mClickItem.getLeaseStatus2()) {
                    msg = "";
                  }
                  DialogUtils.getInstance()
                      .showFixDialog(
                          msg,
                          "确定",
                          new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                              // Clearing the item before reloading stops a later pay result from
                              // reusing a stale status.
                              mClickItem = null;
                              showLoading();
                              resetValue();
                              loadData();
                            }
                          });
                });
    mMyOrderViewModel
        .getRefundData()
        .observe(
            this,
            new Observer<Integer>() {
              @Override
              public void onChanged(Integer integer) {
                hideDialog();
                hideUploadDialog();
                // Only a positive count opens the confirmation dialog; zero or less just closes
                // the loading dialogs.
                if (integer > 0) {
                  DialogUtils.getInstance()
                      .showFixDialog(
                          "确认成功",
                          "确定",
                          new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                              showComplete();
                              resetValue();
                              loadData();
                            }
                          });
                }
              }
            });
    mMyOrderViewModel
        .getStateLiveData()
        .observe(
            this,
            new Observer<NetworkState>() {
              @Override
              public void onChanged(NetworkState networkState) {
                hideDialog();
                hideUploadDialog();
                showComplete();
                // On failure the server message is shown as a toast and the status layout switches
                // to an error view whose retry reloads page 1.
                if (networkState.isFailed()) {
                  toast(networkState.getMsg());
                  showError(
                      new StatusLayout.OnRetryListener() {
                        @Override
                        public void onRetry(StatusLayout layout) {
                          showLoading();
                          resetValue();
                          loadData();
                        }
                      });
                }
              }
            });
    mMyOrderViewModel
        .getWxPayData()
        .observe(
            this,
            new Observer<String>() {
              @Override
              public void onChanged(String order) {
                Timber.d("onChanged: %s ", order);
                hideUploadDialog();
                // The observed string is passed unchanged to WxPayUtils to start the WeChat
                // client; the upload dialog is hidden first so it does not cover the payment
                // screen.
                WxPayUtils.getInstance().sendPay(order);
              }
            });
    mMyOrderViewModel
        .getWxPayError()
        .observe(
            this,
            new Observer<String>() {
              @Override
              public void onChanged(String msg) {
                hideDialog();
                hideUploadDialog();
                DialogUtils.getInstance().showConfirmDialog(msg, "确定");
              }
            });
    showLoading();
    resetValue();
    loadData();
  }

  @Override
  public StatusLayout getStatusLayout() {
    return getBinding().layoutStatus;
  }

  @Override
  public void onFloatViewShow() {
    getBinding().ivTop.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3));
  }

  @Override
  public void onFloatViewHide() {
    // The cast requires ivTop to sit inside a FrameLayout.
    FrameLayout.LayoutParams layoutParams =
        (FrameLayout.LayoutParams) getBinding().ivTop.getLayoutParams();
    // Moves the button down by its height plus its bottom margin, so it slides fully below the
    // list's bottom edge.
    getBinding()
        .ivTop
        .animate()
        .translationY(getBinding().ivTop.getHeight() + layoutParams.bottomMargin)
        .setInterpolator(new AccelerateInterpolator(3));
  }

  @Override
  public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    LeaseResponse.ListDTO item = mLeaseListAdapter.getItem(position);
    // Rows without a lease number are ignored, since both target screens are opened with it.
    if (item == null || item.getLeaseNo() == null) {
      return;
    }
    // Rows with these four status codes open the quit screen; every other status opens the order
    // detail screen.
    if (7 == item.getLeaseStatus2()
        || 5 == item.getLeaseStatus2()
        || 11 == item.getLeaseStatus2()
        || 12 == item.getLeaseStatus2()) {
      LeaseQuitActivity.start(getAttachActivity(), item.getLeaseNo());
    } else {
      MyOrderDetailActivity.start(getAttachActivity(), item.getLeaseNo());
    }
  }

  @Override
  public void onChildClick(RecyclerView recyclerView, View childView, int position) {
    LeaseResponse.ListDTO item = mLeaseListAdapter.getItem(position);
    if (item == null) {
      return;
    }
    // Same routing as onItemClick, but without the null check on the lease number.
    if (childView.getId() == R.id.sfl_apply) {
      if (7 == item.getLeaseStatus2()
          || 5 == item.getLeaseStatus2()
          || 11 == item.getLeaseStatus2()
          || 12 == item.getLeaseStatus2()) {
        LeaseQuitActivity.start(getAttachActivity(), item.getLeaseNo());
      } else {
        MyOrderDetailActivity.start(getAttachActivity(), item.getLeaseNo());
      }
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    resetValue();
    loadData();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    if (mLeaseListAdapter.getCount() < total) {
      offset = offset + 1;
      limit = 10;
      loadData();
    } else {
      // The adapter's last-page flag drives the refresh layout's no-more-data footer.
      mLeaseListAdapter.setLastPage(mLeaseListAdapter.getCount() < total ? false : true);
      refreshLayout.setNoMoreData(mLeaseListAdapter.isLastPage());
    }
  }

  /**
   * Puts the pager back at page 1 with an unknown total; callers run this before loadData so the
   * next response replaces the list.
   */
  private void resetValue() {
    offset = 1;
    limit = 10;
    total = -1;
  }

  private void loadData() {
    mMyOrderViewModel.getMyOrder(String.valueOf(currType), offset, limit);
  }

  private DataUploadDialog.Builder mUploadBuilder;
  private BaseDialog mUploadDialog;

  /** 显示加载对话框 */
  public void showUploadDialog(String text) {
    if (mUploadBuilder == null) {
      mUploadBuilder = new DataUploadDialog.Builder(getActivity()).setMessage(text);
    }
    if (mUploadDialog == null) {
      mUploadDialog = mUploadBuilder.create();
    }
    mUploadBuilder.setMessage(text);
    if (!mUploadDialog.isShowing()) {
      mUploadDialog.show();
    }
  }

  /** 隐藏加载对话框 */
  public void hideUploadDialog() {
    if (mUploadDialog == null) {
      return;
    }
    if (mUploadDialog.isShowing()) {
      mUploadDialog.dismiss();
    }
  }

  private Disposable mCheckDispose;

  /**
   * Polls the payment result about once a second after a reported WeChat success, under a progress
   * dialog, replacing any poll already running.
   */
  private void checkOrderInterval() {
    Timber.d("checkOrderInterval: %s ", getAttachActivity().isFinishing());
    if (mCheckDispose != null) {
      mCheckDispose.dispose();
    }
    showUploadDialog("正在获取支付结果");
    Observable.interval(1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new io.reactivex.rxjava3.core.Observer<Long>() {
              @Override
              public void onSubscribe(Disposable d) {
                // The disposable is saved here so onNext, fetchResult and onDestroy can all stop
                // the same poll.
                mCheckDispose = d;
              }

              @Override
              public void onNext(Long aLong) {
                Timber.d("onNext %s ", aLong);
                // Ticks 0 to 9 each trigger a check, ten in all; at tick 10, about eleven seconds
                // after starting, the poll stops and the dialog closes without a result.
                if (aLong < 10) {
                  fetchResult();
                } else {
                  if (mCheckDispose != null) {
                    mCheckDispose.dispose();
                  }
                  hideUploadDialog();
                }
              }

              @Override
              public void onError(Throwable e) {}

              @Override
              public void onComplete() {}
            });
  }

  private void fetchResult() {
    // The shared flag is checked before the request and again in the callback, so overlapping
    // polls that both succeed open the result screen only once.
    Timber.d("fetchResult: %s ", BaseSingleUser.getInstance().isPayResult());
    if (BaseSingleUser.getInstance().isPayResult()) {
      return;
    }
    MainHttp.get()
        .checkWxPay(
            BaseSingleUser.getInstance().getOrderId(),
            new ResultCallBack<BaseResponse<WxResponse>>() {
              @Override
              public void onSucceed(BaseResponse<WxResponse> result) {
                if (BaseSingleUser.getInstance().isPayResult()) {
                  return;
                }
                if (mCheckDispose != null) {
                  mCheckDispose.dispose();
                }
                hideUploadDialog();
                // Set before the result activity starts so that any later tick or response returns
                // early.
                BaseSingleUser.getInstance().setPayResult(true);
                // Starts from the topmost activity held by ActivityManager rather than this
                // fragment's activity.
                WxPayResultActivity.start(
                    ActivityManager.getInstance().getTopActivity(), result.getData());
              }

              @Override
              public void onError(String msg) {}
            });
  }

  /**
   * Stops repeated failures from stacking dialogs; it resets on cancel or dismiss so a later
   * failure can show again.
   */
  private boolean hasShowFailedDialog = false;

  private void showPayError() {
    if (hasShowFailedDialog) {
      return;
    }
    hasShowFailedDialog = true;
    new PayResultDialog.Builder(getAttachActivity())
        .addOnCancelListener(
            new BaseDialog.OnCancelListener() {
              @Override
              public void onCancel(BaseDialog dialog) {
                hasShowFailedDialog = false;
              }
            })
        .addOnDismissListener(
            new BaseDialog.OnDismissListener() {
              @Override
              public void onDismiss(BaseDialog dialog) {
                hasShowFailedDialog = false;
              }
            })
        .create()
        .show();
  }
}
