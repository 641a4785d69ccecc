/*
 * Shows a list of arbitrary objects and lets the user tick rows. SelectAdapter keeps the ticked
 * rows in a map from position to entry: setSelect fills it up front, row taps change it through
 * toggle, and confirm hands a copy to the listener. In single mode, toggle empties the map before
 * adding, so a tap never leaves more than one row ticked. Every change redraws the list, so each
 * checkbox is rebound from the map.
 */
package com.ellazo.woman.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Picks one or several entries of a list; confirm hands over the chosen positions and entries.
 */
public final class SelectDialog {

    public interface OnListener<T> {
        void onSelected(BaseDialog dialog, HashMap<Integer, T> data);

        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final SelectAdapter mAdapter;
        /**
         * The type is raw because the builder is not generic. The listener's T is whatever element
         * type the caller passed to setList, and onClick passes the map through an unchecked call.
         */
        @SuppressWarnings("rawtypes")
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_select);
            mAdapter = new SelectAdapter(context);
            RecyclerView list = findViewById(R.id.rv_select_list);
            list.setAdapter(mAdapter);
            // Taps are handled by the whole row. The checkbox itself is made non-clickable in the
            // holder.
            mAdapter.setOnItemClickListener((recyclerView, itemView, position) -> mAdapter.toggle(position));
        }

        public Builder setList(Object... data) {
            List<Object> list = Arrays.asList(data);
            mAdapter.setData(list);
            return this;
        }

        public Builder setSingleSelect() {
            // Only toggle checks this flag; setSelect puts every position it is given. For
            // example, setSelect(0, 2) ticks both rows even in single mode.
            mAdapter.mSingle = true;
            return this;
        }

        public Builder setSelect(int... positions) {
            for (int position : positions) {
                // The entry is read at the time of the call, so setList must come first for the
                // map to hold the real entries.
                mAdapter.mSelected.put(position, mAdapter.getItem(position));
            }
            mAdapter.notifyDataSetChanged();
            return this;
        }

        @SuppressWarnings("rawtypes")
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_ui_confirm) {
                autoDismiss();
                if (mListener != null) {
                    // The listener gets a copy, so it can keep or change the map without touching
                    // the adapter's selection.
                    mListener.onSelected(getDialog(), new HashMap<>(mAdapter.mSelected));
                }
            } else if (id == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    private static final class SelectAdapter extends AppAdapter<Object> {

        private final HashMap<Integer, Object> mSelected = new HashMap<>();
        private boolean mSingle;

        private SelectAdapter(Context context) {
            super(context);
        }

        void toggle(int position) {
            // Example in single mode: with {1} selected, tapping 3 clears the map and leaves {3}.
            // Tapping 3 again removes it, leaving nothing selected.
            if (mSelected.containsKey(position)) {
                mSelected.remove(position);
            } else {
                if (mSingle) {
                    mSelected.clear();
                }
                mSelected.put(position, getItem(position));
            }
            // The whole list is refreshed because in single mode the previously ticked row changes
            // too.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final CompoundButton mCheckView;
            private final TextView mTextView;

            private ViewHolder() {
                super(R.layout.adapter_item_select);
                mCheckView = findViewById(R.id.tv_select_checkbox);
                // The row takes the tap, not the box.
                mCheckView.setClickable(false);
                mTextView = findViewById(R.id.tv_select_text);
            }

            @Override
            public void onBindView(int position) {
                mTextView.setText(String.valueOf(getItem(position)));
                // The box state comes only from the map, so a recycled row never keeps a stale
                // tick.
                mCheckView.setChecked(mSelected.containsKey(position));
            }
        }
    }
}
