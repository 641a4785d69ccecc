/*
 * Shows history consultation records, each with dates, health and fetal logs, and a nested
 * three-column image grid. Each holder owns a HisImageAdapter and an imageList. A bind passes
 * getPicUrlList() to the inner adapter for the thumbnails and copies getPicFullUrlList() into
 * imageList. Tapping a thumbnail opens ImagePreviewActivity on imageList at the tapped index, so
 * both lists must have the same order and length.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;
import com.ellazo.woman.net.bean.response.HisRecordResponse;
import com.ellazo.woman.ui.activity.ImagePreviewActivity;
import com.hjq.shape.view.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 历史就诊记录
 */
public class ContactHistoryAdapter extends AppAdapter<HisRecordResponse.ListDTO> {

    public ContactHistoryAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder
            implements BaseAdapter.OnItemClickListener {

        /**
         * A single list object per holder, also passed to the HisImageAdapter constructor. It is
         * cleared and refilled on each bind rather than replaced, so the holder keeps using the
         * same instance.
         */
        private List<String> imageList = new ArrayList<>();
        //进度条底线
        private TextView mTvProgressFullLine = (TextView) findViewById(R.id.tv_progress_full_line);
        //当前日期
        private ShapeImageView mIvCurr = (ShapeImageView) findViewById(R.id.iv_curr);
        //就诊时间
        private AppCompatTextView mTvHisDate = (AppCompatTextView) findViewById(R.id.tv_his_date);
        //上传时间
        private AppCompatTextView mTvUploadTime = (AppCompatTextView) findViewById(R.id.tv_upload_time);
        //健康日志
        private AppCompatTextView mTvHealthLog = (AppCompatTextView) findViewById(R.id.tv_health_log);
        //胎儿日志
        private AppCompatTextView mTvFetalLog = (AppCompatTextView) findViewById(R.id.tv_fetal_log);
        private RecyclerView mRvImage = (RecyclerView) findViewById(R.id.rv_image);
        /**
         * A field initializer may call getContext() because the superclass constructor has already
         * run before fields are initialized.
         */
        private HisImageAdapter mHisImageAdapter = new HisImageAdapter(getContext(), imageList);

        private ViewHolder() {
            super(R.layout.adapter_contact_history);
            mHisImageAdapter.setOnItemClickListener(this);
            mRvImage.setAdapter(mHisImageAdapter);
            mRvImage.setItemAnimator(null);
            // Added once per holder in the constructor. Adding it on each bind would stack the
            // offsets on every rebind.
            mRvImage.addItemDecoration(new GridSpaceDecoration((int) getResources().getDimension(com.ellazo.base.R.dimen.dp_3)));
        }

        @Override
        public void onBindView(int position) {
            HisRecordResponse.ListDTO item = getItem(position);
            if (item != null) {
                mTvHisDate.setText(item.getHisYunZhouConvert());
                mTvUploadTime.setText(item.getCreateTime());
                mTvHealthLog.setText(item.getHealthLog2());
                mTvFetalLog.setText(item.getFetalLog2());
                mHisImageAdapter.setData(item.getPicUrlList());
                // Cleared first so images of the record this holder showed before don't remain in
                // the preview list.
                imageList.clear();
                imageList.addAll(item.getPicFullUrlList());
            }
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // The position comes from the thumbnail grid and indexes the full-URL list, for
            // example a tap on the second thumbnail opens the preview at index 1.
            ImagePreviewActivity.start(getContext(), imageList, position);
        }
    }
}
