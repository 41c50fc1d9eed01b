/*
 * Stand-in for vlayout's VirtualLayoutManager: a grid whose span count fits every section's
 * columns; DelegateAdapter tells it how wide each item is.
 */
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class VirtualLayoutManager extends GridLayoutManager {
    /** Divisible by every column count a section uses. */
    static final int SPANS = 60;

    public VirtualLayoutManager(Context context) {
        super(context, SPANS);
    }
}
