/*
 * Lays out a home list of strings by fixed position: positions 0 and 2 are section titles,
 * position 1 is a grid, and every later position is a plain item row. getItemViewType maps a
 * position to a type, onCreateViewHolder picks the holder class from that type, and
 * TitleViewHolder uses the position again to choose its text.
 */
package com.ellazo.woman.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ellazo.base.BaseAdapter;
import com.ellazo.woman.R;
import com.ellazo.woman.app.AppAdapter;

public class IndexAdapter extends AppAdapter<String> {

    public IndexAdapter(@NonNull Context context) {
        super(context);
    }

    public static int TYPE_TITLE = 0;
    public static int TYPE_GRID = 1;
    public static int TYPE_ITEM = 2;

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_TITLE or TYPE_GRID falls through to an item holder.
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder();
        } else if (viewType == TYPE_GRID) {
            return new GridViewHolder();
        } else {
            return new ItemViewHolder();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A list with fewer than four entries has no item rows; for example, three entries give
        // title, grid, title.
        if (position == 0) {
            return TYPE_TITLE;
        } else if (position == 1) {
            return TYPE_GRID;
        } else if (position == 2) {
            return TYPE_TITLE;
        } else {
            return TYPE_ITEM;
        }
    }

    private final class ItemViewHolder extends AppAdapter<?>.ViewHolder {

        public ItemViewHolder() {
            super(R.layout.adapter_home_item);
        }

        @Override
        public void onBindView(int position) {

        }
    }


    private final class GridViewHolder extends AppAdapter<?>.ViewHolder {

        public GridViewHolder() {
            super(R.layout.adapter_home_grid);
        }

        @Override
        public void onBindView(int position) {

        }
    }

    private final class TitleViewHolder extends AppAdapter<?>.ViewHolder {
        private final TextView mTvAdapterTitle;
        private final View mViewSpace;

        public TitleViewHolder() {
            super(R.layout.adapter_home_title);
            mTvAdapterTitle = findViewById(R.id.tv_adapter_title);
            mViewSpace = findViewById(R.id.view_space);
        }

        @Override
        public void onBindView(int position) {
            // Position 0 is the first title, shown without the spacer above it. Any other title
            // position, which getItemViewType limits to 2, shows the spacer and the article
            // heading.
            if (position == 0) {
                mViewSpace.setVisibility(View.GONE);
                mTvAdapterTitle.setText(getString(R.string.home_mom));
            } else {
                mViewSpace.setVisibility(View.VISIBLE);
                mTvAdapterTitle.setText(getString(R.string.home_article));
            }
        }
    }
}
