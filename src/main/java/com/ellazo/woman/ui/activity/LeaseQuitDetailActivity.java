/*
 * Shows the full detail of one lease quit for the number in the intent, as a header view filled
 * from the response above a list of order detail rows. initData first creates the view model and
 * registers the data and state observers, then reads the number and requests the detail, so the
 * response always finds its observers. Each response clears the list's header and footer before
 * adding a fresh header. Unlike LeaseQuitActivity, this screen has no pull-to-refresh and no
 * reload on resume; the only reload is the retry on the error layout.
 */
package com.ellazo.woman.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.woman.R;
import com.ellazo.woman.action.StatusAction;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.databinding.ActivityLeaseQuitDetailBinding;
import com.ellazo.woman.net.bean.NetworkState;
import com.ellazo.woman.ui.adapter.LeaseQuitRecordAdapter;
import com.ellazo.woman.ui.view.LeaseQuitDetailView;
import com.ellazo.woman.ui.view.StatusLayout;
import com.ellazo.woman.utils.ListUtils;
import com.ellazo.woman.viewmodel.LeaseViewModel;

public class LeaseQuitDetailActivity extends AppActivity<ActivityLeaseQuitDetailBinding>
    implements BaseAdapter.OnChildClickListener, StatusAction {

    /**
     * Uses the same extra key that initData reads back into mId.
     */
    public static void start(Context context, String no) {
        Intent intent = new Intent(context, LeaseQuitDetailActivity.class);
        intent.putExtra(KEY_NO, no);
        context.startActivity(intent);
    }

    public static final String KEY_NO = "key_no";

    @Override
    protected ActivityLeaseQuitDetailBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityLeaseQuitDetailBinding.inflate(inflater);
    }

    private LeaseQuitRecordAdapter mAdapter;

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().statusLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        mAdapter = new LeaseQuitRecordAdapter(getActivity());
        getBinding().rvZulin.setAdapter(mAdapter);
    }

    private String mId;
    private LeaseViewModel mLeaseViewModel;
    private boolean hasFirstLoad = false;

    @Override
    protected void initData() {
        mLeaseViewModel = new ViewModelProvider(this).get(LeaseViewModel.class);

        mLeaseViewModel.getQuitLeaseData()
                .observe(this, response -> {
                    hasFirstLoad = true;
                    showComplete();
                    // Removing the old header first keeps a retry's response from stacking a
                    // second header on the list.
                    clearView();
                    // The adapter gets the detail rows and also the whole response, so each row
                    // can draw on fields outside its own item.
                    mAdapter.setData(response.getOrderDetailList());
                    mAdapter.setCurrDetail(response);
                    LeaseQuitDetailView view = (LeaseQuitDetailView) getBinding()
                            .rvZulin.addHeaderView(R.layout.view_header_lease_quit_detail);
                    view.setQuitData(response);

                });
        mLeaseViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                showComplete();
                // Other states only clear the loading view. The retry repeats the request below if
                // the number is not empty.
                if (networkState.isFailed()) {
                    showError(new StatusLayout.OnRetryListener() {
                        @Override
                        public void onRetry(StatusLayout statusLayout) {
                            if (!mId.isEmpty()) {
                                //重新加载退租详情
                                showLoading();
                                mLeaseViewModel.getQuitLeaseDetail(mId);
                            }
                        }
                    });
                }
            }
        });

        // Read after the observers are registered and before the request. The retry listener also
        // reads it later.
        mId = getString(KEY_NO);
        //加载退租详情
        if (!mId.isEmpty()) {
            showLoading();
            mLeaseViewModel.getQuitLeaseDetail(mId);
        }
    }

    /**
     * Clears child views, then removes every header and footer that was added, mirroring the
     * cleanup in LeaseQuitActivity.
     */
    private void clearView(){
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

    @Override
    public void onChildClick(RecyclerView recyclerView, View view, int position) {

    }
}
