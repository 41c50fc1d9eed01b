/*
 * Stand-in for vlayout's LayoutHelper (the published vlayout is built on android.support's
 * RecyclerView, not androidx): how the items of one section sit in the page.
 */
package com.alibaba.android.vlayout;

import android.view.View;

public abstract class LayoutHelper {

    /** Columns of this section; a section of one column takes the whole width. */
    public int getSpanCount() {
        return 1;
    }

    /** Sizes and decorates a bound item; parentWidth is the RecyclerView's width. */
    public void applyTo(View itemView, int parentWidth) {
    }
}
