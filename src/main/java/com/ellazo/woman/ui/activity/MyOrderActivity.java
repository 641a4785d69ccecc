/*
 * Lists lease orders in five tabs, each a LeaseListFragment for one status: all, waiting, leased,
 * overdue and finished. initView builds the fragments, adds them to a pager adapter in a fixed
 * order and attaches the adapter to the ViewPager. It then binds the sliding tab bar to the pager
 * with mTitles. onDestroy detaches the adapter and the page listener. The tab and page callbacks
 * are all empty, so switching tabs relies only on the tab bar and pager being linked.
 */
package com.ellazo.woman.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ellazo.base.FragmentPagerAdapter;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.app.AppFragment;
import com.ellazo.woman.databinding.ActivityMyOrderBinding;
import com.ellazo.woman.ui.fragment.LeaseListFragment;

/**
 * desc   : 租赁单列表
 */
public class MyOrderActivity extends AppActivity<ActivityMyOrderBinding> implements OnTabSelectListener,
        ViewPager.OnPageChangeListener {

    /**
     * Needs only a Context and passes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyOrderActivity.class));
    }

    /**
     * The tab bar pairs these titles with the pager's pages by index, so their count and order
     * must match the addFragment calls below.
     */
    private final String[] mTitles = {"全部", "待租赁", "已租赁", "到期未退", "已结束"};

    private FragmentPagerAdapter<AppFragment<?, ?>> mPagerAdapter;
    private LeaseListFragment mAllFragment;
    private LeaseListFragment mWaitFragment;
    private LeaseListFragment mAlreadyFragment;
    private LeaseListFragment mOutDateFragment;
    private LeaseListFragment mFinishFragment;

    @Override
    protected ActivityMyOrderBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityMyOrderBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Each fragment gets one LeaseListFragment type constant. The five fields keep the
        // instances for the activity's lifetime.
        mAllFragment = LeaseListFragment.newInstance(LeaseListFragment.TYPE_ALL);
        mWaitFragment = LeaseListFragment.newInstance(LeaseListFragment.TYPE_WAIT);
        mAlreadyFragment = LeaseListFragment.newInstance(LeaseListFragment.TYPE_ALREADY);
        mOutDateFragment = LeaseListFragment.newInstance(LeaseListFragment.TYPE_OUT_DATE);
        mFinishFragment = LeaseListFragment.newInstance(LeaseListFragment.TYPE_FINISH);
        mPagerAdapter = new FragmentPagerAdapter<>(this);

        // The insertion order sets page positions 0 to 4, matching the tab titles above.
        mPagerAdapter.addFragment(mAllFragment, "全部");
        mPagerAdapter.addFragment(mWaitFragment, "待租赁");
        mPagerAdapter.addFragment(mAlreadyFragment, "已租赁");
        mPagerAdapter.addFragment(mOutDateFragment, "到期未退");
        mPagerAdapter.addFragment(mFinishFragment, "已结束");
        getBinding().vpMyOrder.setAdapter(mPagerAdapter);
        getBinding().vpMyOrder.addOnPageChangeListener(this);

        // Runs after setAdapter, so the pager already holds its five pages when the tab bar is
        // bound.
        getBinding().slideTab.setViewPager(getBinding().vpMyOrder, mTitles);
        getBinding().slideTab.setOnTabSelectListener(this);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // 返回真表示黑色字体
        return !super.isStatusBarDarkFont();
    }

    @Override
    protected void initData() {

    }

    /**
     * Clears the adapter and removes this listener before super.onDestroy, so the pager keeps no
     * reference to the adapter or to this activity.
     */
    @Override
    protected void onDestroy() {
        getBinding().vpMyOrder.setAdapter(null);
        getBinding().vpMyOrder.removeOnPageChangeListener(this);
        super.onDestroy();
    }

    /**
     * These tab and page callbacks exist only to satisfy the listener interfaces and do nothing.
     */
    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Click events are not handled on this screen.
     */
    @Override
    public void onClick(View v) {
    }
}
