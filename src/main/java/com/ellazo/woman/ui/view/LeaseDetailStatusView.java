/*
 * Shows the status section of a lease detail screen, which holds two ViewStubs and inflates one of
 * them according to a numeric status. setQuitData stores the quit-lease response and passes its
 * status to setStatus, which records the status and inflates the matching stub. The stub's inflate
 * callback then binds the inflated view and fills it from the stored response. Clicks on the
 * detail and rule texts are routed by the same status to an OnChildClick listener.
 */
package com.ellazo.woman.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ellazo.woman.databinding.ViewLeaseDetailStatusBinding;
import com.ellazo.woman.databinding.ViewQuitLeaseBinding;
import com.ellazo.woman.databinding.ViewRentWaitConfirmBinding;
import com.ellazo.woman.net.bean.response.QuitLeaseDetailResponse;

import timber.log.Timber;

/**
 * 类描述 租赁详情状态显示
 */
public class LeaseDetailStatusView extends LinearLayoutCompat implements ViewStub.OnInflateListener, View.OnClickListener {

    private OnChildClick mOnChildClick;

    private ViewLeaseDetailStatusBinding mBinding;
    private QuitLeaseDetailResponse mLeaseDetailQuit;
    /**
     * This must be set before any stub inflates, because onInflate and onClick both choose their
     * layout from it.
     */
    private int detailStatus;

    private ViewRentWaitConfirmBinding mViewRentWaitConfirmBinding;
    private ViewQuitLeaseBinding mViewQuitLeaseBinding;

    public LeaseDetailStatusView(@NonNull Context context) {
        this(context, null);
    }

    public LeaseDetailStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeaseDetailStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching to this view as root puts the stubs in the hierarchy. The listeners are set
        // before any inflate call, so onInflate sees every inflation.
        mBinding = ViewLeaseDetailStatusBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.viewRentWaitConfirm.setOnInflateListener(this);
        mBinding.viewQuitLease.setOnInflateListener(this);

    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        Timber.d("onInflate: %s ", inflated);
        // Runs synchronously inside ViewStub.inflate, so detailStatus already holds the value
        // passed to setStatus. Statuses 5, 11 and 12 share one layout, and 7 uses the other.
        switch (detailStatus) {
            case 5:
            case 11:
            case 12:
                mViewRentWaitConfirmBinding = ViewRentWaitConfirmBinding.bind(inflated);
                setViewRentWaitConfirmData();
                break;
            case 7:
                mViewQuitLeaseBinding = ViewQuitLeaseBinding.bind(inflated);
                setViewQuitLeaseData();
                break;
            default:
        }

    }

    /**
     * The response must be stored before setStatus runs, because the inflate callback reads it.
     * Without it the fill methods return early and leave the inflated layout empty.
     */
    public void setQuitData(QuitLeaseDetailResponse leaseDetailQuit) {
        mLeaseDetailQuit = leaseDetailQuit;
        setStatus(mLeaseDetailQuit.getLeaseStatus2());

    }

    /**
     * Expected once per stub, because ViewStub.inflate replaces the stub in its parent. Statuses
     * outside 5, 7, 11 and 12 inflate nothing.
     */
    public void setStatus(int status) {
        detailStatus = status;
        Timber.d("setStatus: %s ", status);
        switch (status) {
            case 5:
            case 11:
            case 12:
                mBinding.viewRentWaitConfirm.inflate();
                break;
            case 7:
                mBinding.viewQuitLease.inflate();
                break;
            default:
        }
    }

    /**
     * Fills the ViewRentWaitConfirm layout and hooks its detail and rule texts to onClick. It
     * relies on onInflate having created the binding first.
     */
    public void setViewRentWaitConfirmData() {
        if (mLeaseDetailQuit == null) {
            return;
        }
        mViewRentWaitConfirmBinding.tvPayStatus.setText(mLeaseDetailQuit.getLeaseStatusName());
        mViewRentWaitConfirmBinding.tvTotal.setText(mLeaseDetailQuit.getRefMoney());
        // Joins two amounts into one line, for example pack money 30 and cash 99 give 套餐余额¥30，
        // 押金¥99.
        mViewRentWaitConfirmBinding.tvPayDetail.setText("套餐余额¥" + mLeaseDetailQuit.getTotalPackMoney() + "， 押金¥" + mLeaseDetailQuit.getTotalCash());
        mViewRentWaitConfirmBinding.tvQuitType.setText(mLeaseDetailQuit.getRefTypeName());
        mViewRentWaitConfirmBinding.tvPayDesc.setText(mLeaseDetailQuit.getRefDesc());
        mViewRentWaitConfirmBinding.tvDetail.setOnClickListener(this);
        mViewRentWaitConfirmBinding.dtRule.setOnClickListener(this);
    }


    /**
     * The same fill as the other layout, but for the ViewQuitLease binding, with the same early
     * return when no response has been stored.
     */
    public void setViewQuitLeaseData() {
        if (mLeaseDetailQuit == null) {
            return;
        }
        mViewQuitLeaseBinding.tvPayStatus.setText(mLeaseDetailQuit.getLeaseStatusName());
        mViewQuitLeaseBinding.tvPayStatus.setText(mLeaseDetailQuit.getLeaseStatusName());
        mViewQuitLeaseBinding.tvTotal.setText(mLeaseDetailQuit.getRefMoney());
        mViewQuitLeaseBinding.tvPayDetail.setText("套餐余额¥" + mLeaseDetailQuit.getTotalPackMoney() + "， 押金¥" + mLeaseDetailQuit.getTotalCash());
        mViewQuitLeaseBinding.tvPayDesc.setText(mLeaseDetailQuit.getRefDesc());

        mViewQuitLeaseBinding.tvQuitType.setText(mLeaseDetailQuit.getRefTypeName());
        mViewQuitLeaseBinding.dtRule.setOnClickListener(this);
        mViewQuitLeaseBinding.tvDetail.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the detail and rule texts call back here, and only after the matching layout has been
        // inflated.
        if (mOnChildClick == null) {
            return;
        }
        switch (detailStatus) {
            case 5:
            case 11:
            case 12:
                if (mViewRentWaitConfirmBinding == null) {
                    return;
                }
                if (v == mViewRentWaitConfirmBinding.tvDetail) {
                    mOnChildClick.onViewLease();
                } else if (v == mViewRentWaitConfirmBinding.dtRule) {
                    mOnChildClick.onOpenRule();
                }
                break;
            case 7:
                if (v == mViewQuitLeaseBinding.tvDetail) {
                    mOnChildClick.onViewLease();
                } else if (v == mViewQuitLeaseBinding.dtRule) {
                    mOnChildClick.onOpenRule();
                }
                break;
            default:
        }
    }

    public void setOnChildClick(OnChildClick onChildClick) {
        mOnChildClick = onChildClick;
    }

    /**
     * Only onViewLease must be implemented. This view calls only it and onOpenRule, and the
     * default methods do nothing.
     */
    public interface OnChildClick {
        void onViewLease();

        default void onChangeDevice() {

        }

        default void onQuitLease() {

        }

        default void onOpenRule() {

        }

        default void onReLease() {

        }
    }
}
