package com.ellazo.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The view rules that screens rest on: list headers/footers, and hiding empty dialog buttons. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void wrapRecyclerViewShowsHeadersThenItemsThenFooters() {
        WrapRecyclerView list = new WrapRecyclerView(mContext);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        TextView header = list.addHeaderView(android.R.layout.simple_list_item_1);
        Items items = new Items();
        list.setAdapter(items);
        View footer = list.addFooterView(android.R.layout.simple_list_item_1);
        layout(list);

        assertEquals(5, list.getAdapter().getItemCount());
        assertSame(header, list.getChildAt(0));
        assertEquals("item 0", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals(Items.TYPE, items.createdType);
        assertEquals(2, list.getChildViewHolder(list.getChildAt(3)).getBindingAdapterPosition());
        assertSame(footer, list.getChildAt(4));

        // The adapter's own notifications reach the list; the footer stays last.
        items.count = 4;
        items.notifyItemInserted(3);
        layout(list);
        assertEquals("item 3", ((TextView) list.getChildAt(4)).getText().toString());
        assertSame(footer, list.getChildAt(5));

        // As the order screens clear their headers and footers before a refresh.
        for (View view : list.getHeaderViews()) {
            list.removeHeaderView(view);
        }
        for (View view : list.getFooterViews()) {
            list.removeFooterView(view);
        }
        layout(list);
        assertEquals(0, list.getHeaderViewsCount() + list.getFooterViewsCount());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("item 0", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void smartTextViewIsGoneWhileItsTextIsEmpty() {
        SmartTextView view = new SmartTextView(mContext);
        assertEquals(View.GONE, view.getVisibility());
        view.setText("取消");
        assertEquals(View.VISIBLE, view.getVisibility());
        view.setText(null);
        assertEquals(View.GONE, view.getVisibility());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static final class Items extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        static final int TYPE = 7;
        int count = 3;
        int createdType = -1;

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            createdType = viewType;
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("item " + position);
        }
    }
}
