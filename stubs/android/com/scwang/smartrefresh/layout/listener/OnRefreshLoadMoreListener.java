/*
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener (not served on Maven Central).
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
}
