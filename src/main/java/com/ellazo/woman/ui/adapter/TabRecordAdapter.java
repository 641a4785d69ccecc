/*
 * Tab strip of the record page: each tab is a title over an underline, and the selected one is
 * coloured and underlined. Taps come back to the adapter itself, which passes them with the
 * RecyclerView to OnTabListener. Only a true answer moves mSelectedPosition through
 * setSelectedPosition, which outside callers may also use.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;

/**
 *    desc   : 记录页的标签栏（已上传 / 未上传）
 */
public final class TabRecordAdapter extends AppAdapter<String> implements BaseAdapter.OnItemClickListener {

    /** 当前选中条目位置 */
    private int mSelectedPosition = 0;

    /** 标签点击监听 */
    private OnTabListener mListener;

    public TabRecordAdapter(Context context) {
        super(context);
        setOnItemClickListener(this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    @Override
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // The tabs are added after the adapter is set, so the strip has a fixed two columns.
        return new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
    }

    public void setSelectedPosition(int position) {
        // Selecting the position already selected returns early, so no rebind happens.
        if (mSelectedPosition == position) {
            return;
        }
        mSelectedPosition = position;
        // All tabs are rebound so the old one loses its colour and underline.
        notifyDataSetChanged();
    }

    public void setOnTabListener(OnTabListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Tapping the selected tab again asks the listener too; the pager stays where it is.
        if (mListener != null && mListener.onTabSelected(recyclerView, position)) {
            setSelectedPosition(position);
        }
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final TextView mTitleView;
        private final View mLineView;

        private ViewHolder() {
            super(R.layout.tab_record);
            mTitleView = findViewById(R.id.tv_tab_sliding_title);
            mLineView = findViewById(R.id.v_tab_sliding_line);
        }

        @Override
        public void onBindView(int position) {
            mTitleView.setText(getItem(position));
            // For each bound tab, one comparison decides both its text colour and its underline.
            boolean selected = mSelectedPosition == position;
            mTitleView.setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.color_F453B0 : R.color.first_text));
            // INVISIBLE, not GONE, keeps the line's space, so selected and unselected tabs stay
            // the same height.
            mLineView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Gets the strip's RecyclerView along with the tapped position.
     */
    public interface OnTabListener {

        /**
         * @return true if the tab is taken, so the strip marks it selected
         */
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }
}
