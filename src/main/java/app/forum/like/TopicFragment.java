/*
 * Lists the topics of one plate, with pull-to-refresh and load-more paging. The plate id comes
 * from the arguments and is copied to the view model. It also names a local broadcast action,
 * through which an edited topic is pushed back into the view model. The page field holds the
 * paging state: refresh resets it to 1, load-more advances it, and each change asks the view model
 * for that page. A pool handed in before the view exists is applied to the list, and tapping a
 * topic bean opens the topic detail route.
 */
package app.forum.like;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProviders;

import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.member.chat.ui.chat.TopicViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base2.RefreshListFragment;
import app.chat.IdRes;
import app.chat.LayoutRes;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.GenericBindingAdapter;
import app.ui.adapter.ItemClickDispatcher;
import chat.ui.binding.TopicListBinding;

public class TopicFragment extends RefreshListFragment<TopicViewModel, TopicListBinding>
        implements BaseDataAdapter.ItemClickListener {
    /**
     * Set by the hosting pager before the view exists. It is applied only in onViewCreated, so
     * setting it later does not affect the current list.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    public String plateId;
    public BroadcastReceiver forumUpdateReceiver;
    /**
     * The one-based page most recently requested from the view model.
     */
    public int page = 1;

    public static TopicFragment newInstance(String plateId, String plateName) {
        TopicFragment fragment = new TopicFragment();
        Bundle args = new Bundle();
        args.putString("plateId", plateId);
        args.putString("plateName", plateName);
        fragment.setArguments(args);
        return fragment;
    }

    public static TopicFragment newInstanceById(String plateId) {
        return newInstance(plateId, "");
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_topic;
    }

    @Override
    public void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(TopicViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Requires arguments from newInstance; a fragment created any other way has none, and this
        // line throws.
        plateId = getArguments().getString("plateId");
        super.onViewCreated(view, savedInstanceState);
        viewModel.plateId = plateId;
        // The action includes the plate id, so an update for plate 7 arrives as update-forum-7 and
        // reaches only that plate's page.
        IntentFilter filter = new IntentFilter("update-forum-" + plateId);
        forumUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (("update-forum-" + plateId).equals(intent.getAction())) {
                    viewModel.updateForum(intent.getParcelableExtra("data"));
                }
            }
        };
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(forumUpdateReceiver);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).registerReceiver(forumUpdateReceiver, filter);
        binding.setPresenter(this);
        binding.setViewModel(viewModel);
        getRefreshLayout().setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                reloadTopics();
            }

            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the next load-more asks for the
                // following page whatever this request returns.
                ++page;
                viewModel.loadPage(page);
            }
        });
        reloadTopics();
        // Null when no pool was handed in; the list then keeps its own pool.
        final RecyclerView.RecycledViewPool pool = recycledViewPool;
        if (pool != null) {
            binding.recyclerView.setRecycledViewPool(pool);
        }
        // Keeps up to eight scrolled-off rows attached to this list before any of them go to the
        // pool.
        binding.recyclerView.setItemViewCacheSize(8);
        // Deferred to a later pass on the main thread. Only a GenericBindingAdapter gets the like
        // listener, which is wired to the tv_like view in each row.
        binding.recyclerView.post(() -> {
            RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
            if (adapter instanceof GenericBindingAdapter) {
                ((GenericBindingAdapter) adapter).setChildClickListener(new LikeClickListener(TopicFragment.this), new Integer[]{IdRes.tv_like});
            }
        });
    }

    public void setRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
        // A null pool is ignored, so any pool already set stays in place.
        if (recycledViewPool == null) {
            return;
        }
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onViewCreated, so a destroyed view stops receiving updates.
        if (forumUpdateReceiver != null) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(forumUpdateReceiver);
        }
    }

    public void reloadTopics() {
        page = 1;
        viewModel.loadPage(page);
    }

    @Override
    public <T> void onItemClick(RecyclerView.Adapter adapter, @Nullable T object, int position) {
        // Taps on anything other than a ForumBean do nothing.
        if (object instanceof ForumInfoResult.ForumBean) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/chat/forum/info")
                    .withParcelable("data", (ForumInfoResult.ForumBean) object)
                    .navigation(getContext());
        }
    }

    @Override
    public <T> void onItemPreClick(@NonNull RecyclerView.Adapter adapter, @Nullable T object, int position) {
        ItemClickDispatcher.invokeItemClick(this, adapter, object, position);
    }
}
