/*
 * Renders a lease status header from a LeaseDetailResponse. The constructor inflates a
 * view-binding layout into this LinearLayout. setViewData writes the status name, then switches on
 * getLeaseStatus2 to choose which sections are shown (pay summary, pay detail, bind tip, action
 * container) and which amounts fill them. Each case sets only some views' visibility, so views a
 * case leaves alone keep the state the layout or an earlier call gave them. Remaining time shows
 * in hours when getLastOverHours parses to a positive integer, otherwise in days.
 */
package com.ellazo.woman.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellazo.base.R;
import com.ellazo.woman.databinding.HeaderLeaseStatusBinding;
import com.ellazo.woman.net.bean.response.LeaseDetailResponse;

import timber.log.Timber;

/**
 * 抬头
 *
 */
public class ZlHeaderWaitPay extends LinearLayout {


    /**
     * Created once in the constructor and reused by every setViewData call.
     */
    private HeaderLeaseStatusBinding mBinding;


    public ZlHeaderWaitPay(@NonNull Context context) {
        this(context, null);
    }

    public ZlHeaderWaitPay(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZlHeaderWaitPay(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToParent true adds the inflated root under this view, so no separate addView is
        // needed.
        mBinding = HeaderLeaseStatusBinding.inflate(LayoutInflater.from(context),this,true);
    }

    /**
     * data must be non-null, since its getters are called straight away, starting with the log
     * line.
     */
    public void setViewData(LeaseDetailResponse data ){
        Timber.d("setViewData: %s %s ",data.getLeaseStatus2(),data.getLeaseStatusName());
        mBinding.tvPayStatus.setText(data.getLeaseStatusName());

        switch (data.getLeaseStatus2()){
            case 0:
            case 8:
                // Statuses 0 and 8 show the unpaid total with its pay type and a rent/deposit
                // breakdown, and hide the bind tip and action container.
                mBinding.llPayContainer.setVisibility(View.VISIBLE);
                mBinding.tvPayType.setVisibility(View.VISIBLE);
                mBinding.llPayDetail.setVisibility(View.VISIBLE);
                mBinding.tvBoundTip.setVisibility(View.GONE);
                mBinding.sllDealActionContainer.setVisibility(View.GONE);

                mBinding.tvPayType.setText(data.getPayType2());
                mBinding.tvTotal.setText(data.getUnpaidSum());

                // For example, leaseDays 30 and totalPackMoney 99 produce "30天租金¥99".
                mBinding.tvZujin.setText(data.getLeaseDays() + "天租金¥" + data.getTotalPackMoney());
                mBinding.tvYajin.setText("押金¥" + data.getCash());
                break;
            case 1:
                // Status 1 hides every payment section and shows only the bind tip with a fixed
                // message.
                mBinding.llPayContainer.setVisibility(View.GONE);
                mBinding.tvPayType.setVisibility(View.GONE);
                mBinding.llPayDetail.setVisibility(View.GONE);
                mBinding.tvBoundTip.setVisibility(View.VISIBLE);
                mBinding.sllDealActionContainer.setVisibility(View.GONE);
                mBinding.tvBoundTip.setText("待驻点绑定设备后，即可开始远程胎儿监护");


                break;
            case 2:
                // Status 2 shows the action container with remaining time, balance and deposit.
                // The bind tip is INVISIBLE, not GONE, so it keeps its space in the layout.
                mBinding.llPayContainer.setVisibility(View.GONE);
                mBinding.tvPayType.setVisibility(View.GONE);
                mBinding.llPayDetail.setVisibility(View.GONE);
                mBinding.tvBoundTip.setVisibility(View.INVISIBLE);
                mBinding.sllDealActionContainer.setVisibility(View.VISIBLE);


                //判断剩余时长 有小时 就传小时 没有小时就穿天
                if (!TextUtils.isEmpty(data.getLastOverHours())){
                    // Hours are shown only when the value parses to more than zero: "5" shows 5
                    // hours, "0" or "-1" show days, and "abc" falls back to
                    // days.
                    try {
                        int intHours = Integer.parseInt(data.getLastOverHours());
                        if (intHours>0){
                            mBinding.tvRentDayTip.setText("剩余(小时)");
                            mBinding.tvRentDay.setText(data.getLastOverHours());
                        }else {
                            mBinding.tvRentDayTip.setText("剩余(天)");
                            mBinding.tvRentDay.setText(data.getLastOverDays());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        mBinding.tvRentDayTip.setText("剩余(天)");
                        mBinding.tvRentDay.setText(data.getLastOverDays());
                    }
                }else {
                    mBinding.tvRentDayTip.setText("剩余(天)");
                    mBinding.tvRentDay.setText(data.getLastOverDays());
                }

                mBinding.tvYuE.setText(data.getBalanceMoney());
                mBinding.tvItemYajin.setText(data.getCash());

                // This second pass over the same hours value rewrites the labels only when the
                // value parses positive, fails to parse, or is empty, so for "0" the days text set
                // above stays. The end result matches the first block: "5" gives hours, while "0",
                // "abc" and empty give days.
                if (!TextUtils.isEmpty(data.getLastOverHours())){
                    try {
                        int intHours = Integer.parseInt(data.getLastOverHours());
                        if (intHours>0){
                            mBinding.tvRentDayTip.setText("剩余(小时)");
                            mBinding.tvRentDay.setText(data.getLastOverHours());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        mBinding.tvRentDayTip.setText("剩余(天)");
                        mBinding.tvRentDay.setText(data.getLastOverDays());
                    }
                }else {
                    mBinding.tvRentDayTip.setText("剩余(天)");
                    mBinding.tvRentDay.setText(data.getLastOverDays());
                }
                break;
            case 3:
            case 9:
                // Statuses 3 and 9 fill the same content as 0 and 8, and also hide tvTotalPre.
                mBinding.tvPayType.setVisibility(View.VISIBLE);
                mBinding.llPayContainer.setVisibility(View.VISIBLE);
                mBinding.llPayDetail.setVisibility(View.VISIBLE);
                mBinding.tvTotalPre.setVisibility(View.GONE);
                mBinding.tvBoundTip.setVisibility(View.GONE);
                mBinding.sllDealActionContainer.setVisibility(View.GONE);


                mBinding.tvPayType.setText(data.getPayType2());
                mBinding.tvTotal.setText(data.getUnpaidSum());

                mBinding.tvZujin.setText(data.getLeaseDays() + "天租金¥" + data.getTotalPackMoney());
                mBinding.tvYajin.setText("押金¥" + data.getCash());
                break;
            case 4:
            case 10:
                // Statuses 4 and 10 show the refund total with tvTotalPre, a bind tip and the
                // action container with remaining time, balance and deposit.
                mBinding.tvPayType.setVisibility(View.GONE);
                mBinding.llPayContainer.setVisibility(View.VISIBLE);
                mBinding.llPayDetail.setVisibility(View.GONE);
                mBinding.tvTotalPre.setVisibility(View.VISIBLE);
                mBinding.tvBoundTip.setVisibility(View.VISIBLE);
                mBinding.sllDealActionContainer.setVisibility(View.VISIBLE);

                //修改提示与底部按钮的边距
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.tvBoundTip.getLayoutParams();
                layoutParams.bottomMargin = (int)getResources().getDimension(R.dimen.dp_25);
                FrameLayout.LayoutParams dealActionParams = (FrameLayout.LayoutParams) mBinding.sllDealActionContainer.getLayoutParams();
                dealActionParams.topMargin = (int)getResources().getDimension(R.dimen.dp_125);
                // In this status the total comes from getRefundSum instead of getUnpaidSum.
                mBinding.tvTotal.setText(data.getRefundSum());
                mBinding.tvBoundTip.setText("待生效套餐可随时取消，其他套餐继续使用");
                //剩余时长 有小时就显示小时
                if (!TextUtils.isEmpty(data.getLastOverHours())){
                    try {
                        int intHours = Integer.parseInt(data.getLastOverHours());
                        if (intHours>0){
                            mBinding.tvRentDayTip.setText("剩余(小时)");
                            mBinding.tvRentDay.setText(data.getLastOverHours());
                        }else {
                            mBinding.tvRentDayTip.setText("剩余(天)");
                            mBinding.tvRentDay.setText(data.getLastOverDays());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        mBinding.tvRentDayTip.setText("剩余(天)");
                        mBinding.tvRentDay.setText(data.getLastOverDays());
                    }
                }else {
                    mBinding.tvRentDayTip.setText("剩余(天)");
                    mBinding.tvRentDay.setText(data.getLastOverDays());
                }

                mBinding.tvYuE.setText(data.getBalanceMoney());
                mBinding.tvItemYajin.setText(data.getCash());
                break;
            case 5:
            case 11:
            case 12:
                // Statuses 5, 11 and 12 show only the total, from getRefMoney, with its prefix.
                // tvBoundTip's visibility is left as it was.
                mBinding.tvPayType.setVisibility(View.GONE);
                mBinding.llPayContainer.setVisibility(View.VISIBLE);
                mBinding.llPayDetail.setVisibility(View.GONE);
                mBinding.tvTotalPre.setVisibility(View.VISIBLE);
                mBinding.sllDealActionContainer.setVisibility(View.GONE);

                mBinding.tvTotal.setText(data.getRefMoney());
                break;
            case 6:
                // Status 6 only hides the pay type; every other view keeps its previous visibility
                // and text.
                mBinding.tvPayType.setVisibility(View.GONE);
                break;
            case 7:
                // Status 7 hides the payment sections and the action container; status 13 below
                // also hides the record title.
                mBinding.tvPayType.setVisibility(View.GONE);
                mBinding.llPayContainer.setVisibility(View.GONE);
                mBinding.llPayDetail.setVisibility(View.GONE);
                mBinding.sllDealActionContainer.setVisibility(View.GONE);
                break;
            case 13:
                mBinding.tvPayType.setVisibility(View.GONE);
                mBinding.llPayContainer.setVisibility(View.GONE);
                mBinding.llPayDetail.setVisibility(View.GONE);
                mBinding.sllDealActionContainer.setVisibility(View.GONE);
                mBinding.sllRecordTitle.setVisibility(View.GONE);
                break;
            default:
                // Any other status hides only the action container.
                mBinding.sllDealActionContainer.setVisibility(View.GONE);
        }


    }

}
