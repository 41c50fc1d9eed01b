/*
 * Stand-in for SmartRefreshLayout 1.x's layout class (com.scwang.smartrefresh, not served on Maven
 * Central), kept under the package the app's code and layouts name. The work is done by the served
 * 2.x kernel (io.github.scwang90:refresh-layout-kernel) that it extends.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
