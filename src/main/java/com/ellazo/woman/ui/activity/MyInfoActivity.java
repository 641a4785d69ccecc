/*
 * Shows the user's name and pregnancy week with due date, read from the shared
 * BaseSingle.myInfoData, under a bottom bar of three buttons. Each button opens another screen and
 * finishes this one.
 */
package com.ellazo.woman.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ellazo.woman.base.BaseActivity;
import com.ellazo.woman.base.BaseSingle;
import com.ellazo.woman.databinding.ActivityMyInfoBinding;

public class MyInfoActivity extends BaseActivity {

    ActivityMyInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setBarOnClick();
        initView();
    }

    /**
     * Each button starts its target screen and then finishes this activity, so pressing back does
     * not return here.
     */
    private void setBarOnClick() {
        binding.imgBtnBle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, BleConnectActivity.class));
                finish();
            }
        });
        binding.imgBtnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, RecordActivity.class));
                finish();
            }
        });
        binding.imgBtnIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, HomeActivity.class));
                finish();
            }
        });
    }

    /**
     * 初始化个人信息布局
     */
    private void initView() {
        // When myInfoData is null, the name and week views keep their layout defaults.
        if (BaseSingle.myInfoData != null) {
            binding.txtName.setText(BaseSingle.myInfoData.getName());
            // Commas in the week value become "+". For example, "12,3" displays as "孕周12+3/预产期"
            // followed by the due date.
            String nowYunText = "孕周" + BaseSingle.myInfoData.getNowYunZhou().replace(",", "+")
                    + "/预产期" + BaseSingle.myInfoData.getDueDate();
            binding.txtYunZhou.setText(nowYunText);
        }
    }

}
