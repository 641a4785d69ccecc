/*
 * A list header that combines an image banner with eight shortcut tiles and relays their clicks to
 * listeners set from outside. The constructor registers the view itself as the listener on the
 * banner and on each tile. Each event is forwarded to whichever external listener is set when the
 * click happens, so the setters can run before or after the view is shown. Callers tell tiles
 * apart by the clicked view, for example by its id.
 */
package com.ellazo.woman.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.adapter.ImageAdapter;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class IndexHeaderView extends FrameLayout implements View.OnClickListener, OnBannerListener {
    /**
     * Both external listeners stay null until their setters run, and clicks that arrive before
     * that are dropped.
     */
    private OnBannerListener mOnBannerListener;
    private OnClickListener mOnClickListener;

    private Banner mBannerIndex;
    private ShapeLinearLayout mSllMove;
    private ShapeLinearLayout mSllSugar;
    private ShapeLinearLayout mSllWeight;
    private ShapeLinearLayout mSllPressure;
    private ShapeLinearLayout mSllOxygen;
    private ShapeLinearLayout mSllBag;
    private ShapeLinearLayout mSllTime;
    private ShapeLinearLayout mSllTemp;


    public IndexHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public IndexHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root adds the header layout as a child, so every id looked
        // up below must exist in that layout.
        inflate(context, R.layout.view_index_header, this);
        mBannerIndex = findViewById(R.id.banner_index);
        mSllMove = findViewById(R.id.sll_move);
        mSllSugar = findViewById(R.id.sll_sugar);
        mSllWeight = findViewById(R.id.sll_weight);
        mSllPressure = findViewById(R.id.sll_pressure);
        mSllOxygen = findViewById(R.id.sll_oxygen);
        mSllBag = findViewById(R.id.sll_bag);
        mSllTime = findViewById(R.id.sll_time);
        mSllTemp = findViewById(R.id.sll_temp);
        mBannerIndex.setOnBannerListener(this);
        mSllMove.setOnClickListener(this);
        mSllSugar.setOnClickListener(this);
        mSllWeight.setOnClickListener(this);
        mSllPressure.setOnClickListener(this);
        mSllOxygen.setOnClickListener(this);
        mSllBag.setOnClickListener(this);
        mSllTime.setOnClickListener(this);
        mSllTemp.setOnClickListener(this);

        // The banner is given a list holding one local drawable resource id, and the indicator is
        // set in the same call chain as the adapter.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.nav_banner);
        mBannerIndex.setAdapter(new ImageAdapter(list)).setIndicator(new CircleIndicator(getContext()));
    }


    @Override
    public void onClick(View v) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
    }


    /**
     * Passes the banner's data and position on unchanged.
     */
    @Override
    public void OnBannerClick(Object data, int position) {
        if (mOnBannerListener != null) {
            mOnBannerListener.OnBannerClick(data, position);
        }
    }

    public void setBannerClick(OnBannerListener mOnBannerListener) {
        this.mOnBannerListener = mOnBannerListener;
    }

    public void setOnClick(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
}
