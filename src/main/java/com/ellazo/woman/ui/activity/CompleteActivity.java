/*
 * Shows a setup screen where the user marks one of two parent cards, opens a date picker from
 * either date row, and submits. Choosing a card restyles both cards in one step, and that
 * selection is kept only in the view styling. Both date rows share one picker whose chosen date is
 * only logged. Submitting shows a message dialog whose confirm goes to HomeActivity and closes
 * this screen, as the left title button does, while the back key is ignored.
 */
package com.ellazo.woman.ui.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.databinding.ActivityCompleteInfoBinding;
import com.ellazo.woman.ui.dialog.DateDialog;
import com.ellazo.woman.ui.dialog.MessageDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择用户性别 以及 宝宝出生日期、预产期
 */
public class CompleteActivity extends AppActivity<ActivityCompleteInfoBinding> {

    @Override
    protected ActivityCompleteInfoBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityCompleteInfoBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Registers all five views with the one click handler, and onClick tells them apart by
        // comparing the clicked view with the binding fields.
        setOnClickListener(R.id.sfl_women, R.id.sfl_men,
                R.id.sll_birth,R.id.sll_pre_birth,
                R.id.sbtn_submit);
    }

    @Override
    public void onClick(View view) {
        // Both date rows open the same picker with the same title and range, so nothing records
        // which row was tapped.
        if(view == getBinding().sllBirth){
            showBirthSelect();
        }else if(view == getBinding().sllPreBirth){
            showBirthSelect();
        }else if(view == getBinding().sbtnSubmit){
            showSuccessDialog();
        }else if(view == getBinding().sflWomen){
            // The women and men branches mirror each other: the chosen card gets the pink stroke,
            // pink text and a visible check icon, while the other card is reset. A change to one
            // branch needs the same change in the other.
            getBinding().sflWomen.getShapeDrawableBuilder()
                    .setStrokeColor(getResources().getColor(R.color.color_F453B0))
                    .intoBackground();
            getBinding().sflMen.getShapeDrawableBuilder()
                    .setStrokeColor(getResources().getColor(R.color.white))
                    .intoBackground();
            getBinding().tvMother.setTextColor(getResources().getColor(R.color.color_F453B0));
            getBinding().tvFather.setTextColor(getResources().getColor(R.color.color_666666));
            getBinding().ivWSelect.setVisibility(View.VISIBLE);
            getBinding().ivMSelect.setVisibility(View.GONE);
        }else if(view == getBinding().sflMen){
            getBinding().sflMen.getShapeDrawableBuilder()
                    .setStrokeColor(getResources().getColor(R.color.color_F453B0))
                    .intoBackground();
            getBinding().sflWomen.getShapeDrawableBuilder()
                    .setStrokeColor(getResources().getColor(R.color.white))
                    .intoBackground();
            getBinding().tvFather.setTextColor(getResources().getColor(R.color.color_F453B0));
            getBinding().tvMother.setTextColor(getResources().getColor(R.color.color_666666));
            getBinding().ivMSelect.setVisibility(View.VISIBLE);
            getBinding().ivWSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLeftClick(View view) {
        navHome();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    private void showBirthSelect() {
        // The year range is relative to today: if the current year is Y, the picker offers Y-80
        // through Y+2, which allows a due date up to two years ahead.
        int minYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 80;
        int maxYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 2;

        new DateDialog.Builder(this, minYear, maxYear)
                .setTitle(getString(R.string.reg_birth))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // The picked date is only written to the log; no field or request receives
                        // it.
                        Log.d(TAG, "onSelected: "+ year);
                        Log.d(TAG, "onSelected: "+ month);
                        Log.d(TAG, "onSelected: "+ day);
                    }

                    // Cancelling leaves the screen unchanged.
                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();

    }

    private void showSuccessDialog() {
        new MessageDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(R.string.reg_submit_success)
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(null)
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Confirming the success message is what moves the user on to the home
                        // screen.
                        navHome();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }

                })
                .show();
    }

    /**
     * 切换到首页并关闭当前页面
     */
    private void navHome() {
        // Home is started before finish(), so this screen does not remain on the back stack under
        // it.
        startActivity(HomeActivity.class);
        finish();
    }

    /**
     * Not calling super means the back key does nothing here, so the screen closes only through
     * navHome.
     */
    @Override
    public void onBackPressed() {
        // 不关闭页面
    }

}
