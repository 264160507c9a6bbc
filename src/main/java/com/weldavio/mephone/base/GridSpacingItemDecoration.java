package com.weldavio.mephone.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of spacing px between the cells of a grid with spanCount columns; with includeEdge
 * the outer edges get the same gap, without it only the gaps between cells are set.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Every item is taken to span one column. For example, position 7 with 3 columns is column
        // 1.
        int column = position % spanCount;

        if (includeEdge) {
            // With 2 columns and 32 px: left/right are 32/16 in the first column and 16/32 in the
            // second.
            outRect.left = spacing - column * spacing / spanCount;
            // With 3 columns and 30 px, the left/right pairs are 30/10, 20/20 and 10/30. Every
            // cell gives up 40 px, so the columns keep equal widths. Integer division can leave
            // cells 1 px apart: 10 px over 3 columns gives 13, 13 and 14.
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top gap. Every lower row's top gap comes from the bottom
            // of the row above.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With 2 columns and 32 px: right 16 in the first column, left 16 in the second.
            outRect.left = column * spacing / spanCount;
            // With 3 columns and 30 px, the pairs are 0/20, 10/10 and 20/0, so every cell gives up
            // 20 px.
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // There is no bottom gap here, so the last row sits flush with the list's bottom edge.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
