/*
 * Shows the details of one uploaded monitoring record, fetched by the id passed in the "id" extra,
 * and lets the user open a chart of its raw data. onCreate binds the layout and wires the buttons
 * before starting the request behind a waiting dialog. The success callback fills the status,
 * times, reply and doctor views and stores the record's txData string. The chart button forwards
 * that string to RecordChartActivity.
 */
package com.ellazo.woman.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ellazo.woman.R;
import com.ellazo.woman.base.BaseActivity;
import com.ellazo.woman.databinding.ActivityRecordViewBinding;
import com.ellazo.woman.net.bean.response.MonitorFullDataResponse;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.ui.dialog.ToastUtil;

import java.net.URLDecoder;

import org.apache.commons.lang3.StringUtils;

public class RecordViewActivity extends BaseActivity {

    private static final String TAG = RecordViewActivity.class.getName();

    ActivityRecordViewBinding binding;

    /**
     * Holds an empty JSON array until a record loads, so tapping the chart button early sends an
     * empty data set. After loading it holds whatever getTxData returned.
     */
    private String txData="[]";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setOnClick();
        // A missing extra gives null, which is passed to the request as is.
        String uploadRecordId = getIntent().getStringExtra("id");
        initData(uploadRecordId);
    }

    private void setOnClick() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.txtKeFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.refreshToast(getApplicationContext(), "联系客服！");
            }
        });
        binding.llBtnChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转图表页
                Intent intent = new Intent(mActivity, RecordChartActivity.class);
                // Sends txData as it is at click time, so the chart shows the last record that
                // loaded.
                intent.putExtra("txData",txData);
                startActivity(intent);
            }
        });
    }

    private void initData(String uploadRecordId) {
        showWaitingDialog("数据加载中......", false);
        MainHttp.get().fhrRecordViewFull(uploadRecordId, new HttpCallback<MonitorFullDataResponse>() {
            @Override
            public void onFail(Exception e) {

                // A failure only closes the dialog; the views keep their layout defaults and
                // txData keeps its earlier value.
                dismissWaitingDialog();
            }

            @Override
            public void onSuccess(MonitorFullDataResponse result) {

                dismissWaitingDialog();

                // A null result or a null data object also ends with the dialog closed and nothing
                // filled in.
                if (result != null) {

                    if (result.getData() != null) {
                        Log.d(TAG, "记录明细：" + result.getData().getDataNo());
                        MonitorFullDataResponse fhrDataVo = result.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A doStatus of 0 means the record is still being diagnosed, and
                                // it overrides dataStatus. Otherwise dataStatus values 0, 1 and 2
                                // each pick a label and colour, and any other value leaves the
                                // status text as laid out. For example, doStatus 1 with dataStatus
                                // 2 shows the third label in color_FF0000.
                                if (fhrDataVo.getDoStatus() == 0) {
                                    binding.txtStatus.setText("诊断中...");
                                    binding.txtStatus.setTextColor(getResources().getColor(R.color.color_2674F6));
                                } else {
                                    if (fhrDataVo.getDataStatus() == 0) {
                                        binding.txtStatus.setText("正常");
                                        binding.txtStatus.setTextColor(getResources().getColor(R.color.color_23c288));
                                    } else if (fhrDataVo.getDataStatus() == 1) {
                                        binding.txtStatus.setText("风险");
                                        binding.txtStatus.setTextColor(getResources().getColor(R.color.color_FFBC47));
                                    } else if (fhrDataVo.getDataStatus() == 2) {
                                        binding.txtStatus.setText("异常");
                                        binding.txtStatus.setTextColor(getResources().getColor(R.color.color_FF0000));
                                    }

                                }

                                txData = fhrDataVo.getTxData();
                                // Concatenating with an empty string turns whatever getDataNo
                                // returns into text, giving "null" for a null object.
                                binding.txtDataNo.setText("" + fhrDataVo.getDataNo());
                                binding.txtStartTime.setText(fhrDataVo.getStartTime());
                                binding.txtEndTime.setText(fhrDataVo.getEndTime());
                                binding.txtTotalTime.setText(fhrDataVo.getTotalTime());
                                binding.txtUpTime.setText(fhrDataVo.getUpTime());
                                // A null reply is replaced by the waiting placeholder before
                                // decoding. The one-argument decode uses the platform default
                                // charset and turns "+" into a space, so "a%2Bb+c" becomes "a+b
                                // c".
                                String reply = URLDecoder.decode(StringUtils.defaultString(fhrDataVo.getReply(), "诊断中，待回复"));
                                binding.txtReply.setText(reply);

                                // A null doctor name falls back to a generic on-duty label.
                                binding.txtDoctor.setText(StringUtils.defaultString(fhrDataVo.getReplydocName(), "值班医生"));
                                binding.txtReplyTime.setText(fhrDataVo.getReplyTime());
                            }
                        });
                    }

                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
