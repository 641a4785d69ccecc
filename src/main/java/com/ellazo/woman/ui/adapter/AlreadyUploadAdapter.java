/*
 * Lists uploaded fetal-monitoring records, each with its status, times and a foldable doctor
 * reply. onBindView fills the texts and colours the status by doStatus and the
 * normal/risk/exception flags. It restores the fold from the adapter-wide unfolded set, keyed by
 * dataNo, and highlights the first row when its dataNo equals the tagId given to setTagId. A tap
 * on the expand row flips the record's membership in the set and flips the visible fold through
 * setViewDisplay or setViewDisplayNone. Both end in setFold, so set and view invert together.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;
import com.ellazo.woman.net.bean.response.MonitorPageResponse2;
import com.ellazo.woman.utils.TextViewUtils;
import com.hjq.shape.layout.ShapeFrameLayout;

import java.net.URLDecoder;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 *    desc   : 已上传的胎监记录
 */
public class AlreadyUploadAdapter extends AppAdapter<MonitorPageResponse2.ListResponse> {

    /**
     * dataNo of the newest record. It is compared only with the item at position 0; null or empty
     * turns the highlight off.
     */
    private String tagId;

    /**
     * dataNo of the records whose reply is unfolded, so that the fold follows the record and not
     * the recycled view, also across reloads.
     */
    private final Set<String> unfolded = new HashSet<>();

    public AlreadyUploadAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }


    /**
     * 设置最新的一笔数据
     */
    public void setTagId(String dataNo) {
        // Only stores the value. Rows already bound keep their look until they are bound again, so
        // callers refresh the list after setting it.
        tagId = dataNo;
        Timber.d("setTagId: %s ", dataNo);
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {
        //已上传容器
        private ShapeFrameLayout mSflContainer = (ShapeFrameLayout)findViewById(R.id.sfl_container);
        //图标
        private ImageView mIvIcon = (ImageView)findViewById(R.id.iv_icon);
        //前缀
        private TextView mTvGuardNoPre = (TextView)findViewById(R.id.tv_guard_no_pre);
        //编号
        private TextView mTvGuardNo = (TextView)findViewById(R.id.tv_guard_no);
        //状态
        private TextView mTvDataStatus = (TextView)findViewById(R.id.tv_data_status);
        //状态默认颜色
        private final ColorStateList mDefaultStatusColors = mTvDataStatus.getTextColors();
        //开始时间
        private TextView mTvGuardStartTime = (TextView)findViewById(R.id.tv_guard_start_time);
        //监护时长
        private TextView mTvGuardSpend = (TextView)findViewById(R.id.tv_guard_spend);
        //回复容器
        private LinearLayout mLlReplyContainer = (LinearLayout)findViewById(R.id.ll_reply_container);
        //间隔线
        private View mViewLine = findViewById(R.id.view_line);
        //展开容器
        private LinearLayout mLlExpand = (LinearLayout)findViewById(R.id.ll_expand);
        //展开
        private TextView mTvOpen = (TextView)findViewById(R.id.tv_open);
        //箭头
        private ImageView mIvArrow = (ImageView)findViewById(R.id.iv_arrow);
        //回复内容容器
        private LinearLayout mLlReply = (LinearLayout)findViewById(R.id.ll_reply);
        //回复内容
        private TextView mTvReportContent = (TextView)findViewById(R.id.tv_report_content);
        //回复医生
        private TextView mTvReportDoctorName = (TextView)findViewById(R.id.tv_report_doctor_name);
        //回复时间
        private TextView mTvReportTime = (TextView)findViewById(R.id.tv_report_time);
        //new 标签
        private AppCompatImageView mIvNewTag = (AppCompatImageView)findViewById(R.id.iv_new_tag);
        private ViewHolder() {
            super(R.layout.adapter_already_upload);
        }

        @Override
        public void onBindView(int position) {
            Context mContext = getContext();
            MonitorPageResponse2.ListResponse data = getItem(position);
            if(data != null){
                mTvGuardNo.setText(data.getDataNo());
                mTvGuardStartTime.setText(data.getStartTime());
                mTvGuardSpend.setText(data.getTotalTime());
                //数据状态颜色
                if(data.getDoStatus() == 0){
                    mTvDataStatus.setText(data.getDsName());
                    mTvDataStatus.setTextColor(mContext.getResources().getColor(R.color.color_FFBC47));
                }else{
                    // If none of the three flags is set, the text colour is the layout's own.
                    if(data.isNormal()){
                        mTvDataStatus.setTextColor(mContext.getResources().getColor(R.color.color_23c288));
                    }else if(data.isRisk()){
                        mTvDataStatus.setTextColor(mContext.getResources().getColor(R.color.color_FFBC47));
                    }else if(data.isException()){
                        mTvDataStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF0000));
                    }else{
                        // Restores the colours captured when the holder was built; otherwise a
                        // recycled view would keep the previous record's colour.
                        mTvDataStatus.setTextColor(mDefaultStatusColors);
                    }
                    mTvDataStatus.setText(data.getDsName());
                }
                Timber.d("onBindView: %s ", data.getDsName());
                //回复内容
                SpannableStringBuilder builder = TextViewUtils.getPlaceholder(URLDecoder.decode(StringUtils.defaultString(data.getReply())));
                mTvReportContent.setText(builder);
                mTvReportDoctorName.setText(data.getReplydocName());
                mTvReportTime.setText(data.getReplyTime());
                // The fold state of this record, as the toggles below leave it.
                setFold(unfolded.contains(data.getDataNo()));
                // For doStatus 0 the reply fields stay hidden even when the area is unfolded, so
                // only the empty reply area opens.
                int replyTexts = data.getDoStatus() == 0 ? View.GONE : View.VISIBLE;
                mTvReportContent.setVisibility(replyTexts);
                mTvReportDoctorName.setVisibility(replyTexts);
                mTvReportTime.setVisibility(replyTexts);
                // A new listener is set on each bind and captures this bind's data, so a click
                // always toggles the record currently shown.
                mLlExpand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // remove() returns true when the record was unfolded, which folds it.
                        // Otherwise the record is added, which unfolds it.
                        if (!unfolded.remove(data.getDataNo())) {
                            unfolded.add(data.getDataNo());
                        }
                        // Both helpers invert mLlReply's current visibility. This matches the set
                        // toggle above as long as the view was last set from the set at bind time.
                        if(data.getDoStatus() == 0){
                            setViewDisplayNone();
                        }else{
                            setViewDisplay();
                        }
                    }
                });
                // Only row 0 can be highlighted. For example, with tagId "A" and a first item
                // whose dataNo is "A", the row gets a pink background, the reply container is
                // hidden and the new tag is shown. Every other case resets the white background
                // and the visibilities, because the view may be recycled from the highlighted row.
                if(!TextUtils.isEmpty(tagId) && position == 0){
                    if(TextUtils.equals(tagId, data.getDataNo())){
                        mSflContainer.getShapeDrawableBuilder()
                                .setSolidColor(getResources().getColor(R.color.color_FFE3F3))
                                .intoBackground();
                        mLlReplyContainer.setVisibility(View.GONE);
                        mIvNewTag.setVisibility(View.VISIBLE);
                    }else{
                        mSflContainer.getShapeDrawableBuilder()
                                .setSolidColor(getResources().getColor(R.color.white))
                                .intoBackground();
                        mLlReplyContainer.setVisibility(View.VISIBLE);
                        mIvNewTag.setVisibility(View.GONE);
                    }
                }else{
                    mSflContainer.getShapeDrawableBuilder()
                            .setSolidColor(getResources().getColor(R.color.white))
                            .intoBackground();
                    mLlReplyContainer.setVisibility(View.VISIBLE);
                    mIvNewTag.setVisibility(View.GONE);
                }
            }

        }


        /**
         * 隐藏回复内容
         */
        private void setViewDisplayNone(){
            // If the reply area is GONE it unfolds, otherwise it folds. The reply texts are then
            // hidden for a record with doStatus 0.
            setFold(mLlReply.getVisibility() == View.GONE);
            mTvReportContent.setVisibility(View.GONE);
            mTvReportDoctorName.setVisibility(View.GONE);
            mTvReportTime.setVisibility(View.GONE);
        }

        /**
         * The same toggle for answered records, leaving the visibility of the reply texts as the
         * bind set it.
         */
        private void setViewDisplay(){
            setFold(mLlReply.getVisibility() == View.GONE);
        }

        /** Shows the reply area unfolded or folded, with the arrow and label to match. */
        private void setFold(boolean unfold){
            // true means unfolded: close icon, collapse label and visible reply area. false gives
            // the reverse.
            if(unfold){
                mIvArrow.setImageResource(R.drawable.icon_close);
                mTvOpen.setText(AlreadyUploadAdapter.this.getString(R.string.guard_collapse));
                mLlReply.setVisibility(View.VISIBLE);
            }else{
                mIvArrow.setImageResource(R.drawable.icon_open_gray);
                mTvOpen.setText(AlreadyUploadAdapter.this.getString(R.string.guard_unfold));
                mLlReply.setVisibility(View.GONE);
            }
        }
    }
}
