/*
 * Shows two record pages in a ViewPager with a RecyclerView tab strip above it, and keeps the two
 * in step both ways: a tab click moves the pager, and a page change moves the tab selection. A
 * local broadcast with the action "ACTION_UPLOAD_RESULT" switches to one of the pages and tells
 * that page's fragment to reload. A true result goes to page 0 and a false result goes to page 1.
 * The receiver is registered in initView and unregistered in onDestroy.
 */
package com.ellazo.woman.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellazo.base.FragmentPagerAdapter;
import com.ellazo.woman.app.AppFragment;
import com.ellazo.woman.app.TitleBarFragment;
import com.ellazo.woman.databinding.FragmentRecordBinding;
import com.ellazo.woman.ui.activity.HomeActivity;
import com.ellazo.woman.ui.adapter.TabRecordAdapter;

import timber.log.Timber;

public class RecordFragment extends TitleBarFragment<HomeActivity, FragmentRecordBinding>
        implements TabRecordAdapter.OnTabListener, ViewPager.OnPageChangeListener {

    public static RecordFragment newInstance() {
        return new RecordFragment();
    }

    private TabRecordAdapter mTabRecordAdapter;
    private FragmentPagerAdapter<AppFragment<?, ?>> mPagerAdapter;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Both child fragments are kept in fields so that the broadcast receiver can call loadData on
     * the same instances the pager shows.
     */
    private AlreadyUploadFragment mAlreadyUploadFragment;
    private WaitUploadFragment mWaitUploadFragment;

    @Override
    protected FragmentRecordBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentRecordBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        initBroadCast();
        mAlreadyUploadFragment = AlreadyUploadFragment.newInstance();
        mWaitUploadFragment = WaitUploadFragment.newInstance();
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // The order of the addFragment calls sets the page indices: the first fragment is index 0
        // and the second is index 1. The tab items in initData and the indices in the receiver
        // depend on this order.
        mPagerAdapter.addFragment(mAlreadyUploadFragment, "已上传");
        mPagerAdapter.addFragment(mWaitUploadFragment, "未上传");
        getBinding().vpReport.setAdapter(mPagerAdapter);
        getBinding().vpReport.addOnPageChangeListener(this);

        mTabRecordAdapter = new TabRecordAdapter(getAttachActivity());
        getBinding().rvReportTab.setAdapter(mTabRecordAdapter);
    }

    @Override
    protected void initData() {
        // The tabs are added in the same order as the pager pages, so a tab position always equals
        // a page index.
        mTabRecordAdapter.addItem("已上传");
        mTabRecordAdapter.addItem("未上传");
        mTabRecordAdapter.setOnTabListener(this);
    }

    /**
     * Returns the opposite of the base class setting.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A page change can arrive while the tab adapter is null. In that case no tab is updated.
        if (mTabRecordAdapter == null) {
            //当前被回收了，不执行以下操作
            return;
        }
        mTabRecordAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // Moving the pager makes it call onPageSelected, which then sets the tab selection as
        // well.
        getBinding().vpReport.setCurrentItem(position);
        return true;
    }

    @Override
    public void onDestroy() {
        // The pager adapter, page listener and tab listener are detached before super.onDestroy,
        // so no callbacks reach this fragment after it is destroyed.
        getBinding().vpReport.setAdapter(null);
        getBinding().vpReport.removeOnPageChangeListener(this);
        mTabRecordAdapter.setOnTabListener(null);
        // The receiver is null only if initView never ran. The check skips unregistering in that
        // case.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getAttachActivity())
                    .unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }

    private void initBroadCast() {
        Timber.d("initBroadCast ");
        IntentFilter intentFilter = new IntentFilter("ACTION_UPLOAD_RESULT");
        LocalBroadcastManager.getInstance(getAttachActivity())
                .registerReceiver(mBroadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Broadcasts without the result extra are ignored. If the extra is present
                        // but is not a boolean, getBooleanExtra returns the default, false, and
                        // the false branch runs.
                        if (intent.hasExtra("ACTION_UPLOAD_RESULT_KEY")) {
                            boolean b = intent.getBooleanExtra("ACTION_UPLOAD_RESULT_KEY", false);
                            Timber.d("onReceive: %s ", b);
                            // Example: a true result selects tab 0, shows page 0, and calls
                            // loadData(false) on the first fragment. A false result selects tab 1,
                            // shows page 1, and reloads the second fragment.
                            if (b) {
                                mTabRecordAdapter.setSelectedPosition(0);
                                getBinding().vpReport.setCurrentItem(0);
                                if (mAlreadyUploadFragment != null) {
                                    mAlreadyUploadFragment.loadData(false);
                                }

                            } else {
                                mTabRecordAdapter.setSelectedPosition(1);
                                getBinding().vpReport.setCurrentItem(1);
                                if (mWaitUploadFragment != null) {
                                    mWaitUploadFragment.loadData();
                                }
                            }
                        }
                    }
                }, intentFilter);

    }
}
