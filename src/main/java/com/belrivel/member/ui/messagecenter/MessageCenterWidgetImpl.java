/*
 * Shows messages in a pull-to-refresh list and turns user gestures into event streams for whatever
 * drives the screen. initView must run before setData or appendData, since both use the layout and
 * adapter it creates. Refresh and load-more pulls feed two subject fields. A tap on an unread item
 * feeds a third field before the detail route opens. setData and appendData push each returned
 * page into the adapter and compare the page size with a fixed count of 10.
 */
package com.belrivel.member.ui.messagecenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.c_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.GetMessagesResult;
import com.belrivel.common.view.EmptyView;
import com.belrivel.member.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.g.d_2;

import io.a.i.a_2;
import io.a.j;
import io.a.m;

import java.util.List;

public class MessageCenterWidgetImpl extends SimpleWidget implements MessageCenterWidget {

    private SmartRefreshLayout refreshLayout;
    private MessageAdapter adapter;

    /**
     * These fields are created once per view and returned as they are by refreshEvents,
     * loadMoreEvents and itemClickEvents, so every subscriber gets the same object.
     */
    private a_2<Object> refreshSubject = a_2.k();
    private a_2<Object> loadMoreSubject = a_2.k();
    private a_2<GetMessagesResult.DatasBean> itemClickSubject = a_2.k();

    /**
     * position indexes the adapter's current data, so it refers to the list last built by setData
     * and appendData.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GetMessagesResult.DatasBean item = (GetMessagesResult.DatasBean) adapter.getData().get(position);
        // Only an item whose contentStatus is 0 is set to 1, redrawn and passed to
        // itemClickSubject. Because the flag changes first, a second tap on the same item skips
        // this block, so each message reaches itemClickEvents once unless new data brings it back
        // with status 0.
        if (item.getContentStatus()==0){
            item.setContentStatus(1);
            adapter.notifyItemChanged(position);
            itemClickSubject.a_(item);
        }
        // Navigation happens on every tap, read or not, and carries the tapped item as a
        // parcelable under the key message.
        com.alibaba.android.arouter.d.a_2.a().a("/main/message/detail").withParcelable("message", item).navigation(activity);

    }

    private void onRefresh(i refreshLayout) {
        // The empty string is only a placeholder; nothing about the pull itself is passed on.
        refreshSubject.a_("");
    }

    private void onLoadMore(i refreshLayout) {
        loadMoreSubject.a_("");
    }

    @Override
    public void initView(View rootView) {
        refreshLayout=rootView.findViewById(R.id.srl);
        // The casts to d_2 and b_2 choose which overload of the same method takes each lambda, one
        // for load-more and one for refresh.
        refreshLayout.a((d_2) refreshLayout -> onLoadMore(refreshLayout));
        refreshLayout.a((b_2) refreshLayout -> onRefresh(refreshLayout));
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no data, and the empty view is shown until a list arrives.
        adapter = new MessageAdapter(R.layout.item_push_message, null);
        adapter.setEmptyView(new EmptyView(activity));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(List<GetMessagesResult.DatasBean> messageInfoList2) {
        // The flag passed is false only when the list is null, so a failed load is reported
        // differently from an empty or full page.
        refreshLayout.f(messageInfoList2!=null);
        // A page of, say, 7 items is under 10, so it also calls i() on the layout, while 10 or
        // more items or a null list skip that call. The 10 is a fixed count and is not read from
        // the requested pageSize.
        if (messageInfoList2!=null&&messageInfoList2.size()<10){
            refreshLayout.i();
        }
        // Every shown row is replaced, so positions seen by onItemClick restart at 0.
        adapter.setNewData(messageInfoList2);
    }

    @Override
    public int getLayoutId() {
        // Before returning the layout id, this makes two calls on the activity, so it has effects
        // each time the layout id is asked for.
        c_2.a(activity, 0);
        c_2.b(activity, true);
        return R.layout.activity_message_center;
    }

    @Override
    public void appendData(List<GetMessagesResult.DatasBean> messageInfoList2) {
        // A short page of, say, 3 items calls i() and skips g(). A null list skips i() and passes
        // false to g(), and a page of 10 or more passes true.
        if (messageInfoList2!=null&&messageInfoList2.size()<10){
            refreshLayout.i();
        }
        else {
            refreshLayout.g(messageInfoList2!=null);
        }
        // A null page adds nothing, so the rows already shown stay after a failed load.
        if (messageInfoList2!=null) {
            adapter.addData(messageInfoList2);
        }
    }

    @Override
    public j<Object> refreshEvents() {
        return refreshSubject;
    }

    @Override
    public j<Object> loadMoreEvents() {
        // one event up front, then one per pull
        return j.b("").b((m) loadMoreSubject);
    }

    @Override
    public j<GetMessagesResult.DatasBean> itemClickEvents() {
        return itemClickSubject;
    }


}
