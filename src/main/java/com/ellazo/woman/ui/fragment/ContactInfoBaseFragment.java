/*
 * Shows a contact's base profile from ContactViewModel and allows the ID number and age to be
 * edited while the profile is incomplete. The ViewModel is taken from the host activity, so this
 * fragment shares its data with anything else in that activity that uses it. Each profile update
 * fills the rows and, for an incomplete profile, turns on the arrows and click handlers for the ID
 * and age rows. onClick opens an input dialog for the tapped row, checks the entry, writes it into
 * the row and sends it through the ViewModel.
 */
package com.ellazo.woman.ui.fragment;

import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppFragment;
import com.ellazo.woman.databinding.FragmentContactBaseBinding;
import com.ellazo.woman.net.bean.response.WomenResponse;
import com.ellazo.woman.ui.activity.ContactInfoActivity;
import com.ellazo.woman.ui.dialog.InputDialog;
import com.ellazo.woman.utils.AgeUtil;
import com.ellazo.woman.utils.DialogUtils;
import com.ellazo.woman.utils.RegexUtils;
import com.ellazo.woman.viewmodel.ContactViewModel;

public class ContactInfoBaseFragment extends AppFragment<ContactInfoActivity, FragmentContactBaseBinding> {
    public static ContactInfoBaseFragment newInstance() {
        return new ContactInfoBaseFragment();
    }
    /**
     * Latest profile from the ViewModel. It is null until the first update, and onClick ignores
     * taps until then.
     */
    private WomenResponse mCurrWm;
    private ContactViewModel mContactViewModel;
    @Override
    protected FragmentContactBaseBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentContactBaseBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        mContactViewModel = new ViewModelProvider(getAttachActivity()).get(ContactViewModel.class);
        // Observed with the activity as lifecycle owner, so updates follow the activity's
        // lifecycle rather than this fragment's. The lambda parameter shadows the field, which is
        // why the field is written through this.
        mContactViewModel.getZdWomenInfoData().observe(getAttachActivity(), mCurrWm -> {
            this.mCurrWm = mCurrWm;
            getBinding().infoAccount.setText(mCurrWm.getAccount());
            getBinding().infoName.setText(mCurrWm.getName());
            getBinding().infoPhone.setText(mCurrWm.getTel());
            getBinding().infoId.setText(mCurrWm.getIdCard2());
            getBinding().infoWmAge.setText(mCurrWm.getAge2());
            getBinding().infoHosp.setText(mCurrWm.getHisName());
            getBinding().infoDocName.setText(mCurrWm.getDoctorName2());
            if (mCurrWm.isCompleteInfo()) {
                //信息完整的话不能修改身份证，年龄
                getBinding().infoId.setArrowShow(false);
                getBinding().infoWmAge.setArrowShow(false);
            } else {
                getBinding().infoId.setArrowShow(true);
                getBinding().infoWmAge.setArrowShow(true);
                // Listeners are registered only for an incomplete profile. onClick checks
                // isCompleteInfo again because a later update may mark the profile complete after
                // the listeners were set.
                setOnClickListener(R.id.info_id, R.id.info_wm_age);
            }
        });
        mContactViewModel.getEditResultData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if( view == getBinding().infoId) {
            if (mCurrWm == null)return;
            if (mCurrWm.isCompleteInfo())return;
            String oldId = getBinding().infoId.getContent();
            // The placeholder text counts as no value, so the dialog opens blank instead of
            // prefilled with it.
            oldId = TextUtils.equals("请输入身份证号", oldId) ? "" : oldId;
            DialogUtils.getInstance().showInputDialog("请输入身份证号", oldId, "", 18, InputType.TYPE_CLASS_TEXT, new InputDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog, String content) {
                    // Empty input shows a toast and leaves the dialog open, and so does an ID that
                    // fails RegexUtils.correctId.
                    if (TextUtils.isEmpty(content)) {
                        toast("请输入正确的身份证号");
                        return;
                    }
                    boolean correctId = RegexUtils.correctId(content);
                    if (correctId) {
                        int age = AgeUtil.getAgeByIDNumber(content);
                        // Lowercase letters, such as a trailing x, are upper-cased before the ID
                        // is shown and sent.
                        String idContent = content.toUpperCase();
                        getBinding().infoId.setText(idContent);
                        dialog.dismiss();
                        // An age that is not positive is sent as 0, so -1 from AgeUtil becomes 0.
                        if (age > 0) {
                            mContactViewModel.editWmInfo(idContent, age);
                        } else {
                            mContactViewModel.editWmInfo(idContent, 0);
                        }
                    } else {
                        toast("请输入正确的身份证号");
                    }
                }
            });
        } else if (view == getBinding().infoWmAge) {
            if (mCurrWm == null)return;
            if (mCurrWm.isCompleteInfo())return;
            String oldAge = getBinding().infoWmAge.getContent();
            // "---" counts as no age, so the dialog opens blank.
            oldAge = TextUtils.equals( "---", oldAge) ? "" : oldAge;
            DialogUtils.getInstance().showInputDialog("请输入年龄", oldAge, "", 2, InputType.TYPE_CLASS_NUMBER, new InputDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog, String content) {
                    // Empty input keeps the dialog open and shows a toast.
                    if (content.isEmpty()) {
                        toast("请输入正确的年龄");
                        return;
                    }
                    try {
                        // The dialog closes only for a valid age; an out-of-range age shows a
                        // toast and the dialog stays open.
                        int inputAge = Integer.parseInt(content);
                        // Accepts 18 through 65; 17 and 66 are both rejected.
                        if (inputAge > 17 && inputAge < 66) {
                            dialog.dismiss();
                            getBinding().infoWmAge.setText(""+inputAge);
                            // The row is updated locally before the age is sent through editWmAge.
                            mContactViewModel.editWmAge(inputAge);
                        } else {
                            toast("请输入正确的年龄");
                        }
                    } catch (NumberFormatException e){
                        e.printStackTrace();
                        toast("请输入正确的年龄");
                    }
                }
            });
        }
    }

}
