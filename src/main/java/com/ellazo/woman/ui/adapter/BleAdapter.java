/*
 * A RecyclerView list of BLE devices, one row each, showing the device name or the MAC address
 * when the name is missing.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;
import com.ellazo.woman.net.bean.response.BleBean;

public class BleAdapter extends AppAdapter<BleBean> {

    public BleAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private AppCompatTextView mTvName = (AppCompatTextView) findViewById(R.id.tv_name);

        private ViewHolder() {
            super(R.layout.adapter_ble);
        }

        @Override
        public void onBindView(int position) {
            BleBean item = getItem(position);
            if(item != null){
                mTvName.setText(item.getName());
                // TextUtils.isEmpty treats null as empty, so a nameless device first gets an empty
                // or null name and then has it overwritten with its MAC address.
                if(TextUtils.isEmpty(item.getName())){
                    mTvName.setText(item.getMacAddr());
                }
            }
        }
    }
}
