/*
 * Provides an ArrayAdapter for spinners whose drop-down shows the selected entry in dark bold text
 * and every other entry in grey. Two factories build it from a string list or a text-array
 * resource.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class SpinnerAdapter<T> extends ArrayAdapter<T> {

    /**
     * Defaults to 0, so the first entry is highlighted until a position is set.
     */
    private int selectedPostion;

    public void setSelectedPostion(int selectedPostion) {
        this.selectedPostion = selectedPostion;
    }

    public SpinnerAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // The item layout's root must be a TextView, or this cast throws.
        TextView textView = (TextView) view;
        if (selectedPostion == position) {
            textView.setTextColor(0xff373741);
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.setTextColor(0xff6d6d6d);
            textView.getPaint().setFakeBoldText(false);
        }
        return view;
    }

    /**
     * Copies the strings into a CharSequence array so that the factory returns the same type as
     * createFromResource.
     */
    public static SpinnerAdapter<CharSequence> createFromList(Context context, List<String> list, int resource) {
        CharSequence[] cs = new CharSequence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            cs[i] = list.get(i);
        }
        return new SpinnerAdapter<>(context, resource, cs);
    }

    public static SpinnerAdapter<CharSequence> createFromResource(Context context, int textArrayResId, int resource) {
        CharSequence[] cs = context.getResources().getTextArray(textArrayResId);
        return new SpinnerAdapter<>(context, resource, cs);
    }
}
