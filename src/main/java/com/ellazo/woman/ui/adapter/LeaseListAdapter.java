/*
 * Renders lease orders as cards whose content depends on the status code from getLeaseStatus2. The
 * holder finds all its views once. onBindView then fills the order number, name, time and status
 * text, and for each status code decides which of the paid block, unpaid block, apply button and
 * overdue tip are visible and what they say. Holders are recycled, so the shared views are reset
 * to a default before the status branch runs.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.ellazo.base.BaseAdapter;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;
import com.ellazo.woman.net.bean.response.LeaseResponse;
import com.hjq.shape.view.ShapeTextView;

public class LeaseListAdapter extends AppAdapter<LeaseResponse.ListDTO> {
    public LeaseListAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Holds every view of adapter_lease_list, found once here so that binding does no lookups.
     */
    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {

        private LinearLayoutCompat mLlTopContainer;
        private TextView mTvOrderId, mTvPayText, mTvTypeLabel, mTvCreateTime;
        private LinearLayoutCompat mLlPay;
        private TextView mTvPayRecord, mTvPayStatus, mTvPaySymbol, mTvPayTotal;
        private LinearLayoutCompat mLlUnpay;
        private TextView mTvUnpayRecord, mTvUnpayStatus, mTvUnpaySymbol, mTvUnpayTotal;
        private TextView mTvOutDateTip;
        private ShapeTextView mSflApply;

        /**
         * Inflates adapter_lease_list through the base holder and caches each view by id; every id
         * must exist in that layout.
         */
        private ViewHolder() {
            super(R.layout.adapter_lease_list);
            this.mLlTopContainer = findViewById(R.id.ll_top_container);
            this.mTvOrderId = findViewById(R.id.tv_order_id);
            this.mTvPayText = findViewById(R.id.tv_pay_text);
            this.mTvTypeLabel = findViewById(R.id.tv_type_label);
            this.mTvCreateTime = findViewById(R.id.tv_create_time);
            this.mLlPay = findViewById(R.id.ll_pay);
            this.mTvPayRecord = findViewById(R.id.tv_pay_record);
            this.mTvPayStatus = findViewById(R.id.tv_pay_status);
            this.mTvPaySymbol = findViewById(R.id.tv_pay_symbol);
            this.mTvPayTotal = findViewById(R.id.tv_pay_total);
            this.mLlUnpay = findViewById(R.id.ll_unpay);
            this.mTvUnpayRecord = findViewById(R.id.tv_unpay_record);
            this.mTvUnpayStatus = findViewById(R.id.tv_unpay_status);
            this.mTvUnpaySymbol = findViewById(R.id.tv_unpay_symbol);
            this.mTvUnpayTotal = findViewById(R.id.tv_unpay_total);
            this.mTvOutDateTip = findViewById(R.id.tv_out_date_tip);
            this.mSflApply = findViewById(R.id.sfl_apply);
        }

        @Override
        public void onBindView(int position) {
            Context context = getContext();

            // A null item returns early and leaves the views as the previous binding left them.
            LeaseResponse.ListDTO listDTO = getItem(position);
            if (listDTO == null) {
                return;
            }
            // These four header fields are filled for every non-null item, whatever its status;
            // the branches below only decide the amount blocks, the button and the tip.
            mTvOrderId.setText(listDTO.getLeaseNo());
            mTvTypeLabel.setText(listDTO.getLeaseName());
            mTvCreateTime.setText(listDTO.getCreateTime());
            mTvPayText.setText(listDTO.getLeaseStatusName());

            // 默认都不显示超期提示
            mTvOutDateTip.setVisibility(View.GONE);

            // Reset for recycled rows: the overdue tip is hidden, the status text goes back to the
            // main color, and the three paid amount views are made visible again. Several branches
            // below change these, and a reused holder would otherwise keep those changes.
            mTvPayText.setTextColor(ContextCompat.getColor(context, R.color.color_main));
            mTvPaySymbol.setVisibility(View.VISIBLE);
            mTvPayStatus.setVisibility(View.VISIBLE);
            mTvPayTotal.setVisibility(View.VISIBLE);
            // Each branch sets the visibility of mLlPay, mLlUnpay and mSflApply itself. A code not
            // listed, for example 10, reaches the last branch, which hides all three.
            if (listDTO.getLeaseStatus2() == 0) {
                // 无支付完成金额，有代支付，有按钮，按钮样式：立即支付
                mLlPay.setVisibility(View.GONE);
                mLlUnpay.setVisibility(View.VISIBLE);
                mSflApply.setVisibility(View.VISIBLE);

                mTvUnpayRecord.setText("共" + listDTO.getUnpaidCount2() + "条记录");
                mTvUnpayStatus.setText("待付");
                mTvUnpayTotal.setText(listDTO.getUnpaidSum());
                mSflApply.setText("立即支付");
            } else if (1 == listDTO.getLeaseStatus2()) {
                // 无支付完成金额，无待支付金额，无按钮
                mLlPay.setVisibility(View.GONE);
                mLlUnpay.setVisibility(View.GONE);
                mSflApply.setVisibility(View.GONE);
            } else if (2 == listDTO.getLeaseStatus2()) {
                // 有金额，无代支付，无按钮
                mLlPay.setVisibility(View.VISIBLE);
                mLlUnpay.setVisibility(View.GONE);
                mSflApply.setVisibility(View.GONE);

                // The paid block shows the paid record count and the balance, with the currency
                // symbol and the total tinted in the main color.
                mTvPayRecord.setText("共" + listDTO.getPaidCount() + "条记录");
                mTvPayStatus.setText("余额");
                mTvPayTotal.setText(listDTO.getBalanceMoney());
                mTvPaySymbol.setTextColor(ContextCompat.getColor(context, R.color.color_main));
                mTvPayTotal.setTextColor(ContextCompat.getColor(context, R.color.color_main));
            } else if (3 == listDTO.getLeaseStatus2() || 9 == listDTO.getLeaseStatus2()) {
                // 有金额，有代支付，有按钮
                mLlPay.setVisibility(View.VISIBLE);
                mLlUnpay.setVisibility(View.VISIBLE);
                mSflApply.setVisibility(View.VISIBLE);

                // Codes 3 and 9 fill both blocks the same way; only the button text differs below.
                mTvPayRecord.setText("共" + listDTO.getPaidCount() + "条记录");
                mTvPayStatus.setText("余额");
                mTvPayTotal.setText(listDTO.getBalanceMoney());

                // Here the unpaid line counts new renewal records, not all records as codes 0 and
                // 8 do.
                mTvUnpayRecord.setText("有" + listDTO.getUnpaidCount2() + "条新的续租记录");
                mTvUnpayStatus.setText("待付");
                mTvUnpayTotal.setText(listDTO.getUnpaidSum());
                mTvUnpayRecord.setTextColor(ContextCompat.getColor(context, R.color.color_main));

                if (9 == listDTO.getLeaseStatus2()) {
                    mSflApply.setText("立即确认");
                } else {
                    mSflApply.setText("立即支付");
                }
            } else if (4 == listDTO.getLeaseStatus2()) {
                // 有金额，有待退款，有按钮，按钮文案为：确认
                mLlPay.setVisibility(View.VISIBLE);
                mLlUnpay.setVisibility(View.VISIBLE);
                mSflApply.setVisibility(View.VISIBLE);

                // Code 4 reuses the unpaid block for refunds: it shows the refund count and
                // getRefundSum under the pending-refund label, while the balance in the paid block
                // uses the regular text color.
                mTvPayRecord.setText("共" + listDTO.getPaidCount() + "条记录");
                mTvPayStatus.setText("余额");
                mTvPayTotal.setText(listDTO.getBalanceMoney());
                mTvPaySymbol.setTextColor(ContextCompat.getColor(context, R.color.first_text));
                mTvPayTotal.setTextColor(ContextCompat.getColor(context, R.color.first_text));

                mTvUnpayRecord.setText("有" + listDTO.getRefundCount2() + "条新的取消套餐记录");
                mTvUnpayStatus.setText("待退");
                mTvUnpayTotal.setText(listDTO.getRefundSum());
                mTvUnpaySymbol.setTextColor(ContextCompat.getColor(context, R.color.color_main));
                mTvUnpayTotal.setTextColor(ContextCompat.getColor(context, R.color.color_main));
                mTvUnpayRecord.setTextColor(ContextCompat.getColor(context, R.color.color_main));
                mSflApply.setText("确认");
            } else if (5 == listDTO.getLeaseStatus2() || 11 == listDTO.getLeaseStatus2() || 12 == listDTO.getLeaseStatus2()) {
                // 无金额，无代支付，按钮文案为：确认
                mLlPay.setVisibility(View.GONE);
                mLlUnpay.setVisibility(View.GONE);

                // The tip appears only when getLastOverDaysName is non-empty; otherwise it stays
                // hidden from the reset above.
                if (!TextUtils.isEmpty(listDTO.getLastOverDaysName())) {
                    mTvOutDateTip.setVisibility(View.VISIBLE);
                    mTvOutDateTip.setText(listDTO.getLastOverDaysName());
                }
                // 11、12 时隐藏按钮
                if (11 == listDTO.getLeaseStatus2() || 12 == listDTO.getLeaseStatus2()) {
                    mSflApply.setVisibility(View.GONE);
                } else {
                    // For code 5 the button is shown with the same confirm text as code 4.
                    mSflApply.setVisibility(View.VISIBLE);
                }
                mSflApply.setText("确认");
            } else if (6 == listDTO.getLeaseStatus2()) {
                // 无金额，无代支付，无按钮，显示超期提示
                mLlPay.setVisibility(View.GONE);
                mLlUnpay.setVisibility(View.GONE);
                mSflApply.setVisibility(View.GONE);

                // Unlike codes 5, 11 and 12, the tip is shown here even when the name is empty,
                // and the status text turns red. The default color set above undoes the red on the
                // next bind.
                mTvOutDateTip.setVisibility(View.VISIBLE);
                mTvPayText.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000));
                mTvOutDateTip.setText(listDTO.getLastOverDaysName());
            } else if (7 == listDTO.getLeaseStatus2()) {
                // 只显示记录数，无代支付，无按钮
                mLlPay.setVisibility(View.VISIBLE);
                mLlUnpay.setVisibility(View.GONE);
                mSflApply.setVisibility(View.GONE);

                // 主金额部分隐藏
                mTvPayRecord.setText("共" + listDTO.getPaidCount() + "条记录");
                // The paid row keeps only its record count: the symbol, label and total are
                // hidden, and the shared reset above makes them visible again for the next item.
                mTvPaySymbol.setVisibility(View.GONE);
                mTvPayStatus.setVisibility(View.GONE);
                mTvPayTotal.setVisibility(View.GONE);
                mTvPayText.setTextColor(getResources().getColor(R.color.first_text));
                mTvPaySymbol.setTextColor(getResources().getColor(R.color.first_text));
                mTvPayTotal.setTextColor(getResources().getColor(R.color.first_text));
            } else if (8 == listDTO.getLeaseStatus2()) {
                // 无支付完成金额，有代支付，有按钮，按钮样式：立即确认
                mLlPay.setVisibility(View.GONE);
                mLlUnpay.setVisibility(View.VISIBLE);
                mSflApply.setVisibility(View.VISIBLE);

                // Code 8 fills the unpaid block like code 0 and differs only in the button text.
                mTvUnpayRecord.setText("共" + listDTO.getUnpaidCount2() + "条记录");
                mTvUnpayStatus.setText("待付");
                mTvUnpayTotal.setText(listDTO.getUnpaidSum());
                mSflApply.setText("立即确认");
            } else if (13 == listDTO.getLeaseStatus2()) {
                // Code 13 shows only the header fields, with the status text in the regular text
                // color instead of the main color.
                mTvPayText.setTextColor(ContextCompat.getColor(context, R.color.first_text));
                mLlPay.setVisibility(View.GONE);
                mLlUnpay.setVisibility(View.GONE);
                mSflApply.setVisibility(View.GONE);
            } else {
                // Fallback for any other code: only the header fields and the status name remain.
                mLlPay.setVisibility(View.GONE);
                mLlUnpay.setVisibility(View.GONE);
                mSflApply.setVisibility(View.GONE);
            }
        }
    }
}
