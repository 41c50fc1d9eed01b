/*
 * Stand-in for SmartRefreshLayout 1.x's layout class (com.scwang.smartrefresh, not served on Maven
 * Central), kept under the package the app's code and layouts name. The work is done by the served
 * 2.x kernel (io.github.scwang90:refresh-layout-kernel 3.0.0-alpha, the first built on androidx) that it extends; the 1.x listeners are
 * handed on to it.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public com.scwang.smart.refresh.layout.api.RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        return super.setOnRefreshListener(layout -> listener.onRefresh(this));
    }

    public com.scwang.smart.refresh.layout.api.RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        return super.setOnLoadMoreListener(layout -> listener.onLoadMore(this));
    }

    public com.scwang.smart.refresh.layout.api.RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener((OnRefreshListener) listener);
        return setOnLoadMoreListener((OnLoadMoreListener) listener);
    }
}
