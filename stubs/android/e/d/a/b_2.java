/*
 * Stand-in for a grid-spacing decoration builder that the build shrank to e.d.a (not identified,
 * so kept under that name): new b_2(context).a(px) sets the gap, a() builds the decoration.
 */
package e.d.a;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class b_2 {

    private int space;

    public b_2(Context context) {
    }

    public b_2 a(int space) {
        this.space = space;
        return this;
    }

    public RecyclerView.ItemDecoration a() {
        final int gap = space;
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                        ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
                int position = parent.getChildAdapterPosition(view);
                int column = position % spanCount;
                outRect.left = column * gap / spanCount;
                outRect.right = gap - (column + 1) * gap / spanCount;
                outRect.top = position >= spanCount ? gap : 0;
            }
        };
    }
}
