/*
 * Shows the signed-in member's paged message list with pull-to-refresh, load-more, clear-all and
 * tap-to-mark-read. The activity keeps the current page number and calls
 * MessageViewModel.loadMessages with it, and the view model's messages list feeds the bound
 * layout. The first load runs once, in onCreate if the user is already logged in, otherwise in the
 * first onResume that finds a login. The member code must be copied into the view model before any
 * load, because every request sends it.
 */
package com.belrivel.member.ui.messagecenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.network.entities.GetMessagesResult;
import com.belrivel.common.service.RefreshUserInfo;
import com.belrivel.member.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.dialog.ConfirmDialog;
import app.base2.RefreshListActivity;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.ItemClickDispatcher;
import app.util.UserStore;
import app.binding.MessageCenterBinding;

@Route(path = "/main/message")
public class MessageCenterActivity
        extends RefreshListActivity<MessageViewModel, MessageCenterBinding>
        implements BaseDataAdapter.ItemClickListener {
    /**
     * One-based number of the last page requested: refresh sets it back to 1 and load-more raises
     * it before asking for that page.
     */
    public int page = 1;
    /**
     * Set once the first load has been started, so onResume does not start it again each time the
     * screen comes back.
     */
    public boolean loaded = false;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        // The base list activity drives its refresh and load-more indicators through this layout.
        return binding.refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        binding.setViewModel(viewModel);

        // Refresh always asks for page 1 again, while load-more asks for the page after the last
        // one requested.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                viewModel.loadMessages(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so after page 2 has loaded, load-more asks for page
                // 3.
                page++;
                viewModel.loadMessages(page);
            }
        });

        binding.titleView.setRightListener(v -> {
            // Repeated quick taps are dropped, and a user who is not logged in gets no dialog.
            if (isFastClick()) {
                return;
            }
            if (!isLogin()) {
                return;
            }
            // Runs only after the user confirms: the request is sent and the local list is emptied
            // at once, without waiting for the reply.
            ConfirmDialog.showConfirm(() -> {
                viewModel.clearAllMessages();
                viewModel.messages.clear2();
            }, "确定要清空全部消息吗");
        });

        if (isLogin()) {
            // Stored before loadMessages because the view model sends this code with every page
            // request.
            viewModel.memberCode = UserStore.getUserInfo().memberCode;
            // With no member code the screen asks the user-info service to reload and closes,
            // leaving loaded false.
            if (TextUtils.isEmpty(viewModel.memberCode)) {
                ARouter.getInstance().navigation(RefreshUserInfo.class).loadUserInfo();
                finish();
                return;
            }
            viewModel.loadMessages(page);
            loaded = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a user who was not logged in when the screen was created and has logged in since.
        if (!loaded && isLogin()) {
            viewModel.memberCode = UserStore.getUserInfo().memberCode;
            viewModel.loadMessages(page);
            loaded = true;
        }
    }

    @Override
    public <T> void onItemClick(RecyclerView.Adapter adapter, T data, int position) {
        // Items that are not message beans are ignored.
        if (data instanceof GetMessagesResult.MessageBean) {
            GetMessagesResult.MessageBean bean = (GetMessagesResult.MessageBean) data;
            // Only unread items, with contentStatus 0, send a read request, are marked 1 locally
            // and redraw their row, so a second tap on the same item sends nothing.
            if (bean.contentStatus == 0) {
                viewModel.readMessage(bean.id);
                bean.contentStatus = 1;
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public <T> void onItemPreClick(RecyclerView.Adapter adapter, T data, int position) {
        // Every pre-click is passed to ItemClickDispatcher with this activity as the target.
        ItemClickDispatcher.invokeItemClick(this, adapter, data, position);
    }
}
