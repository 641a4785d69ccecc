/*
 * Lists locally saved records not yet uploaded, one FhrRecordInfo per row. Each row shows the
 * start time, the total time and the formatted creation time, with a divider under every row
 * except the last.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;
import com.ellazo.woman.greendao.bean.FhrRecordInfo;
import com.ralvefen.lib.common.utils.DateUtil;

/**
 *    desc   : 未上传的胎监记录（本地保存）
 */
public final class WaitUploadAdapter extends AppAdapter<FhrRecordInfo> {

    public WaitUploadAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {
        //开始时间
        private final TextView mTvGuardStartTime = (TextView) findViewById(R.id.tv_guard_start_time);
        //监护时长
        private final TextView mTvGuardSpend = (TextView) findViewById(R.id.tv_guard_spend);
        //创建时间
        private final TextView mTvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        //间隔线
        private final View mViewLine = findViewById(R.id.view_line);

        /**
         * The view fields above are set by their initialisers, which Java runs right after this
         * super call, so the item layout already exists when findViewById runs.
         */
        private ViewHolder() {
            super(R.layout.adapter_wait_upload);
        }

        @Override
        public void onBindView(int position) {
            FhrRecordInfo data = getItem(position);
            // A null entry binds nothing.
            if (data == null) {
                return;
            }
            mTvGuardStartTime.setText(data.getStartTime());
            mTvGuardSpend.setText(data.getTotalTime());
            // A null creation time shows as empty text instead of being passed to
            // DateUtil.parseToss.
            mTvCreateTime.setText(data.getCreateTime() == null ? "" : DateUtil.parseToss(data.getCreateTime()));
            // No line under the last row.
            mViewLine.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
