/*
 * Shows a chart of time data that arrives as a JSON string in the "txData" extra. onCreate
 * inflates the binding and wires the back button, then parses the extra and hands the result to
 * the chart view.
 */
package com.ellazo.woman.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.ellazo.woman.base.BaseActivity;
import com.ellazo.woman.databinding.ActivityRecordChartBinding;
import com.ellazo.woman.record.RecordSave;
import com.ellazo.woman.ui.view.RecordView;
import com.ellazo.woman.utils.lkn.Listener;

import org.apache.commons.lang3.StringUtils;

public class RecordChartActivity extends BaseActivity {
    private static final String TAG = RecordChartActivity.class.getName();

    RecordView recordView;
    ActivityRecordChartBinding binding;
    /**
     * Stays null unless the extra is non-blank, so the chart view can be given null.
     */
    private Listener.TimeData[] datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordChartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setOnClick();
        intView();
    }

    private void setOnClick() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void intView() {
        recordView = binding.recordView;

        String txData = getIntent().getStringExtra("txData");
        // Parsing happens only when the extra has visible characters; a missing, empty or
        // whitespace-only value skips it.
        if (StringUtils.isNotBlank(txData)) {
            datas = RecordSave.readJsonData(txData);
        }
        recordView.setDatas(datas);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
