/*
 * A ListView adapter for a list of Bluetooth strings, one text row each. Rows are inflated through
 * view binding, and the binding object is kept in the view's tag so recycled rows reuse it.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ellazo.woman.databinding.BlueSlvItemBinding;

import java.util.ArrayList;

public class BleLvAdapter extends BaseAdapter {

    private ArrayList<String> bluetoothsList = new ArrayList<>();

    public LayoutInflater inflater = null;

    private Context mContext;

    public BleLvAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * This constructor leaves inflater null. getView builds its inflater from mContext, so rows
     * still inflate with either constructor.
     */
    public BleLvAdapter(Context context, ArrayList<String> bluetoothsList) {
        this.mContext = context;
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
        // Either a new binding for a fresh row or the one stored in a recycled row's tag; both
        // paths end with bluetoothListText set for this position.
        BlueSlvItemBinding binding = null;
        if (convertView == null) {

            // Inflated without a parent, so the row root's XML layout params are not resolved
            // against the ListView.
            binding = BlueSlvItemBinding.inflate(LayoutInflater.from(mContext));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (BlueSlvItemBinding) convertView.getTag();
        }
        binding.bluetoothListText.setText(bluetoothsList.get(position));
        return convertView;
    }

    public class ViewHolder {
        private TextView bluetoothListTv;
    }
}
