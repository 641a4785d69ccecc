/*
 * A ListView adapter that shows one text row per string in a list of Bluetooth entries. Inflated
 * rows are reused through a holder kept in each view's tag.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ellazo.woman.R;

import java.util.ArrayList;

public class BLAdapter extends BaseAdapter {

    /**
     * The second constructor replaces this list with the caller's list, which may be null.
     * getCount then reports 0, so getItem and getView are not asked for rows.
     */
    private ArrayList<String> bluetoothsList = new ArrayList<>();

    public LayoutInflater inflater = null;

    public BLAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public BLAdapter(Context context, ArrayList<String> bluetoothsList) {
        this(context);
        this.bluetoothsList = bluetoothsList;
    }

    @Override
    public int getCount() {
        return bluetoothsList == null ? 0 : bluetoothsList.size();
    }

    @Override
    public Object getItem(int position) {
        return bluetoothsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated against the parent for its layout params but not attached, because the
            // ListView adds the returned row itself.
            convertView = inflater.inflate(R.layout.blue_lv_item, parent, false);

            holder.bluetoothListTv = (TextView) convertView.findViewById(R.id.bluetooth_list_text);

            // Keeping the holder in the tag lets a recycled row skip findViewById. The else branch
            // reads the holder back from that tag.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bluetoothListTv.setText(bluetoothsList.get(position));
        return convertView;
    }

    public class ViewHolder {
        private TextView bluetoothListTv;

    }
}
