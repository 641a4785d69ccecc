package com.ellazo.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header and footer views around its adapter's items. setAdapter shows
 * headers, then the adapter's items, then footers (an androidx ConcatAdapter), so the adapter's
 * own positions, view types and notifications stay its own.
 */
public class WrapRecyclerView extends RecyclerView {

    private final ViewListAdapter mHeaderAdapter = new ViewListAdapter();
    private final ViewListAdapter mFooterAdapter = new ViewListAdapter();

    public WrapRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter == null ? null : new ConcatAdapter(mHeaderAdapter, adapter, mFooterAdapter));
    }

    /** Inflates the layout with this view as parent and adds its root as the last header. */
    public <V extends View> V addHeaderView(@LayoutRes int id) {
        return addView(mHeaderAdapter, id);
    }

    public void removeHeaderView(View view) {
        mHeaderAdapter.remove(view);
    }

    public int getHeaderViewsCount() {
        return mHeaderAdapter.getItemCount();
    }

    /** A copy: callers remove headers while they walk it. */
    public List<View> getHeaderViews() {
        return new ArrayList<>(mHeaderAdapter.mViews);
    }

    /** Inflates the layout with this view as parent and adds its root as the last footer. */
    public <V extends View> V addFooterView(@LayoutRes int id) {
        return addView(mFooterAdapter, id);
    }

    public void removeFooterView(View view) {
        mFooterAdapter.remove(view);
    }

    public int getFooterViewsCount() {
        return mFooterAdapter.getItemCount();
    }

    /** A copy: callers remove footers while they walk it. */
    public List<View> getFooterViews() {
        return new ArrayList<>(mFooterAdapter.mViews);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V addView(ViewListAdapter adapter, @LayoutRes int id) {
        View view = LayoutInflater.from(getContext()).inflate(id, this, false);
        adapter.add(view);
        return (V) view;
    }

    /**
     * One item per view. Each view gets a view type of its own, so a holder only ever shows the
     * view it was made for.
     */
    private static final class ViewListAdapter extends Adapter<ViewHolder> {

        private final List<View> mViews = new ArrayList<>();
        private final List<Integer> mTypes = new ArrayList<>();
        private int mNextType;

        void add(View view) {
            mViews.add(view);
            mTypes.add(mNextType++);
            notifyItemInserted(mViews.size() - 1);
        }

        void remove(View view) {
            int index = mViews.indexOf(view);
            if (index < 0) {
                return;
            }
            mViews.remove(index);
            mTypes.remove(index);
            notifyItemRemoved(index);
        }

        @Override
        public int getItemCount() {
            return mViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mTypes.get(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(mViews.get(mTypes.indexOf(viewType))) {};
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }
    }
}
