/*
 * Binds each lease order line to a card that shows the package name, the pay status, the lease
 * days, the total, the order number and the dates. Each row is coloured by its lease order status.
 * Status 2 gets the active white style. Statuses 4, 5 and 8 get the grey style. Any other status
 * gets a pink-tinted card.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.ellazo.base.BaseAdapter;
import com.ellazo.base.widget.DrawableText;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;
import com.ellazo.woman.net.bean.response.LeaseDetailResponse;
import com.hjq.shape.layout.ShapeLinearLayout;

public class MyOrderDetailAdapter extends AppAdapter<LeaseDetailResponse.OrderDetailListDTO> {

    public MyOrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Finds the child views once per holder and reuses them each time the holder is rebound.
     */
    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {
        private final ShapeLinearLayout mSllZulin;
        private final AppCompatImageView mIvMoneyTag;
        private final DrawableText mTvName;
        private final TextView mTvPayStatus;
        private final ShapeLinearLayout mSfllInfoContainer;
        private final TextView mTvDay;
        private final TextView mTvTotalMoney;
        private final TextView mTvLeaseId;
        private final TextView mTvStartTime;
        private final TextView mTvEndTime;

        private ViewHolder() {
            super(R.layout.adapter_my_order_detail);
            mSllZulin = findViewById(R.id.sll_zulin);
            mIvMoneyTag = findViewById(R.id.iv_money_tag);
            mTvName = findViewById(R.id.tv_name);
            mTvPayStatus = findViewById(R.id.tv_pay_status);
            mSfllInfoContainer = findViewById(R.id.sfll_info_container);
            mTvDay = findViewById(R.id.tv_day);
            mTvTotalMoney = findViewById(R.id.tv_total_money);
            mTvLeaseId = findViewById(R.id.tv_lease_id);
            mTvStartTime = findViewById(R.id.tv_start_time);
            mTvEndTime = findViewById(R.id.tv_end_time);
        }

        @Override
        public void onBindView(int position) {
            // The context is taken once and used to resolve the colour resources for the shape
            // backgrounds.
            final Context context = getContext();
            LeaseDetailResponse.OrderDetailListDTO item = getItem(position);
            if (item == null) return;
            mTvName.setText(item.getPackName());
            mTvPayStatus.setText(item.getLeaseOrderStatusName());
            // The day count is suffixed with the day character, and the total is prefixed with the
            // yuan sign. Both are shown as returned.
            mTvDay.setText(item.getTotalLeaseDays() + "天");
            mTvTotalMoney.setText("¥" + item.getTotalPackMoney());
            mTvLeaseId.setText(item.getOrderNo());
            mTvStartTime.setText(item.getStartTime2());
            mTvEndTime.setText(item.getEndTime2());
            // Status 2 gets a white card with a tinted info container and main-colour status
            // text.
            if (item.getLeaseOrderStatus2() == 2) {
                // The shape builder updates its fill colour, and intoBackground then applies the
                // rebuilt drawable to the view.
                mSllZulin
                        .getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(context, R.color.white))
                        .intoBackground();
                mSfllInfoContainer
                        .getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(context, R.color.color_FBF8FB))
                        .intoBackground();
                mTvPayStatus.setTextColor(getResources().getColor(R.color.color_main));
                // Active statuses use the normal package icon, while the grey branch swaps in its
                // grey variant.
                mIvMoneyTag.setImageResource(R.drawable.icon_taocan);
            } else if (item.getLeaseOrderStatus2() == 4 ||
                    item.getLeaseOrderStatus2() == 5 ||
                    item.getLeaseOrderStatus2() == 8
            ) {
                // Greyed-out style for these statuses
                mSllZulin
                        .getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(context, R.color.color_ECECEC))
                        .intoBackground();
                mSfllInfoContainer
                        .getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(context, R.color.white))
                        .intoBackground();
                mTvPayStatus.setTextColor(getResources().getColor(R.color.second_text));
                mIvMoneyTag.setImageResource(R.drawable.icon_taocan_hui);
            } else {
                // The fallback branch recolours only the outer card, the status text and the icon.
                // It does not touch the info container.
                mSllZulin
                        .getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(context, R.color.color_FEEDF7))
                        .intoBackground();
                mTvPayStatus.setTextColor(getResources().getColor(R.color.color_main));
                mIvMoneyTag.setImageResource(R.drawable.icon_taocan);
            }
        }
    }
}
