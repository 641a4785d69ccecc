/*
 * Subclasses name a layout for each view type, and each row is inflated into a CommonHolder. The
 * holder caches child views found by id for later binds.
 */
package com.ellazo.woman.base;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items; each view type inflates the layout that
 * getItemLayoutId names into a CommonHolder.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.CommonHolder> {

    private final List<T> mData = new ArrayList<>();

    @LayoutRes
    public abstract int getItemLayoutId(int viewType);

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attach set to false, so the parent's layout params apply but RecyclerView
        // adds the view itself.
        return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        // Position must lie within 0 to count minus 1; the list throws otherwise.
        return mData.get(position);
    }

    /** Adds the items after those already shown; null adds nothing. */
    public void appendData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // With 3 items shown and 2 appended, positions 3 and 4 are announced as inserted and
        // earlier rows are left untouched.
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public static class CommonHolder extends RecyclerView.ViewHolder {

        /**
         * Maps a view id to its child view; the holder keeps the same item view, so a view found
         * once stays valid.
         */
        private final SparseArray<View> mViews = new SparseArray<>();

        public CommonHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(@IdRes int id) {
            View view = mViews.get(id);
            // A miss searches the item view once; an id that is not in the layout stores null and
            // is searched again on each call.
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }

        public Context getContext() {
            return itemView.getContext();
        }

        public Resources getResource() {
            return itemView.getResources();
        }

        public void setText(@IdRes int id, CharSequence text) {
            // The id must name a TextView or a subclass of it.
            this.<TextView>getView(id).setText(text);
        }
    }
}
