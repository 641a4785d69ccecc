/*
 * Keeps its items in a private list and turns each change into the matching RecyclerView
 * notification. A last-page flag is stored for callers that load the list page by page.
 */
package com.ellazo.woman.app;

import android.content.Context;

import com.ellazo.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list-backed adapter that also remembers whether the last page of a paged list was loaded.
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    private final List<T> mDataSet = new ArrayList<>();
    private boolean mLastPage;

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public int getCount() {
        return mDataSet.size();
    }

    /** The item at this position, or null when there is none. */
    public T getItem(int position) {
        // Out of range gives null, e.g. for -1 or for size; a stored null item also returns null.
        if (position < 0 || position >= mDataSet.size()) {
            return null;
        }
        return mDataSet.get(position);
    }

    public List<T> getData() {
        // Returns the live list itself, so changes made through it skip the notifications.
        return mDataSet;
    }

    public void setData(List<T> data) {
        // Items are copied in, so later changes to the caller's list do not show here; null leaves
        // the adapter empty.
        mDataSet.clear();
        if (data != null) {
            mDataSet.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // With 10 items and 5 added, rows 10 to 14 are announced as inserted.
        int start = mDataSet.size();
        mDataSet.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void addItem(T item) {
        mDataSet.add(item);
        notifyItemInserted(mDataSet.size() - 1);
    }

    public void clearData() {
        mDataSet.clear();
        notifyDataSetChanged();
    }

    public boolean isLastPage() {
        return mLastPage;
    }

    public void setLastPage(boolean lastPage) {
        mLastPage = lastPage;
    }
}
