/*
 * Shows a paged list of monitoring records fetched through MainHttp.fhrRecordPage and appended to
 * ReclFhrRecordAdapter. The first page is requested in onCreate. Each success response overwrites
 * current and pageNum, and those two fields decide whether clicking an item requests one more
 * page. A waiting dialog covers every request until either callback dismisses it. The bottom bar
 * buttons open other screens and finish this one.
 */
package com.ellazo.woman.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ellazo.woman.base.BaseActivity;
import com.ellazo.woman.databinding.ActivityRecordBinding;
import com.ellazo.woman.net.bean.response.MonitorPageResponse2;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.net.http.ResultCallBack;
import com.ellazo.woman.ui.adapter.ReclFhrRecordAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class RecordActivity extends BaseActivity {
    private static final String TAG = RecordActivity.class.getCanonicalName();
    ActivityRecordBinding binding;
    private ReclFhrRecordAdapter reclFhrRecordAdapter;
    private List<MonitorPageResponse2.ListResponse> data;
    /**
     * Filled from each response and compared with current to decide whether more pages exist;
     * while it is 0, no extra page is requested.
     */
    private int pageNum = 0;// 总页数
    /**
     * Page requested next; starts at 1 and is replaced by the server's value after each success.
     */
    private int current = 1;//当前页码
    private int limit = 5;//每页条数
    private Boolean tab1 = true;
    private Boolean tab2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setBarOnClick();
        initRecyclerView();
        setTabClick();
        // Requests the first page with the initial current and limit.
        getRecord(String.valueOf(current), String.valueOf(limit));
    }

    private void setBarOnClick() {
        //首页
        binding.imgBtnIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each bottom-bar button starts its screen and finishes this activity rather than
                // keeping it on the back stack.
                startActivity(new Intent(mActivity, HomeActivity.class));
                finish();
            }
        });
        //蓝牙设备连接
        binding.imgBtnBle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, BleConnectActivity.class));
                finish();
            }
        });
        //个人中心
        binding.imgBtnUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, MyInfoActivity.class));
                finish();
            }
        });
    }

    private void initRecyclerView() {
        //围产期巡检记录
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.reclFhrDataList.setLayoutManager(layoutManager);
        //设置adapter
        reclFhrRecordAdapter = new ReclFhrRecordAdapter(this);
        binding.reclFhrDataList.setAdapter(reclFhrRecordAdapter);
        reclFhrRecordAdapter.setOnITEMClickListener(new ReclFhrRecordAdapter.OnItemClick() {
            @Override
            public void onItemClick(int i, LinearLayout linearLayout, View view) {
                // For example, with pageNum 3 and current 1, a click requests page 2; once current
                // reaches pageNum, clicks stop loading pages.
                if (pageNum > current) {
                    current++;
                    getRecord(String.valueOf(current), String.valueOf(limit));
                }
                // The clicked view is removed from the given layout whether or not another page
                // was requested.
                linearLayout.removeView(view);
            }
        });
    }

    private void getRecord(String current, String limit) {
        // Shown for every request and dismissed in both onSuccess and onFail.
        showWaitingDialog("数据加载中......", false);
        MainHttp.get().fhrRecordPage("", "", "", current, limit, new HttpCallback<MonitorPageResponse2>() {
            @Override
            public void onSuccess(MonitorPageResponse2 data) {
                dismissWaitingDialog();
                // A non-success code only dismisses the dialog and leaves the list and paging
                // fields unchanged.
                if (data.getCode() == ResultCallBack.CODE_SUCCESS) {
                    RecordActivity.this.current = data.getData().getCurrent();
                    RecordActivity.this.pageNum = data.getData().getPageNum();
                    RecordActivity.this.data = data.getData().getList();
                    // The append is posted to the UI thread, so it works on whichever thread the
                    // callback runs.
                    runOnUiThread(() -> reclFhrRecordAdapter.appendData(RecordActivity.this.data));
                }
            }

            @Override
            public void onFail(Exception e) {
                Log.e("获取记录失败:", "==========" + e);
                dismissWaitingDialog();
            }
        });
    }


    private void setTabClick() {
        binding.tabTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d(TAG, "tab点击====" + tab.getPosition());
                switch (tab.getPosition()) {
                    case 0:
                        // Tab 0 requests the current page again only when tab1 is false; tab 1
                        // only sets tab2.
                        if (!tab1) {
                            getRecord(String.valueOf(current), String.valueOf(limit));
                        }
                        break;
                    case 1:
                        tab2 = true;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void getRecord2(String current, String limit) {

    }
}
