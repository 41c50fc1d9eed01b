/*
 * Draws alphabetical section headers above RecyclerView rows of areas, placing a header wherever
 * an area's acronym differs from the previous one. getItemOffsets reserves headerHeight pixels
 * above each such row, and onDraw paints the header into that gap. When stickyHeader is on,
 * onDrawOver paints the current section's header pinned at the top and pushes it up as the next
 * section arrives. Adapter positions below firstItemIndex are not areas; areas is indexed by
 * adapter position minus firstItemIndex.
 */
package app.shop.area;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.network.entities.AreaListResult;

import java.util.List;

public class AreaHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * The colors are static, so they are shared by every instance.
     */
    public static int headerBackgroundColor = Color.parseColor("#FFFFFFFF");
    public static int headerTextColor = Color.parseColor("#FF7D7D7D");
    /**
     * Static but assigned by each constructor, so the last instance built sets the shared value.
     * Each instance's paint keeps the size it was given.
     */
    public static int headerTextSize;
    public List<AreaListResult.AreaBean> areas;
    public Paint paint;
    public Rect textBounds;
    public int headerHeight;
    /**
     * Rows before this adapter position lie outside the area list. For example, with 1, adapter
     * position 3 reads areas.get(2).
     */
    public int firstItemIndex = 0;
    public boolean stickyHeader = true;

    public AreaHeaderDecoration(Context context, List<AreaListResult.AreaBean> data, int firstItemIndex,
                                boolean stickyHeader) {
        this.areas = data;
        this.paint = new Paint();
        this.textBounds = new Rect();
        // 35 points converted to pixels for the current display. This height is used for the
        // offsets, the drawing and the sticky push.
        this.headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, 35.0f,
                context.getResources().getDisplayMetrics());
        this.headerTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17.0f,
                context.getResources().getDisplayMetrics());
        this.paint.setTextSize((float) this.headerTextSize);
        this.paint.setAntiAlias(true);
        this.firstItemIndex = firstItemIndex;
        this.stickyHeader = stickyHeader;
    }

    public final void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params,
                                 int position) {
        this.paint.setColor(headerBackgroundColor);
        // The header fills the gap left by getItemOffsets, from headerHeight above the child's top
        // margin down to it. The text baseline sits headerHeight/2 - textHeight/2 above the gap
        // bottom. For example, headerHeight 100, text height 40 and child top 300 with no margin
        // give the rectangle 200..300 and baseline 270.
        c.drawRect((float) left, (float) (child.getTop() - params.topMargin - this.headerHeight),
                (float) right, (float) (child.getTop() - params.topMargin), this.paint);

        this.paint.setColor(headerTextColor);
        this.paint.getTextBounds(this.areas.get(position).acronym, 0,
                this.areas.get(position).acronym.length(), this.textBounds);
        c.drawText(this.areas.get(position).acronym, (float) child.getPaddingLeft(),
                (float) (child.getTop() - params.topMargin - (this.headerHeight / 2 -
                        this.textBounds.height() / 2)), this.paint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Negative positions are the leading rows before firstItemIndex; they keep whatever offset
        // super set.
        int position = params.getViewLayoutPosition() - firstItemIndex;
        if (position > -1) {
            // The first area always opens a section. A later one opens a section when its acronym
            // is non-null and differs from the previous one. For example, acronyms A, A, B give
            // gaps above rows 0 and 2 only.
            if (position == 0) {
                outRect.set(0, this.headerHeight, 0, 0);
            } else if (this.areas.get(position).acronym != null &&
                    !this.areas.get(position).acronym.equals(this.areas.get(position - 1).acronym)) {
                outRect.set(0, this.headerHeight, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // With stickyHeader on, starts at child 1, so the topmost attached child gets no inline
        // header; onDrawOver draws one there. Otherwise starts at child 0.
        for (int layoutPosition = this.stickyHeader ? 1 : 0; layoutPosition < childCount; layoutPosition++) {
            View child = parent.getChildAt(layoutPosition);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Uses the same header test as getItemOffsets, so each reserved gap gets painted.
            int position = params.getViewLayoutPosition() - firstItemIndex;
            if (position > -1) {
                if (position == 0) {
                    drawHeader(c, left, right, child, params, position);
                } else if (this.areas.get(position).acronym != null && !this.areas.get(position).acronym
                        .equals(this.areas.get(position - 1).acronym)) {
                    drawHeader(c, left, right, child, params, position);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (this.stickyHeader) {
            // Requires a LinearLayoutManager; any other layout manager fails this cast.
            int topChildPosition = ((LinearLayoutManager) parent
                    .getLayoutManager())
                    .findFirstVisibleItemPosition();
            // The sticky header is drawn only when the top visible row is an area. The -1 from an
            // empty list fails this test whenever firstItemIndex is 0 or more.
            if (topChildPosition >= firstItemIndex) {
                View topChild = parent.findViewHolderForLayoutPosition(topChildPosition).itemView;
                boolean shouldRestore = false;
                // The sticky text is the acronym of the area in the top visible row.
                String overlayTitle = this.areas.get(topChildPosition - firstItemIndex).acronym;
                // push the sticky header up while the next section's header scrolls into its place
                if (topChildPosition - firstItemIndex + 1 < this.areas.size() && overlayTitle != null &&
                        !overlayTitle.equals(
                                this.areas.get(topChildPosition - firstItemIndex + 1).acronym) &&
                        topChild.getHeight() + topChild.getTop() < this.headerHeight) {
                    shouldRestore = true;
                    c.save();
                    // The shift equals the child's bottom minus headerHeight. For example,
                    // headerHeight 100 and a top child 80 high at top -30 give a bottom of 50, so
                    // the header moves up 50.
                    c.translate(0.0f, (float) ((topChild.getHeight() + topChild.getTop()) - this.headerHeight));
                }
                this.paint.setColor(headerBackgroundColor);

                // Drawn over the children at the list's top padding, covering the spot where
                // onDraw skipped the first child.
                c.drawRect((float) parent.getPaddingLeft(), (float) parent.getPaddingTop(),
                        (float) (parent.getRight() - parent.getPaddingRight()),
                        (float) (parent.getPaddingTop() + this.headerHeight), this.paint);

                this.paint.setColor(headerTextColor);

                this.paint.getTextBounds(overlayTitle, 0, overlayTitle.length(), this.textBounds);

                c.drawText(overlayTitle, (float) topChild.getPaddingLeft(),
                        (float) (parent.getPaddingTop() + this.headerHeight -
                                (this.headerHeight / 2 - this.textBounds.height() / 2)),
                        this.paint);

                // The translate is undone only when one was applied, which keeps save and restore
                // paired.
                if (shouldRestore) {
                    c.restore();
                }
            }
        }
    }
}
