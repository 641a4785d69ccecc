/*
 * Lists recent BLE devices in a RecyclerView, one text row each, showing the device name or the
 * MAC address when the name is null or empty.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;
import com.ellazo.woman.net.bean.response.BleBean;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 *    desc   : 设备
 */
public class DeviceAdapter extends AppAdapter<BleBean> {

    public DeviceAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private ShapeLinearLayout mSllRecent = (ShapeLinearLayout) findViewById(R.id.sll_recent);

        private TextView mTvRecentBle = (TextView) findViewById(R.id.tv_recent_ble);


        private ViewHolder() {
            super(R.layout.adapter_device);
        }

        @Override
        public void onBindView(int position) {
            BleBean item = getItem(position);
            if(item != null){
                mTvRecentBle.setText(item.getName());
                // The name is set first and replaced by the MAC address only when it is null or
                // empty, so a device with any name never shows its address.
                if(TextUtils.isEmpty(item.getName())){
                    mTvRecentBle.setText(item.getMacAddr());
                }
            }
        }
    }
}
