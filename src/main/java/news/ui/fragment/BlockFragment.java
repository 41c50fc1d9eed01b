/*
 * Shows one block's paged article list inside a pull-to-refresh list. onViewCreated reads the
 * blockId argument and hands it to the view model. It then registers a local broadcast receiver
 * keyed on that id and wires refresh (back to page 1) and load-more (next page) to
 * viewModel.loadPage. Item clicks go through ItemClickDispatcher, and article items also open the
 * detail route. A RecycledViewPool that the parent supplies before the view is created is attached
 * to the list, so sibling block lists can reuse item views.
 */
package news.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.Postcard;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.member.news.news.BlockViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base2.RefreshListFragment;
import app.binding2.BlockBinding;
import app.news.module.LayoutIds;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.ItemClickDispatcher;

/**
 * 栏目Fragment
 */
public class BlockFragment extends RefreshListFragment<BlockViewModel, BlockBinding> implements BaseDataAdapter.ItemClickListener {

    /**
     * One-based page counter shared by refresh and load-more: refresh sets it to 1, and each
     * load-more adds one before loading, so after two load-mores page 3 is requested.
     */
    public int page = 1;
    public String blockId;
    public BroadcastReceiver updateReceiver;
    public RecyclerView.RecycledViewPool recycledViewPool;

    @Override
    public void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(BlockViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_block;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    public void refresh() {
        page = 1;
        viewModel.loadPage(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (updateReceiver != null) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(updateReceiver);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read before the base class's onViewCreated runs, so the id is already set when the view
        // model and the receiver use it below.
        blockId = getArguments().getString("blockId");
        super.onViewCreated(view, savedInstanceState);
        viewModel.blockId = blockId;

        // The action embeds the block id, so each fragment only hears broadcasts for its own
        // block; for example, blockId "7" listens for "update-block-7".
        IntentFilter filter = new IntentFilter("update-block-" + blockId);
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The "data" extra is read as a parcelable, cast to ArticleBean and handed to the
                // view model's onArticleClick.
                if (("update-block-" + blockId).equals(intent.getAction())) {
                    viewModel.onArticleClick((ArticleListResult.ArticleBean) intent.getParcelableExtra("data"));
                }
            }
        };
        // The pool is applied only when a parent supplied one through setRecycledViewPool before
        // the view was created; otherwise the list keeps its own pool.
        if (recycledViewPool != null && binding.recyclerView != null) {
            binding.recyclerView.setRecycledViewPool(recycledViewPool);
            binding.recyclerView.setItemViewCacheSize(3);
        }
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(updateReceiver);
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app process
        // reach it; onDestroyView unregisters it.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).registerReceiver(updateReceiver, filter);
        binding.setPresenter(this);
        binding.setViewModel(viewModel);
        getRefreshLayout().setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Advances the counter first and then requests that page.
                page++;
                viewModel.loadPage(page);
            }
        });
        // Initial load of page 1, issued only after the receiver, bindings and listeners are in
        // place.
        refresh();
    }

    /**
     * 创建实例
     *
     * @param blockId   栏目id
     * @param blockName 栏目名称
     * @return BlockFragment实例
     */
    public static BlockFragment newInstance(String blockId, String blockName) {
        BlockFragment fragment = new BlockFragment();
        Bundle bundle = new Bundle();
        bundle.putString("blockId", blockId);
        bundle.putString("blockName", blockName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public <T> void onItemClick(RecyclerView.Adapter adapter, T item, int position) {
        ItemClickDispatcher.invokeItemClick(this, adapter, item, position);
    }

    @Override
    public <T> void onItemPreClick(RecyclerView.Adapter adapter, T item, int position) {
        // Only ArticleBean items navigate; the route gets the article title, this fragment's
        // blockId and the article id.
        if (item instanceof ArticleListResult.ArticleBean) {
            Postcard postcard =
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/article/detail");
            postcard
                    .withString("title", ((ArticleListResult.ArticleBean) item).articleTitle)
                    .withString("blockId", blockId)
                    .withString("articleId", ((ArticleListResult.ArticleBean) item).id).navigation(getContext());
        }
    }

    public void setRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
        // A null argument is ignored and any earlier pool is kept.
        if (recycledViewPool == null) return;
        this.recycledViewPool = recycledViewPool;
    }
}
