/*
 * Adds spacing around grid cells in a RecyclerView. Each item's column comes from its adapter
 * position, and the spacing is split between the item's left and right edges. Only the first row
 * gets top spacing, and every item gets bottom spacing.
 */
package app.mall.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public boolean includeEdge = false;
    public boolean reverse;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge, boolean reverse) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.reverse = reverse;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With includeEdge, every position after 0 is shifted down by one, so positions 0 and 1
        // both fall in column 0.
        if (includeEdge && position > 0) {
            position = position - 1;
        }
        int column = position % spanCount;

        if (reverse) {
            // Mirrors the other branch with left and right swapped, e.g. spanCount 3 and spacing
            // 30 give column 0 left 20, right 0, and column 2 left 0, right 20.
            outRect.left = spacing - (column + 1) * spacing / spanCount;
            outRect.right = column * spacing / spanCount;

            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example with spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1
            // gets 10 and 10, and column 2 gets 20 and 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        }

    }

}
