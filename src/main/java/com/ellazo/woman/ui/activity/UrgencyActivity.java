/*
 * A form screen where tapping a row edits one field through a dialog and writes the result into a
 * TextView of the same binding. onClick sets inputType to choose the field (1 id, 2 nickname, 3
 * name, 4 phone) before calling showInputDialog. That method uses the same value to pick the hint,
 * the input pattern and, on confirm, the target view. Sex goes through a single-choice
 * SelectDialog instead. The save button only finishes the activity; the entered values are stored
 * nowhere but the views.
 */
package com.ellazo.woman.ui.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.databinding.ActivityUrgencyBinding;
import com.ellazo.woman.ui.dialog.InputDialog;
import com.ellazo.woman.ui.dialog.SelectDialog;

import java.util.HashMap;

public class UrgencyActivity extends AppActivity<ActivityUrgencyBinding> {
    @Override
    protected ActivityUrgencyBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityUrgencyBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.sll_avatar, R.id.sll_id, R.id.sll_nick_name,
                R.id.sll_name, R.id.sll_sex, R.id.sll_phone, R.id.sbtn_save);
    }

    @Override
    public void onClick(View view) {
        // inputType must be set before showInputDialog, because the hint, the pattern and the
        // confirm target all read it.
        if (view == getBinding().sllId) {
            inputType = 1;
            showInputDialog();
            return;
        }

        if (view == getBinding().sllNickName) {
            inputType = 2;
            showInputDialog();
            return;
        }

        if (view == getBinding().sllName) {
            inputType = 3;
            showInputDialog();
            return;
        }

        if (view == getBinding().sllSex) {
            showSelectDialog();
            return;
        }

        if (view == getBinding().sllPhone) {
            inputType = 4;
            showInputDialog();
            return;
        }

        if (view == getBinding().sbtnSave) {
            finish();
            return;
        }
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Inverts whatever the base class chooses for the status-bar font.
        return !super.isStatusBarDarkFont();
    }

    /**
     * -1 until an input row is tapped; with -1, showInputDialog uses an empty hint.
     */
    private int inputType = -1;

    private void showInputDialog() {
        String hint = "";
        if (inputType == 1) {
            hint = "请输入身份";
        } else if (inputType == 2) {
            hint = "请输入昵称";
        } else if (inputType == 3) {
            hint = "请输入姓名";
        } else if (inputType == 4) {
            hint = "请输入手机号";
        }
        InputDialog.Builder builder = new InputDialog.Builder(this)
                // 设置标题
                .setTitle("标题")
                // 设置输入提示
                .setHint(hint)
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 设置取消按钮文本
                .setCancel(getString(R.string.common_cancel))
                .setListener(new InputDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog, String text) {
                        // These branches mirror the hint choice above, so each field's text lands
                        // in its matching TextView.
                        if (inputType == 1) {
                            getBinding().tvId.setText(text);
                        } else if (inputType == 2) {
                            getBinding().tvNickname.setText(text);
                        } else if (inputType == 3) {
                            getBinding().tvName.setText(text);
                        } else if (inputType == 4) {
                            getBinding().tvPhone.setText(text);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }

                });
        // The phone pattern requires a leading 1 followed by at most 10 digits, so "13800138000"
        // matches and "23800138000" does not. The other fields take any run of non-whitespace
        // characters.
        if (inputType == 4) {
            builder.setInputRegex("[1]\\d{0,10}")
                    .show();
        } else {
            builder.setInputRegex("\\S+")
                    .show();
        }
    }

    private void showSelectDialog() {
        // setSelect(0) preselects the first item, 男.
        new SelectDialog.Builder(this)
                .setTitle("请选择你的性别")
                .setList("男", "女")
                .setSingleSelect()
                .setSelect(0)
                .setListener(new SelectDialog.OnListener<String>() {

                    @Override
                    public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                        // With single select, the first entry found is written and the loop
                        // returns at once; an empty map leaves tvSex unchanged.
                        for (Integer key : data.keySet()) {
                            String str = data.get(key);
                            getBinding().tvSex.setText(str);
                            return;
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }
}
