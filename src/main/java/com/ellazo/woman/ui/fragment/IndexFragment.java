/*
 * Home screen that lists a header view and four rows, tints the title bar as the list scrolls, and
 * opens web pages when entries are tapped. initView creates the adapter, routes its child and item
 * clicks and the header's clicks and banner callbacks back to this fragment, then attaches the
 * adapter. initData fills that adapter, so it needs initView to have run first or mIndexAdapter is
 * null. Each tap handler picks an ApiUrl by view id or view type and passes it to
 * WebActivity.start; banner carousel clicks are only logged.
 */
package com.ellazo.woman.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.woman.R;
import com.ellazo.woman.app.TitleBarFragment;
import com.ellazo.woman.databinding.FragmentIndexBinding;
import com.ellazo.woman.net.ApiUrl;
import com.ellazo.woman.ui.activity.HomeActivity;
import com.ellazo.woman.ui.activity.WebActivity;
import com.ellazo.woman.ui.adapter.IndexAdapter;
import com.ellazo.woman.ui.view.IndexHeaderView;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class IndexFragment extends TitleBarFragment<HomeActivity, FragmentIndexBinding> implements BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener, OnBannerListener {


    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    private IndexAdapter mIndexAdapter;

    // Accumulated vertical scroll offset of the list, used to tint the title bar
    private int totalScroll = 0;

    @Override
    protected FragmentIndexBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentIndexBinding.inflate(inflater, parent, false);
    }


    @Override
    protected void initView() {
        // Offsets the title bar by the status bar height so the list can draw under an immersive
        // status bar.
        ImmersionBar.setTitleBar(getAttachActivity(), getBinding().titleIndex);

        mIndexAdapter = new IndexAdapter(getAttachActivity());

        // The four banner ids are views inside adapter rows; taps on them reach onChildClick,
        // while a tap elsewhere on a row reaches onItemClick.
        mIndexAdapter.setOnChildClickListener(R.id.iv_banner1, this);
        mIndexAdapter.setOnChildClickListener(R.id.iv_banner2, this);
        mIndexAdapter.setOnChildClickListener(R.id.iv_banner3, this);
        mIndexAdapter.setOnChildClickListener(R.id.iv_banner4, this);
        mIndexAdapter.setOnItemClickListener(this);

        // The header's entries report to onClick, and its carousel reports to OnBannerClick.
        IndexHeaderView headerView = getBinding().rvIndex.addHeaderView(R.layout.layout_index_header);
        headerView.setOnClick(this);
        headerView.setBannerClick(this);

        getBinding().rvIndex.setAdapter(mIndexAdapter);

        getBinding().rvIndex.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Timber.d("onScrollStateChanged: %s ", newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so this keeps
                // the net offset from the top; 120 down then 50 up leaves 70.
                totalScroll = totalScroll + dy;
                if (getTitleBar() != null) {
                    // The color change runs later on the UI thread and reads the title bar's
                    // measured height at that moment.
                    getTitleBar().post(new Runnable() {
                        @Override
                        public void run() {
                            int titleHeight = getTitleBar().getMeasuredHeight();
                            // With a title bar 144 px tall, a totalScroll of 150 gives the
                            // color_F453B0 background and 70 gives transparent, so the bar turns
                            // solid once the list has scrolled past its height.
                            if (totalScroll >= titleHeight) {
                                getTitleBar().setBackgroundColor(getResources().getColor(R.color.color_F453B0));
                            } else {
                                getTitleBar().setBackgroundColor(getResources().getColor(R.color.transparent));
                            }
                            Timber.d("onScrolled: %s ,totalScroll = %s", dy, totalScroll);
                        }
                    });
                }
            }
        });


    }

    @Override
    protected void initData() {
        List<String> list = new ArrayList<>();
        // Four blank strings give the adapter four rows; the strings carry no content.
        for (int i = 0; i < 4; i++) {
            list.add("");
        }
        mIndexAdapter.setData(list);
    }

    @Override
    public void onClick(View v) {
        // Each header entry id opens one ApiUrl page; any other id does nothing.
        int id = v.getId();
        if (id == R.id.sll_move) { //孕动
            WebActivity.start(getAttachActivity(), ApiUrl.JAUNDICE);
        } else if (id == R.id.sll_sugar) { //血糖
            WebActivity.start(getAttachActivity(), ApiUrl.BLOOD_GLUCOSE);
        } else if (id == R.id.sll_weight) { //体重
            WebActivity.start(getAttachActivity(), ApiUrl.WEIGHT);
        } else if (id == R.id.sll_pressure) { //血压
            WebActivity.start(getAttachActivity(), ApiUrl.BLOOD_PRESSURE);
        } else if (id == R.id.sll_oxygen) { //血氧
            WebActivity.start(getAttachActivity(), ApiUrl.BLOOD_OXYGEN);
        } else if (id == R.id.sll_bag) { //包
            WebActivity.start(getAttachActivity(), ApiUrl.MATERNITY);
        } else if (id == R.id.sll_time) {//产检
            WebActivity.start(getAttachActivity(), ApiUrl.ANTENATAL_CARE);
        } else if (id == R.id.sll_temp) {// 体温
            WebActivity.start(getAttachActivity(), ApiUrl.ANIMAL_HEAT);
        }
    }


    @Override
    public void onChildClick(@NonNull RecyclerView recyclerView, @NonNull View childView, int position) {
        // The position is not used; the banner id alone chooses the URL and the title passed on.
        int id = childView.getId();

        if (id == R.id.iv_banner1) {
            WebActivity.start(getAttachActivity(), ApiUrl.A_1, "产检须知", true);
        } else if (id == R.id.iv_banner2) {
            WebActivity.start(getAttachActivity(), ApiUrl.A_2, "孕期饮食", true);
        } else if (id == R.id.iv_banner3) {
            WebActivity.start(getAttachActivity(), ApiUrl.A_3, "有趣胎教", true);
        } else if (id == R.id.iv_banner4) {
            WebActivity.start(getAttachActivity(), ApiUrl.A_4, "临产准备", true);
        }
    }

    @Override
    public void onItemClick(@NonNull RecyclerView recyclerView, @NonNull View itemView, int position) {
        // Only rows of type TYPE_ITEM open a page, and every such row opens the same ApiUrl.A_5
        // article; rows of other types do nothing.
        int itemViewType = mIndexAdapter.getItemViewType(position);
        if (itemViewType == IndexAdapter.TYPE_ITEM) {
            WebActivity.start(getAttachActivity(), ApiUrl.A_5, "胎监检查什么，胎教有哪些注意事项？", true);
        }
    }


    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // Carousel taps only log the page position and open nothing.
        Timber.d("OnBannerClick: %s ", position);
    }
}
