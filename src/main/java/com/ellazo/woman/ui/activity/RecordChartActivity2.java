/*
 * Chart screen that reads the same "txData" JSON extra, parses it into time data and shows it in
 * the second chart view of its layout, through the base class's binding, view and data hooks.
 */
package com.ellazo.woman.ui.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.databinding.ActivityRecordChart2Binding;
import com.ellazo.woman.record.RecordSave;
import com.ellazo.woman.utils.lkn.Listener;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class RecordChartActivity2 extends AppActivity<ActivityRecordChart2Binding> {

    /**
     * Starts as an empty array rather than null, so the length logged below and the data given to
     * the chart exist even when the extra is blank.
     */
    private Listener.TimeData[] datas = new Listener.TimeData[0];

    @Override
    protected ActivityRecordChart2Binding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityRecordChart2Binding.inflate(inflater);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        String txData = getIntent().getStringExtra("txData");
        if (StringUtils.isNotBlank(txData)) {
            datas = RecordSave.readJsonData(txData);
        }
        Timber.d("initData: %s ", datas.length);
        getBinding().recordView2.setData(datas);
        // Only the second chart view is shown; the first one in the layout is hidden.
        getBinding().recordView2.setVisibility(View.VISIBLE);
        getBinding().recordView.setVisibility(View.GONE);
    }
}
