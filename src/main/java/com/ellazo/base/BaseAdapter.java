/*
 * Binds each row through its holder: onBindViewHolder calls the holder's final bind. bind sets the
 * holder as click listener on the item view when an item listener exists, and on each registered
 * child id it finds, then hands off to onBindView. Clicks come back to the holder's onClick, which
 * passes the clicked view and the holder's adapter position to the item or child listener. The
 * adapter remembers the RecyclerView it is attached to; holders inflate against it and report it
 * to listeners, so a holder created while the adapter is detached inflates with no parent.
 */
package com.ellazo.base;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose holders inflate their own layout and report item and child clicks
 * with (RecyclerView, View, position).
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView recyclerView, View childView, int position);
    }

    private final Context mContext;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mItemClickListener;
    /**
     * Keyed by child view id; a second listener for the same id replaces the first.
     */
    private SparseArray<OnChildClickListener> mChildClickListeners;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Only a RecyclerView with no layout manager gets the default; one set earlier is kept.
        if (recyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = generateDefaultLayoutManager(mContext);
            // A subclass may return null to leave the layout manager unset.
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // After detach, click callbacks receive a null RecyclerView.
        mRecyclerView = null;
    }

    /** The layout manager given to a RecyclerView that has none. */
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // LinearLayoutManager built from a context alone lays the rows out vertically.
        return new LinearLayoutManager(context);
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public String getString(@StringRes int id) {
        return mContext.getString(id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnChildClickListener(@IdRes int id, OnChildClickListener listener) {
        if (mChildClickListeners == null) {
            mChildClickListeners = new SparseArray<>();
        }
        mChildClickListeners.put(id, listener);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(@LayoutRes int id) {
            // The attached RecyclerView is the parent, so the item keeps its layout parameters.
            super(LayoutInflater.from(BaseAdapter.this.mContext).inflate(id, BaseAdapter.this.mRecyclerView, false));
        }

        public abstract void onBindView(int position);

        final void bind(int position) {
            // Listeners are attached at bind time, so a listener set after rows are bound reaches
            // those rows only when they are bound again.
            if (mItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
            if (mChildClickListeners != null) {
                for (int i = 0; i < mChildClickListeners.size(); i++) {
                    // Ids absent from this row's layout are skipped.
                    View child = findViewById(mChildClickListeners.keyAt(i));
                    if (child != null) {
                        child.setOnClickListener(this);
                    }
                }
            }
            // Subclass binding runs last, so it can replace a listener set above.
            onBindView(position);
        }

        public View getItemView() {
            return itemView;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION is returned while the item is being removed or is not yet laid out;
            // clicks in that state are dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The item view itself goes to the item listener; any other view is looked up by its
            // id among the child listeners.
            if (view == itemView) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(mRecyclerView, view, position);
                }
                return;
            }
            OnChildClickListener listener = mChildClickListeners == null ? null : mChildClickListeners.get(view.getId());
            if (listener != null) {
                listener.onChildClick(mRecyclerView, view, position);
            }
        }
    }
}
