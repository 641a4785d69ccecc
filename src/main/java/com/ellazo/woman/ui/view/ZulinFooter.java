/*
 * Fills a lease footer with an order number, a creation time, a salesman's name and phone, a
 * hospital name, an address and an optional device number. The constructor inflates the layout and
 * caches nine child views. setData and setQuitData write the same fields, from a
 * LeaseDetailResponse or a QuitLeaseDetailResponse, and setOnPhoneClick attaches a click handler
 * to the phone container.
 */
package com.ellazo.woman.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ellazo.woman.R;
import com.ellazo.woman.net.bean.response.LeaseDetailResponse;
import com.ellazo.woman.net.bean.response.QuitLeaseDetailResponse;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * 底部
 *
 */
public class ZulinFooter extends LinearLayout {

    private TextView mTvLeaseNo;
    private TextView mTvCreateTime;
    private TextView mTvRName;
    private ShapeLinearLayout mSflPhone;
    private TextView mTvPhone;
    private TextView mTvRHospital;
    private TextView mTvRAddress;
    /**
     * Device row, made visible only when a device number is present.
     */
    private LinearLayoutCompat mLlDeviceContainer;
    private TextView mTvDevice;


    public ZulinFooter(@NonNull Context context) {
        this(context, null);
    }

    public ZulinFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZulinFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_zulin_footer, this);

        mTvLeaseNo = findViewById(R.id.tv_lease_no);
        mTvCreateTime = findViewById(R.id.tv_create_time);
        mTvRName = findViewById(R.id.tv_r_name);
        mSflPhone = findViewById(R.id.sfl_phone);
        mTvPhone = findViewById(R.id.tv_phone);
        mTvRHospital = findViewById(R.id.tv_r_hospital);
        mTvRAddress = findViewById(R.id.tv_r_address);
        mLlDeviceContainer = findViewById(R.id.ll_device_container);
        mTvDevice = findViewById(R.id.tv_device);
    }

    /**
     * Each getter result goes straight into its view, so data must be non-null.
     */
    public void setData(LeaseDetailResponse data) {
        mTvLeaseNo.setText(data.getLeaseNo());
        mTvCreateTime.setText(data.getCreateTime());
        mTvRName.setText(data.getSalesmanName());

        mTvPhone.setText(data.getSalesmanTel());

        mTvRHospital.setText(data.getHisName());
        mTvRAddress.setText(data.getAddress());
        // The container is only ever set to VISIBLE in this class, never hidden, so a later call
        // with an empty device number leaves a row that was already shown, with its old text.
        if (!TextUtils.isEmpty(data.getDevNo())) {
            mLlDeviceContainer.setVisibility(VISIBLE);
            mTvDevice.setText(data.getDevNo());
        }
    }


    /**
     * Same field-by-field mapping as setData, read from the quit-lease response instead.
     */
    public void setQuitData(QuitLeaseDetailResponse data) {
        mTvLeaseNo.setText(data.getLeaseNo());
        mTvCreateTime.setText(data.getCreateTime());
        mTvRName.setText(data.getSalesmanName());

        mTvPhone.setText(data.getSalesmanTel());

        mTvRHospital.setText(data.getHisName());
        mTvRAddress.setText(data.getAddress());
        if (!TextUtils.isEmpty(data.getDevNo())) {
            mLlDeviceContainer.setVisibility(VISIBLE);
            mTvDevice.setText(data.getDevNo());
        }
    }

    /**
     * The listener is attached to the sfl_phone container, not to mTvPhone, so the container's
     * area is the tap target.
     */
    public void setOnPhoneClick(View.OnClickListener listener) {
        mSflPhone.setOnClickListener(listener);
    }
}
