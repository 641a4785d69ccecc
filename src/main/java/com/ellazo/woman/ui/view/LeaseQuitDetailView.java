/*
 * Shows the refund details for leaving a lease. The constructor inflates the bound layout into
 * this LinearLayoutCompat. setQuitData then copies amounts, finish time, description and a
 * status-dependent label from a QuitLeaseDetailResponse into the text views. Any pictures go into
 * the layout's RecyclerView through a LeaseQuitImageAdapter, with this view registered as the
 * adapter's click listener.
 */
package com.ellazo.woman.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.woman.databinding.ViewLeaseQuitDetailBinding;
import com.ellazo.woman.net.bean.response.QuitLeaseDetailResponse;
import com.ellazo.woman.ui.adapter.LeaseQuitImageAdapter;
import com.ellazo.woman.utils.ListUtils;

import timber.log.Timber;

public class LeaseQuitDetailView extends LinearLayoutCompat implements BaseAdapter.OnItemClickListener {


    private ViewLeaseQuitDetailBinding mBinding;
    private QuitLeaseDetailResponse mLeaseDetailQuit;

    public LeaseQuitDetailView(Context context) {
        this(context, null);
    }

    public LeaseQuitDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeaseQuitDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // Passing this as parent with attachToRoot true makes the inflated layout a child of this
        // view; later calls reach its widgets through mBinding.
        mBinding = ViewLeaseQuitDetailBinding.inflate(LayoutInflater.from(context), this, true);

    }


    /**
     * leaseDetailQuit is used at once without a check, so it must not be null; the response is
     * also kept in mLeaseDetailQuit.
     */
    public void setQuitData(QuitLeaseDetailResponse leaseDetailQuit) {
        this.mLeaseDetailQuit = leaseDetailQuit;

        // getRefMoney feeds both tvTotal, shown bare, and tvRefund, shown after the ¥ sign.
        // Amounts are concatenated exactly as returned, and tvKouFei gets a leading minus.
        mBinding.tvTotal.setText(leaseDetailQuit.getRefMoney());
        mBinding.tvPackYuE.setText("¥" + leaseDetailQuit.getTotalPackMoney());
        mBinding.tvYajin.setText("¥" + leaseDetailQuit.getTotalCash());
        mBinding.tvKouFei.setText("-¥" + leaseDetailQuit.getCutPackMoney2());
        mBinding.tvRefund.setText("¥" + leaseDetailQuit.getRefMoney());

        mBinding.tvFinishTime.setText(leaseDetailQuit.getFinshTime());
        mBinding.tvDesc.setText(leaseDetailQuit.getRefDesc());

        // A status of 7 labels the amount as already refunded; any other value labels it as an
        // expected refund.
        if (leaseDetailQuit.getLeaseStatus2() == 7) {
            mBinding.tvQuitRecord.setText("已退金额");
        } else {
            mBinding.tvQuitRecord.setText("预计退款金额");
        }

        // With an empty picture list the method stops here and leaves rvDesc's current adapter as
        // it is.
        if (ListUtils.isEmpty(leaseDetailQuit.getPicUrlList())) {
            return;
        }

        Timber.d("setQuitData: %s ", leaseDetailQuit.getPicUrlList().size());
        LeaseQuitImageAdapter imageAdapter = new LeaseQuitImageAdapter(getContext());
        imageAdapter.setOnItemClickListener(this);
        mBinding.rvDesc.setAdapter(imageAdapter);
        imageAdapter.setData(leaseDetailQuit.getPicUrlList());

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }


}
