/*
 * Adds fixed spacing around the cells of a grid RecyclerView. It works out per cell which edges
 * get mSpace from the adapter position and the span count. Drawing is left to the RecyclerView,
 * and the layout manager must be a GridLayoutManager.
 */
package com.ellazo.woman.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public GridSpaceDecoration(int space) {
        mSpace = space;
    }


    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // During a removal this can be NO_POSITION (-1). Then (-1 + 1) % spanCount is 0 and -1 is
        // below spanCount, so such a view gets all four edges.
        int position = parent.getChildAdapterPosition(view);

        // The cast throws ClassCastException for any other layout manager.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        int spanCount = layoutManager.getSpanCount();

        //右侧间距
        if ((position + 1) % spanCount == 0) {
            outRect.right = mSpace;
        }

        //首行顶部间距
        if (position < spanCount) {
            outRect.top = mSpace;
        }
        //底部间距
        outRect.bottom = mSpace;
        //左边间距
        outRect.left = mSpace;


    }
}
