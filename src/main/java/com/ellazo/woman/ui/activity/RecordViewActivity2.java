/*
 * Shows the detail of one monitoring record through RecordViewViewModel and opens its chart from
 * the right-hand title action. initData clears the upload record id held in BaseSingleUser and
 * registers observers for the record and for the network state. It then shows a dialog and asks
 * the view model to load the id from the "INTENT_ID" extra. The record observer fills the views
 * and keeps txData for the chart screen, and either observer closes the dialog.
 */
package com.ellazo.woman.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.woman.R;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.databinding.ActivityRecordView2Binding;
import com.ellazo.woman.net.bean.NetworkState;
import com.ellazo.woman.net.bean.response.MonitorFullDataResponse;
import com.ellazo.woman.viewmodel.RecordViewViewModel;

import java.net.URLDecoder;

import org.apache.commons.lang3.StringUtils;

public class RecordViewActivity2 extends AppActivity<ActivityRecordView2Binding> {
    private RecordViewViewModel mRecordViewViewModel;

    /**
     * Holds an empty JSON array until a record arrives, and is then replaced by each loaded
     * record's getTxData.
     */
    private String txData = "[]";

    @Override
    protected ActivityRecordView2Binding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityRecordView2Binding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Only the contact text is registered for onClick.
        setOnClickListener(R.id.tv_contact);
    }

    @Override
    public void onRightClick(View view) {
        Intent intent = new Intent(getActivity(), RecordChartActivity2.class);
        intent.putExtra("txData", txData);
        startActivity(intent);
    }

    @Override
    protected void initData() {

        // The singleton's stored upload record id is cleared each time data starts loading, before
        // the request is made.
        BaseSingleUser.getInstance().setUploadRecordId("");
        mRecordViewViewModel = new ViewModelProvider(this).get(RecordViewViewModel.class);
        mRecordViewViewModel.getMonitorViewLiveData().observe(this, new Observer<MonitorFullDataResponse>() {
            @Override
            public void onChanged(MonitorFullDataResponse response) {
                // The dialog is closed first, so a null response still dismisses it before
                // returning.
                hideDialog();

                if (response == null) {
                    return;
                }
                txData = response.getTxData();
                // The checks run in order and the first true one wins; each sets a colour and
                // shows the doctor info block. A response that matches none keeps the layout's
                // colour and visibility.
                if (response.isDealing()) {
                    getBinding().tvState.setTextColor(getResources().getColor(R.color.color_2674F6));
                    getBinding().sllDoctorInfo.setVisibility(View.VISIBLE);
                } else if (response.isNormal()) {
                    getBinding().tvState.setTextColor(getResources().getColor(R.color.color_23c288));
                    getBinding().sllDoctorInfo.setVisibility(View.VISIBLE);
                } else if (response.isRisk()) {
                    getBinding().tvState.setTextColor(getResources().getColor(R.color.color_FFBC47));
                    getBinding().sllDoctorInfo.setVisibility(View.VISIBLE);
                } else if (response.isException()) {
                    getBinding().tvState.setTextColor(getResources().getColor(R.color.color_FF0000));
                    getBinding().sllDoctorInfo.setVisibility(View.VISIBLE);
                }

                // The label text comes from getDsName, not from the branch above.
                getBinding().tvState.setText(response.getDsName());

                getBinding().tvDcName.setText(StringUtils.defaultString(response.getReplydocName(), "值班医生"));
                getBinding().tvTime.setText(response.getReplyTime());


                // The defaultString fallback never applies here, because empty replies are
                // excluded first. Two placeholder characters are put in front and coloured with
                // the fully transparent ARGB value 0x00000000 over range 0 to 2. They take up
                // space but stay invisible, indenting the first line.
                if (!TextUtils.isEmpty(response.getReply())) {
                    String reply = URLDecoder.decode(StringUtils.defaultString(response.getReply(), "诊断中，待回复"));
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("缩进" + reply);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(0x00000000),
                            0, 2,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    getBinding().tvContent.setText(spannableStringBuilder);
                } else if (response.isDealing()) {
                    getBinding().tvContent.setText(R.string.guard_wait_reply);
                }

                getBinding().tvGuardNo.setText(response.getDataNo());
                getBinding().tvGuardStart.setText(response.getStartTime());
                getBinding().tvGuardEnd.setText(response.getEndTime());
                getBinding().tvGuardCost.setText(response.getTotalTime());
                getBinding().tvGuardUploadTime.setText(response.getUpTime());
            }
        });

        mRecordViewViewModel.getStateLiveData().observe(this, new Observer<NetworkState>() {
            @Override
            public void onChanged(NetworkState networkState) {
                // The dialog is also closed on any network state change, even if no record is
                // delivered.
                hideDialog();
            }
        });

        if (getIntent() != null) {
            String uploadRecordId = getIntent().getStringExtra("INTENT_ID");
            showDialog();
            mRecordViewViewModel.load(uploadRecordId);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == getBinding().tvContact) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            String mobile = "400-0000-000";
            dialIntent.setData(Uri.parse("tel:" + mobile));
            startActivity(dialIntent);
        }
    }
}
