/*
 * Binds each order line of a lease-quit detail to a card showing the package name, the remaining
 * time, the refund, the lease days, the total price, the order id and the dates. Two inputs drive
 * the row layout. The first is the whole detail passed in through setCurrDetail, which is read on
 * every bind. The second is each item's own order status. Rows bind only after that detail is set.
 * If the detail's lease status is 7, the per-item status is ignored.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ellazo.base.BaseAdapter;
import com.ellazo.base.widget.DrawableText;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;
import com.ellazo.woman.net.bean.response.QuitLeaseDetailResponse;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public class LeaseQuitRecordAdapter extends AppAdapter<QuitLeaseDetailResponse.OrderDetailListDTO> {

    /**
     * Shared by all rows. onBindView reads its lease status, so it must be non-null before the
     * first row is bound.
     */
    private QuitLeaseDetailResponse mCurrDetail;

    /**
     * Call this before the list is shown or refreshed, because rows already bound keep the layout
     * from the old detail until they are bound again.
     */
    public void setCurrDetail(QuitLeaseDetailResponse currDetail) {
        this.mCurrDetail = currDetail;
    }

    public LeaseQuitRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Looks up every child view once, when the holder is created, and reuses them on each bind.
     */
    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {
        private final ShapeLinearLayout mSllZulin;
        private final DrawableText mTvName;
        private final ShapeTextView mTvRentStatus;
        private final ShapeTextView mTvOrderStatus;

        private final LinearLayoutCompat mLlRentInfo;
        private final TextView mTvRestDay;
        private final TextView mTvRefundPre;
        private final TextView mTvRefund;
        private final TextView mTvDay;
        private final TextView mTvTotalMoney;
        private final TextView mTvLeaseId;
        private final TextView mTvStartTime;
        private final TextView mTvEndTime;

        private ViewHolder() {
            super(R.layout.adapter_lease_quit_detail);
            mSllZulin = findViewById(R.id.sll_zulin);
            mTvName = findViewById(R.id.tv_name);
            mTvRentStatus = findViewById(R.id.tv_rent_status);
            mTvOrderStatus = findViewById(R.id.tv_order_status);
            mLlRentInfo = findViewById(R.id.ll_rent_info);
            mTvRestDay = findViewById(R.id.tv_rest_day);
            mTvRefundPre = findViewById(R.id.tv_refund_pre);
            mTvRefund = findViewById(R.id.tv_refund);
            mTvDay = findViewById(R.id.tv_day);
            mTvTotalMoney = findViewById(R.id.tv_total_money);
            mTvLeaseId = findViewById(R.id.tv_lease_id);
            mTvStartTime = findViewById(R.id.tv_start_time);
            mTvEndTime = findViewById(R.id.tv_end_time);
        }

        @Override
        public void onBindView(int position) {
            QuitLeaseDetailResponse.OrderDetailListDTO item = getItem(position);
            if (item == null) return;
            mTvName.setText(item.getPackName());

            // The remaining-hours text takes priority over days. A positive integer shows hours, a
            // zero or negative count shows days, and a value that is not a number falls
            // back to days.
            if (!TextUtils.isEmpty(item.getLastOverHours())) {
                try {
                    int i = Integer.parseInt(item.getLastOverHours());
                    if (i > 0) {
                        // The number follows a two-character prefix, so the span runs from index 2
                        // to the number's length plus 2. For example, "12" gives "剩余12小时", with
                        // indices 2 to 4 coloured.
                        SpannableStringBuilder ssb = new SpannableStringBuilder("剩余" + item.getLastOverHours() + "小时");
                        ssb.setSpan(
                                new ForegroundColorSpan(getResources().getColor(R.color.color_main)),
                                2, item.getLastOverHours().length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTvRestDay.setText(ssb);
                    } else {
                        showRestDays(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showRestDays(item);
                }
            } else {
                showRestDays(item);
            }
            // Money values are shown as given, prefixed with the yuan sign and not formatted
            // further.
            mTvRefund.setText("¥" + item.getPredictMoney());
            mTvDay.setText(item.getLeaseDays() + "天");
            mTvTotalMoney.setText("¥" + item.getTotalPackMoney());
            mTvLeaseId.setText(item.getOrderId());
            mTvStartTime.setText(item.getStartTime2());
            mTvEndTime.setText(item.getEndTime2());

            // The renewal tag is shown only when the item carries a non-empty renewal name.
            if (TextUtils.isEmpty(item.getIsRenewalName())) {
                mTvRentStatus.setVisibility(View.GONE);
            } else {
                mTvRentStatus.setVisibility(View.VISIBLE);
                mTvRentStatus.setText(item.getIsRenewalName());
            }
            // A lease status of 7 on the parent detail overrides every item's status. The rent
            // info is hidden and the item's status name is shown instead.
            if (mCurrDetail.getLeaseStatus2() == 7) {
                mLlRentInfo.setVisibility(View.GONE);
                mTvOrderStatus.setVisibility(View.VISIBLE);
                mTvOrderStatus.setText(item.getOrderStatusName());
            } else {
                mLlRentInfo.setVisibility(View.VISIBLE);
                mTvOrderStatus.setVisibility(View.GONE);
                // Status 0 keeps the rent info and sets its refund label. Statuses 2 and 3 swap
                // the rent info for the status name. Status 1 hides both. Any other value leaves
                // the rent info visible with the label unchanged.
                if (item.getOrderStatus() == 0) {
                    mTvRefundPre.setText("预计退款金额");
                } else if (item.getOrderStatus() == 2) {
                    mLlRentInfo.setVisibility(View.GONE);
                    mTvOrderStatus.setVisibility(View.VISIBLE);
                    mTvOrderStatus.setText(item.getOrderStatusName());
                } else if (item.getOrderStatus() == 1) {
                    mLlRentInfo.setVisibility(View.GONE);
                } else if (item.getOrderStatus() == 3) {
                    mLlRentInfo.setVisibility(View.GONE);
                    mTvOrderStatus.setVisibility(View.VISIBLE);
                    mTvOrderStatus.setText(item.getOrderStatusName());
                }
            }
        }

        /** Shows the remaining days, the number in the main colour. */
        private void showRestDays(QuitLeaseDetailResponse.OrderDetailListDTO item) {
            // Uses the same index-2 span as the hours branch. The day count must be non-null,
            // because its length sets the end of the span.
            SpannableStringBuilder ssb = new SpannableStringBuilder("剩余" + item.getLastOverDays() + "天");
            ssb.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.color_main)),
                    2, item.getLastOverDays().length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvRestDay.setText(ssb);
        }
    }
}
