/*
 * Date picker dialog built from three PickerAdapter lists: years from startYear to endYear, months
 * 1 to 12, and the days of the chosen month. A tap selects a row in its list. A year or month tap
 * also rebuilds the day list to that month's length and keeps the day position when it still fits.
 * Positions, not values, are stored: the year is mStartYear plus its position, and month and day
 * are position plus one, which onClick converts before calling onSelected.
 */
package com.ellazo.woman.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.base.BaseDialog;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks a date from three lists (year, month, day), today's date chosen at the start.
 */
public final class DateDialog {

    public interface OnListener {
        void onSelected(BaseDialog dialog, int year, int month, int day);

        /**
         * With no override, cancel only closes the dialog.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final int mStartYear;
        private final PickerAdapter mYearAdapter;
        private final PickerAdapter mMonthAdapter;
        private final PickerAdapter mDayAdapter;
        private OnListener mListener;

        public Builder(Context context, int startYear, int endYear) {
            super(context);
            setCustomView(R.layout.dialog_date);
            mStartYear = startYear;
            mYearAdapter = new PickerAdapter(context, R.string.common_year);
            mMonthAdapter = new PickerAdapter(context, R.string.common_month);
            mDayAdapter = new PickerAdapter(context, R.string.common_day);
            // If endYear is below startYear, the year list is empty.
            mYearAdapter.setRange(startYear, endYear);
            mMonthAdapter.setRange(1, 12);
            bindList(R.id.rv_date_year, mYearAdapter);
            bindList(R.id.rv_date_month, mMonthAdapter);
            bindList(R.id.rv_date_day, mDayAdapter);

            Calendar today = Calendar.getInstance();
            // The position is the current year minus startYear. If today falls outside the range,
            // select clamps it to the first or last year.
            mYearAdapter.select(today.get(Calendar.YEAR) - startYear);
            // Calendar.MONTH is zero-based, so it is already the list position.
            mMonthAdapter.select(today.get(Calendar.MONTH));
            // The days must be built before the day is selected; on the still empty list, select
            // would clamp every position to 0.
            refreshDays();
            // DAY_OF_MONTH starts at 1, so one is subtracted to get the position.
            mDayAdapter.select(today.get(Calendar.DAY_OF_MONTH) - 1);
            // Each list opens at its chosen entry.
            ((RecyclerView) findViewById(R.id.rv_date_year)).scrollToPosition(mYearAdapter.getSelected());
            ((RecyclerView) findViewById(R.id.rv_date_month)).scrollToPosition(mMonthAdapter.getSelected());
            ((RecyclerView) findViewById(R.id.rv_date_day)).scrollToPosition(mDayAdapter.getSelected());
        }

        private void bindList(int id, PickerAdapter adapter) {
            RecyclerView list = findViewById(id);
            list.setAdapter(adapter);
            adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
                // The tapped row becomes selected, and select rebinds every row so the colours
                // repaint.
                adapter.select(position);
                // A day tap cannot change the month's length, so only year and month taps rebuild
                // the days.
                if (adapter != mDayAdapter) {
                    refreshDays();
                }
            });
        }

        /** The day list follows the chosen year and month. */
        private void refreshDays() {
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time fields, so only the year, month and day set next
            // decide the month.
            calendar.clear();
            calendar.set(mStartYear + mYearAdapter.getSelected(), mMonthAdapter.getSelected(), 1);
            // February gives 29 in a leap year and 28 otherwise; April gives 30.
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The old day is kept when it fits. Day 31 (position 30) moving to a 30-day month
            // becomes position 29, day 30.
            int day = Math.min(mDayAdapter.getSelected(), days - 1);
            mDayAdapter.setRange(1, days);
            mDayAdapter.select(day);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_ui_confirm) {
                // The dialog closes first, then the selection is reported as values, not
                // positions.
                autoDismiss();
                if (mListener != null) {
                    // Year position 3 gives mStartYear + 3, and month position 0 gives month 1.
                    mListener.onSelected(getDialog(), mStartYear + mYearAdapter.getSelected(),
                            mMonthAdapter.getSelected() + 1, mDayAdapter.getSelected() + 1);
                }
            } else if (id == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    private static final class PickerAdapter extends AppAdapter<Integer> {

        private final String mUnit;
        private int mSelected;

        private PickerAdapter(Context context, int unit) {
            super(context);
            mUnit = context.getString(unit);
        }

        /**
         * setData replaces the old values, and the selected position is left as it was. If to is
         * below from, the list is empty.
         */
        void setRange(int from, int to) {
            List<Integer> values = new ArrayList<>();
            for (int i = from; i <= to; i++) {
                values.add(i);
            }
            setData(values);
        }

        void select(int position) {
            // The position is clamped into the list: with 28 days, position 30 becomes 27. On an
            // empty list, getCount() - 1 is -1, and max makes it 0.
            mSelected = Math.max(0, Math.min(position, getCount() - 1));
            notifyDataSetChanged();
        }

        int getSelected() {
            return mSelected;
        }

        @NonNull
        @Override
        public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final TextView mNameView;

            private ViewHolder() {
                super(R.layout.picker_item);
                mNameView = findViewById(R.id.tv_picker_name);
            }

            @Override
            public void onBindView(int position) {
                // Each row is its value followed by a space and the unit string.
                mNameView.setText(getItem(position) + " " + mUnit);
                // The selected row is black and every other row is grey.
                mNameView.setTextColor(position == mSelected ? Color.BLACK : Color.GRAY);
            }
        }
    }
}
