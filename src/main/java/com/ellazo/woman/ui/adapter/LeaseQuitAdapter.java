/*
 * Draws refund-log entries as a vertical timeline. Each row shows its entry's pass status name,
 * detail and time, and the row's position decides the connector lines and the marker. The first
 * row has the image marker and no line above it. The last row has the text marker and no line
 * below it. Middle rows show both lines and the text marker.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;
import com.ellazo.woman.net.bean.response.QuitLeaseDetailResponse;
import com.hjq.shape.view.ShapeImageView;

public class LeaseQuitAdapter extends AppAdapter<QuitLeaseDetailResponse.OrderRefundLogListDTO> {
    public LeaseQuitAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<?>.ViewHolder {
        private TextView mTvTopLine;

        private TextView mTvBottomLine;

        private ShapeImageView mIvCurr;

        private TextView mTvCurr;

        private AppCompatTextView mTvTitleName;

        private AppCompatTextView mTvTitleDetail;

        private AppCompatTextView mTvTime;

        private ViewHolder() {
            super(R.layout.adapter_lease_quit);

            mTvTopLine = findViewById(R.id.tv_top_line);
            mTvBottomLine = findViewById(R.id.tv_bottom_line);
            mIvCurr = findViewById(R.id.iv_curr);
            mTvCurr = findViewById(R.id.tv_curr);
            mTvTitleName = findViewById(R.id.tv_title_name);
            mTvTitleDetail = findViewById(R.id.tv_title_detail);
            mTvTime = findViewById(R.id.tv_time);
        }

        @Override
        public void onBindView(int position) {
            // A null entry skips the text fields but still sets the timeline views, so those text
            // fields keep whatever a recycled holder last showed.
            QuitLeaseDetailResponse.OrderRefundLogListDTO dto = getItem(position);
            if (dto != null) {
                mTvTitleName.setText(dto.getPassStatusName());
                mTvTitleDetail.setText(dto.getPassStatusDetail());
                mTvTime.setText(dto.getPassTime());
            }

            // With a single entry, position 0 is also the last one. The first branch is taken, so
            // the bottom line stays visible and the image marker is shown.
            if (position == 0) {
                mTvTopLine.setVisibility(View.GONE);
                mTvBottomLine.setVisibility(View.VISIBLE);
                mIvCurr.setVisibility(View.VISIBLE);
                mTvCurr.setVisibility(View.GONE);
            } else if (position == getItemCount() - 1) {
                mTvTopLine.setVisibility(View.VISIBLE);
                mTvBottomLine.setVisibility(View.GONE);
                mIvCurr.setVisibility(View.GONE);
                mTvCurr.setVisibility(View.VISIBLE);
            } else {
                mTvTopLine.setVisibility(View.VISIBLE);
                mTvBottomLine.setVisibility(View.VISIBLE);
                mIvCurr.setVisibility(View.GONE);
                mTvCurr.setVisibility(View.VISIBLE);
            }
        }
    }
}
