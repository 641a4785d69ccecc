/*
 * Lists fetal heart monitoring records. Each row shows the record number, the times, a diagnosis
 * status and a doctor's reply that can be expanded. Tapping a row opens RecordViewActivity with
 * the record id. A "more" button toggles the reply section by flipping its view tag between "0"
 * and "1". When the last position is bound, a footer view is inflated into that row, and the
 * result is handed to the registered OnItemClick callback.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellazo.woman.R;
import com.ellazo.woman.base.BaseRecyclerAdapter;
import com.ellazo.woman.net.bean.response.MonitorPageResponse2;
import com.ellazo.woman.ui.activity.RecordViewActivity;

import java.net.URLDecoder;

import org.apache.commons.lang3.StringUtils;

public class ReclFhrRecordAdapter extends BaseRecyclerAdapter<MonitorPageResponse2.ListResponse> {

    /**
     * These are return values of getBottom, not real view types.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SEE_MORE = 1;
    private Context mContext;
    private static final String TAG = ReclFhrRecordAdapter.class.getCanonicalName();
    /**
     * This must be set through setOnITEMClickListener before the last row is bound, because
     * binding it calls the callback without a null check.
     */
    private OnItemClick onItemClick;
    /**
     * These hold the last row and its footer from the most recent bind of the final position, and
     * each such bind overwrites them.
     */
    private LinearLayout currentItem;
    private View footView;


    /**
     * Receives the last row's position, its root layout and the inflated footer, so the caller can
     * attach load-more behaviour.
     */
    public interface OnItemClick {
        void onItemClick(int pos, LinearLayout view, View footView);
    }

    public ReclFhrRecordAdapter(Context context) {
        mContext = context;
    }


    @Override
    public void onBindViewHolder(final CommonHolder holder, int position) {
        final MonitorPageResponse2.ListResponse fhrDataVo = this.getItem(position);

        TextView tvDataNo = holder.getView(R.id.txtDataNo);
        TextView tvStatus = holder.getView(R.id.txtStatus);
        TextView tvStartTime = holder.getView(R.id.txtStartTime);
        TextView tvTotalTime = holder.getView(R.id.txtTotalTime);
        TextView tvReply = holder.getView(R.id.txtReply);
        TextView tvDoctor = holder.getView(R.id.txtDoctor);
        TextView tvReplyTime = holder.getView(R.id.txtReplyTime);
        LinearLayout llItemView = holder.getView(R.id.llItemView);
        LinearLayout llbtnMore = holder.getView(R.id.llbtnMore);
        LinearLayout llMoreView = holder.getView(R.id.llMoreView);
        ImageView imgBtnMore = holder.getView(R.id.imgBtnMore);
        View viewLine = holder.getView(R.id.viewLine);

        // A do status of 0 means the record is still being diagnosed. The reply toggle and its
        // divider are hidden. A data status other than 0, 1 or 2 leaves the status text as the
        // layout or a previous bind left it.
        if (fhrDataVo.getDoStatus() == 0) {
            tvStatus.setText("诊断中...");
            tvStatus.setTextColor(holder.getResource().getColor(R.color.color_2674F6));
            viewLine.setVisibility(View.GONE);
            llbtnMore.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
            llbtnMore.setVisibility(View.VISIBLE);
            if (fhrDataVo.getDataStatus() == 0) {
                tvStatus.setText("正常");
                tvStatus.setTextColor(holder.getResource().getColor(R.color.color_23c288));
            } else if (fhrDataVo.getDataStatus() == 1) {
                tvStatus.setText("风险");
                tvStatus.setTextColor(holder.getResource().getColor(R.color.color_FFBC47));
            } else if (fhrDataVo.getDataStatus() == 2) {
                tvStatus.setText("异常");
                tvStatus.setTextColor(holder.getResource().getColor(R.color.color_FF0000));
            }
        }

        llItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.getContext(), RecordViewActivity.class);
                // The id is sent as a string extra under the key "id".
                intent.putExtra("id", fhrDataVo.getId().toString());
                holder.getContext().startActivity(intent);
            }
        });

        llbtnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button must carry a non-null tag before its first click. Any tag other than
                // "0" is treated as expanded, so the click collapses the section.
                if (llbtnMore.getTag().equals("0")) {
                    llbtnMore.setTag("1");
                    llMoreView.setVisibility(View.VISIBLE);
                    imgBtnMore.setImageResource(R.mipmap.icon_close);
                    holder.setText(R.id.txtMore, "收起");
                } else {
                    llbtnMore.setTag("0");
                    llMoreView.setVisibility(View.GONE);
                    imgBtnMore.setImageResource(R.mipmap.icon_open);
                    holder.setText(R.id.txtMore, "更多");
                }
            }
        });

        tvDataNo.setText(fhrDataVo.getDataNo().toString());
        tvStartTime.setText(fhrDataVo.getStartTime());
        tvTotalTime.setText(fhrDataVo.getTotalTime());
        // A null reply becomes an empty string before URL decoding, so the decode always receives
        // a value.
        tvReply.setText(URLDecoder.decode(StringUtils.defaultString(fhrDataVo.getReply())));
        // A null doctor name shows the default on-duty doctor label.
        tvDoctor.setText(StringUtils.defaultString(fhrDataVo.getReplydocName(), "值班医生"));
        tvReplyTime.setText(fhrDataVo.getReplyTime());

        // Only the final position gets the footer. For example, with 10 items, only position 9
        // does.
        if (getBottom(position) == TYPE_SEE_MORE) {
            Log.d(TAG, "onBindViewHolder: 加载更多中。。。");
            TextView textView = new TextView(mContext);
            textView.setText("加载更多");
            currentItem = (LinearLayout) holder.itemView;

            // The root must be a LinearLayout with margin layout params. The bottom margin is set
            // in pixels, not dp.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) currentItem.getLayoutParams();
            layoutParams.bottomMargin = 20;
            currentItem.requestLayout();

            // The footer is inflated with no parent and then added to the row root directly.
            footView = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_foot, null, false);
            currentItem.addView(footView);
            //添加点击事件
            onItemClick.onItemClick(position, currentItem, footView);
        } else {
            Log.d(TAG, "onBindViewHolder: 没有跟更多了。。。");
        }

    }

    /**
     * Compares against the current item count, so after items are appended a different position
     * becomes the bottom.
     */
    public int getBottom(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_SEE_MORE;
        }
        return TYPE_NORMAL;
    }

    public void setOnITEMClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;

    }


    @Override
    public int getItemLayoutId(int viewType) {
        // Every view type uses the same layout, because the type is ignored here.
        return R.layout.adapter_recl_fhr_record;
    }

    @Override
    public int getItemViewType(int position) {

        // Returns the position itself, so no two positions report the same view type.
        return position;
    }
}
