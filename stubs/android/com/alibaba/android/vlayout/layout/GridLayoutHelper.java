/*
 * Stand-in for vlayout's GridLayoutHelper: items in spanCount columns with gaps between them.
 */
package com.alibaba.android.vlayout.layout;

import android.view.View;

public class GridLayoutHelper extends BaseLayoutHelper {
    private final int spanCount;
    private int vGap;
    private int hGap;

    public GridLayoutHelper(int spanCount) {
        this(spanCount, -1, 0, 0);
    }

    public GridLayoutHelper(int spanCount, int itemCount, int vGap, int hGap) {
        this.spanCount = spanCount;
        this.vGap = vGap;
        this.hGap = hGap;
    }

    /** Expanding a short last row is not done here; every item keeps its column width. */
    public void setAutoExpand(boolean autoExpand) {
    }

    public void setVGap(int vGap) {
        this.vGap = vGap;
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }

    @Override
    public void applyTo(View itemView, int parentWidth) {
        super.applyTo(itemView, parentWidth);
        itemView.setPadding(hGap / 2, vGap / 2, hGap / 2, vGap / 2);
    }
}
