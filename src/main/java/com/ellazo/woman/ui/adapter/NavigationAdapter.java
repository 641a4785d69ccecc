/*
 * Bottom navigation bar laid out as a grid with one column per MenuItem. Each cell shows an icon
 * and a title whose selected state marks mSelectedPosition. The adapter receives its own item
 * clicks. A tap on another cell asks OnNavigationListener, and only a true answer moves the
 * selection and rebinds all cells.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.base.BaseAdapter;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;

/**
 *    desc   : 底部导航栏
 */
public final class NavigationAdapter extends AppAdapter<NavigationAdapter.MenuItem>
        implements BaseAdapter.OnItemClickListener {

    /** 当前选中条目位置 */
    private int mSelectedPosition = 0;

    /** 导航栏点击监听 */
    private OnNavigationListener mListener;

    public NavigationAdapter(Context context) {
        super(context);
        // Registering itself as the click listener makes onItemClick the path from a tap to a
        // selection change.
        setOnItemClickListener(this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Math.max keeps an empty menu from asking for zero spans, which GridLayoutManager does not
     * accept.
     */
    @Override
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // One cell per menu item, side by side.
        return new GridLayoutManager(context, Math.max(getCount(), 1), RecyclerView.VERTICAL, false);
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // Every cell is rebound, so the old cell loses its highlight and the new one gains it. The
        // position is not range-checked.
        notifyDataSetChanged();
    }

    public void setOnNavigationListener(OnNavigationListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // A tap on the current cell does nothing and never reaches the listener.
        if (position == mSelectedPosition) {
            return;
        }
        // The listener decides whether the tap is taken; without one the selection stays.
        if (mListener != null && mListener.onNavigationItemSelected(position)) {
            setSelectedPosition(position);
        }
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final ImageView mIconView;
        private final TextView mTitleView;

        private ViewHolder() {
            super(R.layout.adapter_navigation_item);
            mIconView = findViewById(R.id.iv_home_navigation_icon);
            mTitleView = findViewById(R.id.tv_home_navigation_title);
        }

        @Override
        public void onBindView(int position) {
            MenuItem item = getItem(position);
            mIconView.setImageDrawable(item.getDrawable());
            mTitleView.setText(item.getText());
            // The icons are state selectors: the selected state picks the highlighted picture.
            mIconView.setSelected(mSelectedPosition == position);
            // The title is given the same selected state as the icon.
            mTitleView.setSelected(mSelectedPosition == position);
        }
    }

    /**
     * A cell's label and icon, fixed at construction.
     */
    public static class MenuItem {

        private final String mText;
        private final Drawable mDrawable;

        public MenuItem(String text, Drawable drawable) {
            mText = text;
            mDrawable = drawable;
        }

        public String getText() {
            return mText;
        }

        public Drawable getDrawable() {
            return mDrawable;
        }
    }

    /**
     * Asked on each tap of a cell that is not already selected.
     */
    public interface OnNavigationListener {

        /**
         * @return true if the position is taken, so the bar marks it selected
         */
        boolean onNavigationItemSelected(int position);
    }
}
