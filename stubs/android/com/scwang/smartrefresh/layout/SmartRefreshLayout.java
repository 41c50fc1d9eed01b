/*
 * Stand-in for SmartRefreshLayout 1.x's layout class (com.scwang.smartrefresh, not served on Maven
 * Central), kept under the package the app's code and layouts name. The work is done by the served
 * 2.x kernel (io.github.scwang90:refresh-layout-kernel 3.0.0-alpha, the first built on androidx) that it extends; the 1.x listeners are
 * 2.x listeners too.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
