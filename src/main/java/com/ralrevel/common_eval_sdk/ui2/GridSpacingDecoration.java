/*
 * Item decoration that spaces grid items evenly by splitting the spacing between neighbouring
 * columns according to each item's column index. With includeEdge, the outer left, right, top and
 * bottom edges also get spacing. Without it, only the inner gaps get spacing, with a top gap on
 * every row after the first.
 */
package com.ralrevel.common_eval_sdk.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;


/**
 * 间距控制。
 */

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    /**
     * The single-argument form fixes the grid at two columns and turns edge spacing on.
     */
    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
        this.includeEdge = true;// 是否计算上下左右四边间隔
        this.spanCount = 2;
    }

    /** [spacing] between the items of a grid of [spanCount] columns, none at its outer edges. */
    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spacing = spacing;
        this.includeEdge = false;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // Example: with spacing 30 and spanCount 2, column 0 gets left 30 and right 15, and
            // column 1 gets left 15 and right 30. Each inner gap then totals 30, like the edges.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // With the same numbers and no edges, column 0 gets left 0 and right 15, and column 1
            // gets left 15 and right 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
