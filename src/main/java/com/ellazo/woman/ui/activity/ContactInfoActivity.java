/*
 * Shows one woman's record in three pages (basic info, pregnancy info, medical history), with a
 * tab bar and a ViewPager kept in step. The record id comes from the logged-in user in initView,
 * and initData uses that id to fetch the record through ContactViewModel. Three LiveData observers
 * drive the screen: the record observer toggles the save button and prompts for missing sections,
 * the edit result reloads the record, and the state stream closes dialogs and reports failures.
 * Save validates the cached record and sends that same object back for editing.
 */
package com.ellazo.woman.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ellazo.base.BaseDialog;
import com.ellazo.base.FragmentPagerAdapter;
import com.ellazo.woman.R;
import com.ellazo.woman.action.StatusAction;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.app.AppFragment;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.databinding.ActivityMyCaseBinding;
import com.ellazo.woman.net.bean.TabEntity;
import com.ellazo.woman.net.bean.response.WomenResponse;
import com.ellazo.woman.ui.dialog.DataUploadDialog;
import com.ellazo.woman.ui.dialog.MessageDialog;
import com.ellazo.woman.ui.fragment.ContactInfoBaseFragment;
import com.ellazo.woman.ui.fragment.ContactInfoHistoryFragment;
import com.ellazo.woman.ui.fragment.ContactInfoMoreFragment;
import com.ellazo.woman.ui.view.StatusLayout;
import com.ellazo.woman.utils.DialogUtils;
import com.ellazo.woman.viewmodel.ContactViewModel;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * 联系人信息Activity
 */
public class ContactInfoActivity extends AppActivity<ActivityMyCaseBinding>
        implements StatusAction, OnTabSelectListener, ViewPager.OnPageChangeListener {
    public static final String KEY_WM = "key_wm";
    private static final String KEY_WM_ID = "WM_ID";

    private ContactViewModel mContactViewModel;

    /**
     * The titles and the two icon arrays are read with the same index in initView, so all three
     * must keep the same length and order. The length also sets the offscreen page limit.
     */
    private String[] mTitles = {"基本信息", "孕妇信息", "病史记录"};
    private int[] mIconUnselectIds = {
            R.drawable.icon_messg_black,
            R.drawable.icon_preg_black,
            R.drawable.icon_case_black};
    private int[] mIconSelectIds = {
            R.drawable.icon_messg_red,
            R.drawable.icon_preg_red,
            R.drawable.icon_case_red};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Holds the three fragments in tab order, so tab position i maps to page i.
     */
    private FragmentPagerAdapter<AppFragment<?, ?>> mPagerAdapter;
    private ContactInfoBaseFragment mBaseFragment;
    private ContactInfoMoreFragment mInfoFragment;
    private ContactInfoHistoryFragment mHistoryFragment;

    /**
     * The upload builder and dialog are created lazily on first use and then reused.
     */
    private DataUploadDialog.Builder mUploadBuilder;
    private BaseDialog mUploadDialog;

    /**
     * Stays empty if the user response has no id, and then getWmInfo loads nothing.
     */
    private String mWmId; // 孕妇id


    @Override
    protected ActivityMyCaseBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityMyCaseBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Must be set before the fragments below are created, because two of them receive it.
        this.mWmId = BaseSingleUser.getInstance().getUserResponse().getId();
        for (int i = 0; i < mTitles.length; i++) {
            // 设置Tab模式
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        // 设置数据
        getBinding().comTabLayout.setTabData(mTabEntities);

        mPagerAdapter = new FragmentPagerAdapter<>(this);

        mPagerAdapter.addFragment(mBaseFragment = ContactInfoBaseFragment.newInstance(), "基本信息");
        mPagerAdapter.addFragment(mInfoFragment = ContactInfoMoreFragment.newInstance(mWmId), "孕产信息");
        mPagerAdapter.addFragment(mHistoryFragment = ContactInfoHistoryFragment.newInstance(mWmId), "病史记录");
        getBinding().vpContact.setAdapter(mPagerAdapter);

        getBinding().comTabLayout.setOnTabSelectListener(this);
        getBinding().vpContact.addOnPageChangeListener(this);
        // With the limit equal to the page count, none of the three pages is destroyed while
        // moving between tabs.
        getBinding().vpContact.setOffscreenPageLimit(mTitles.length);

        setOnClickListener(R.id.tv_save);

        // Highlights the first tab to match the pager's starting page.
        setSelectTagBg(0);
    }

    @Override
    public void onPageSelected(int position) {
        // A swipe updates the tab bar and the highlight here, and a tab tap moves the pager in
        // onTabSelect, so both directions stay synced.
        getBinding().comTabLayout.setCurrentTab(position);
        setSelectTagBg(position);
    }
    @Override
    public void onTabSelect(int position) {
        Timber.d("onTabSelect: %s ", position);

        setSelectTagBg(position);
        
        // Changing the page also fires onPageSelected, which applies the same highlight again.
        getBinding().vpContact.setCurrentItem(position, true);

    }

    @Override
    public void onTabReselect(int position) {
        Timber.d("onTabReselect: %s ", position);
    }

    /**
     * Assumes the tab layout's first child is a LinearLayout holding one view per tab. Every tab
     * is painted white, then the chosen one gets the tint: for position 2, children 0 and 1 are
     * white and child 2 is tinted. If the cast fails or the position is out of range, the
     * exception is caught and only printed.
     */
    private void setSelectTagBg(int position) {
        try {
            LinearLayout linearLayout = (LinearLayout) getBinding().comTabLayout.getChildAt(0);
            if(linearLayout != null && linearLayout.getChildCount() == 3){
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View view = linearLayout.getChildAt(i);
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                }

                linearLayout.getChildAt(position)
                        .setBackgroundColor(getResources().getColor(R.color.color_FFEDF9));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if(view == getBinding().tvSave){
            // Until the first record arrives there is nothing to save, so the tap is ignored.
            if(this.mCurrWomen == null){
                return;
            }
            // Fields are checked in order and only the first missing one is reported. The fetus
            // count fails when it is null or zero or below.
            if(TextUtils.isEmpty(this.mCurrWomen.getIdCard())){
                toast("请输入身份证");
                return;
            }
            if(TextUtils.isEmpty(this.mCurrWomen.getAge())){
                toast("请输入年龄");
                return;
            }
            if(TextUtils.isEmpty(this.mCurrWomen.getRegYunZhou())){
                toast("请输入注册孕周");
                return;
            }
            if(this.mCurrWomen.getFetusNum() == null || this.mCurrWomen.getFetusNum() <= 0){
                toast("请输入胎儿数量");
                return;
            }
            // The progress dialog is closed by either the edit-result observer or the state
            // observer.
            showUploadDialog("正在保存数据");
            isEditWm = true;
            mContactViewModel.editWomen(this.mCurrWomen);
        }
    }

    private boolean isEditWm = false;
    
    @Override
    protected boolean isStatusBarDarkFont() {
        return super.isStatusBarDarkFont();
    }

    /**
     * Holds the latest record from the view model. The save action sends this same object, and it
     * is null before the first load.
     */
    private WomenResponse mCurrWomen;
    
    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().layoutStatus;
    }

    @Override
    protected void initData() {
        setViewModel();

        getWmInfo();
    }

    private void setViewModel(){
        // Scoped to this activity, so the ViewModel and its LiveData survive configuration
        // changes.
        mContactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        mContactViewModel.getZdWomenInfoData().observe(this, womenResponse -> {
            hideDialog();
            mCurrWomen = womenResponse;
            // An edit-mode response is stored, but the save button and prompts are left as they
            // are.
            if(mCurrWomen.isEditMode()){
                return;
            }
            if(mCurrWomen.isCompleteInfo()){
                getBinding().tvSave.setVisibility(View.GONE);
            }else{
                getBinding().tvSave.setVisibility(View.VISIBLE);
                // The prompt appears only once an ID card exists. Missing both contacts and
                // history gives the combined message, and missing just one names that section. If
                // both are present but the record is still incomplete, the generic message stays.
                if(!TextUtils.isEmpty(mCurrWomen.getIdCard())){
                    String msg = "请完善信息";
                    if(!mCurrWomen.isContacts() && !mCurrWomen.isRecord()){
                        msg = "请完善紧急联系人信息和病史记录";
                    }else{
                        if(!mCurrWomen.isContacts()){
                            msg = "请完善紧急联系人信息";
                        }else if(!mCurrWomen.isRecord()){
                            msg = "请完善病史记录";
                        }
                    }
                    DialogUtils.getInstance().showConfirmDialog(msg, "确定");
                }
            }
        });
        mContactViewModel.getEditResultData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer aInteger) {
                // Confirming the success dialog reloads the record, and that reload decides the
                // save button again.
                hideUploadDialog();
                DialogUtils.getInstance().showConfirmDialog("保存成功", "确定", new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        getWmInfo();
                    }
                });
            }
        });

        // Any state update closes both the loading and upload dialogs. A message is shown only
        // when the state failed.
        mContactViewModel.getStateLiveData().observe(this, state-> {
            hideDialog();
            hideUploadDialog();
            if(state.isFailed()){
                DialogUtils.getInstance().showConfirmDialog(state.getMsg(), "确定", new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        
                    }
                });
            }
        });
    }

    private void getWmInfo(){
        // With no id, the loading dialog is never shown and no request is made.
        if(!TextUtils.isEmpty(mWmId)){
            showDialog();
            mContactViewModel.getZdWomenInfo(mWmId);
        }
    }

    public void showUploadDialog(String msg){
        // The message is applied only when the builder is first built, so later calls reuse the
        // first message.
        if(mUploadBuilder == null){
            mUploadBuilder = new DataUploadDialog.Builder(this.getActivity())
                    .setMessage(msg);
        }
        if(mUploadDialog == null){
            mUploadDialog = mUploadBuilder.create();
        }
        if(!mUploadDialog.isShowing()){
            mUploadDialog.show();
        }
    }

    public void hideUploadDialog(){
        // Returns quietly if no upload has been shown yet.
        if(mUploadDialog == null){
            return;
        }
        if(mUploadDialog.isShowing()){
            mUploadDialog.dismiss();
        }
    }

    /**
     * Required by ViewPager.OnPageChangeListener; only onPageSelected is used.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
 
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
