/*
 * Hosts the main screen: a pager of four fragments that cannot be swiped, kept in step with a
 * bottom navigation list whose items share the same positions 0 to 3. The starting page comes from
 * a fragment class passed in the launch intent. On a new intent that class is read again, and on
 * recreation the saved pager position is used. A HomeViewModel checks the token and reports
 * network errors, token failure, app versions and download ids. These feed toasts, a token error
 * dialog and a reusable update dialog. Back must be pressed twice to leave, which closes every
 * activity.
 */
package com.ellazo.woman.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.ellazo.base.FragmentPagerAdapter;
import com.ellazo.woman.MyApp;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.app.AppFragment;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.databinding.ActivityHomeBinding;
import com.ellazo.woman.manager.ActivityManager;
import com.ellazo.woman.net.bean.response.AppVersion;
import com.ellazo.woman.ui.adapter.NavigationAdapter;
import com.ellazo.woman.ui.dialog.UpdateDialog;
import com.ellazo.woman.ui.fragment.BleFragment;
import com.ellazo.woman.ui.fragment.IndexFragment;
import com.ellazo.woman.ui.fragment.MineFragment;
import com.ellazo.woman.ui.fragment.RecordFragment;
import com.ellazo.woman.utils.DoubleClickHelper;
import com.ellazo.woman.viewmodel.HomeViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

/**
 *    desc   : 主页界面
 */
public class HomeActivity extends AppActivity<ActivityHomeBinding> implements NavigationAdapter.OnNavigationListener {

    /**
     * Extra key for the fragment class that picks the page to show when the activity is started.
     */
    private static final String INTENT_KEY_IN_FRAGMENT_CLASS = "fragmentClass";
    /**
     * Bundle key for the current pager position, saved across recreation.
     */
    private static final String INTENT_KEY_IN_FRAGMENT_INDEX = "fragmentIndex";

    /**
     * Holds the four page fragments in the order that navigation positions refer to.
     */
    private FragmentPagerAdapter<AppFragment<?, ?>> mPagerAdapter;
    private NavigationAdapter mNavigationAdapter;
    private HomeViewModel mHomeViewModel;

    public static void start(Context context) {
        // Opens the activity on the IndexFragment page.
        start(context, IndexFragment.class);
    }

    public static void start(Context context, Class<? extends AppFragment<?, ?>> fragmentClass) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(INTENT_KEY_IN_FRAGMENT_CLASS, fragmentClass);
        // Starting an activity from a non-Activity context, such as a service or the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected ActivityHomeBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityHomeBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Items are added in the same order as the fragments in initData, so position 0 is index,
        // 1 guard, 2 record and 3 mine; reordering one list without the other selects the wrong
        // page.
        mNavigationAdapter = new NavigationAdapter(this);
        mNavigationAdapter.addItem(new NavigationAdapter.MenuItem(getString(R.string.home_nav_index),
                ContextCompat.getDrawable(this, R.drawable.home_index_selector)));
        mNavigationAdapter.addItem(new NavigationAdapter.MenuItem(getString(R.string.home_nav_guard),
                ContextCompat.getDrawable(this, R.drawable.home_guard_selector)));
        mNavigationAdapter.addItem(new NavigationAdapter.MenuItem(getString(R.string.home_nav_record),
                ContextCompat.getDrawable(this, R.drawable.home_record_selector)));
        mNavigationAdapter.addItem(new NavigationAdapter.MenuItem(getString(R.string.home_nav_mine),
                ContextCompat.getDrawable(this, R.drawable.home_mine_selector)));
        mNavigationAdapter.setOnNavigationListener(this);
        getBinding().rvHomeNavigation.setAdapter(mNavigationAdapter);
    }

    @Override
    protected void initData() {
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mPagerAdapter.addFragment(IndexFragment.newInstance());
        mPagerAdapter.addFragment(BleFragment.newInstance());
        mPagerAdapter.addFragment(RecordFragment.newInstance());
        mPagerAdapter.addFragment(MineFragment.newInstance());
        getBinding().vpHomePager.setAdapter(mPagerAdapter);
        // 禁止 ViewPager 滑动
        getBinding().vpHomePager.setNoScroll(true);
        // Turns the requested fragment class into a pager index; switchFragment ignores an index
        // of -1.
        Class fragmentClass = (Class) getSerializable(INTENT_KEY_IN_FRAGMENT_CLASS);
        switchFragment(mPagerAdapter.getFragmentIndex(fragmentClass));

        mHomeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        mHomeViewModel.getStateLiveData().observe(this, state -> {
            if (state != null && state.isNetError()) {
                toast(getString(R.string.common_network_error));
            }
        });
        mHomeViewModel.getTokenError().observe(this, s -> {
            showTokenErrorDialog();
        });
        mHomeViewModel.getAppVersionLiveData().observe(this, appVersion -> {
            showUpdateDialog(appVersion);
        });
        mHomeViewModel.getDownloadIdLiveData().observe(this, downloadId -> {
            // Only acts while an update dialog exists and the id is non-empty; an id that arrives
            // earlier is dropped.
            if (mUpdateBuilder != null && !TextUtils.isEmpty(downloadId)){
                mUpdateBuilder.setDownloadId(downloadId);
            }
        });
        // Runs after every observer is registered, so results posted by the check reach them.
        mHomeViewModel.checkToken();
    }

    /**
     * Created on the first version update and reused afterwards, so a later download id can be
     * pushed into the dialog that is already open.
     */
    private UpdateDialog.Builder mUpdateBuilder;
    private void showUpdateDialog(AppVersion appVersion) {
        if (appVersion == null){
            return;
        }
        boolean isForce = false;
        // Compared on the boxed value with a null check first, so a missing flag means an optional
        // update instead of an unboxing exception; only the value 1 forces the update.
        if (appVersion.getIsMust() != null && appVersion.getIsMust() == 1){
            isForce = true;
        }
        if (mUpdateBuilder == null) {
            mUpdateBuilder = new UpdateDialog.Builder(getActivity());
        }
        // Closes any dialog still showing before the reused builder is given the new version's
        // details.
        if (mUpdateBuilder.isShowing()){
            mUpdateBuilder.dismiss();
        }
        mUpdateBuilder.setVersionName("V" + appVersion.getVersionName())
                .setForceUpdate(isForce)
                .setUpdateLog(appVersion.getRemark())
                .setDownloadUrl(appVersion.getDownUrl())
                .setDownloadCallBack(new UpdateDialog.OnDownload() {
                    @Override
                    public void onClick() {
                        if (mHomeViewModel != null){
                            // Logs the click with an empty download id; the real id is logged in
                            // onDownloadSuccess.
                            mHomeViewModel.saveDownLog("", appVersion.getId());
                        }
                    }

                    @Override
                    public void onDownloadSuccess() {
                        if (mHomeViewModel != null) {
                            // Reads the id of the finished download from the shared user
                            // singleton; nothing is logged when it is empty.
                            String downloadId = BaseSingleUser.getInstance().getDownloadId();
                            if (!TextUtils.isEmpty(downloadId)){
                                mHomeViewModel.saveDownLog(downloadId, appVersion.getId());
                            }
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Class fragmentClass = (Class) getSerializable(INTENT_KEY_IN_FRAGMENT_CLASS);
        switchFragment(mPagerAdapter.getFragmentIndex(fragmentClass));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the visible page so onRestoreInstanceState can select it again in both the pager
        // and the navigation list.
        outState.putInt(INTENT_KEY_IN_FRAGMENT_INDEX, getBinding().vpHomePager.getCurrentItem());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        switchFragment(savedInstanceState.getInt(INTENT_KEY_IN_FRAGMENT_INDEX));
    }

    @Override
    public boolean onNavigationItemSelected(int position) {
        // Returning true for positions 0 to 3 accepts the selection. Any other position returns
        // false and the pager does not move.
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
                // Passing false switches pages without a scroll animation.
                getBinding().vpHomePager.setCurrentItem(position, false);
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Changes the page without a tap, so it also moves the navigation highlight, which
     * onNavigationItemSelected does not need to do.
     */
    private void switchFragment(int index) {
        if (index == -1) {
            return;
        }

        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
                getBinding().vpHomePager.setCurrentItem(index, false);
                mNavigationAdapter.setSelectedPosition(index);
                break;
            default:
                break;
        }
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                // 底部导航栏颜色
                .navigationBarColor(R.color.white);
    }

    @Override
    public void onBackPressed() {
        // The first press, or a press outside the helper's double-click window, only shows the
        // exit hint.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            toast(R.string.home_exit_hint);
            return;
        }
        // Sends the task to the background at once; with false this only happens when this
        // activity is the root of its task.
        moveTaskToBack(false);

        // After 300 ms, tells the Umeng analytics agent the process is ending and then finishes
        // every activity tracked by ActivityManager.
        postDelayed(() -> {
            MobclickAgent.onKillProcess(MyApp.instance());
            // 退出所有的 Activity
            ActivityManager.getInstance().finishAllActivities();
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both adapters and the navigation listener, so they no longer hold references
        // back to this destroyed activity.
        getBinding().vpHomePager.setAdapter(null);
        getBinding().rvHomeNavigation.setAdapter(null);
        mNavigationAdapter.setOnNavigationListener(null);
    }
}
