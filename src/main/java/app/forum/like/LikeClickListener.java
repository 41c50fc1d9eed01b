/*
 * Handles adapter child clicks for forum topics. A press on the like view of a forum bean row asks
 * the host fragment's TopicViewModel to toggle the praise, then refreshes that row.
 */
package app.forum.like;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.IdRes;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.ChildClickDispatcher;

import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.member.chat.ui.chat.TopicViewModel;

public class LikeClickListener implements BaseDataAdapter.ItemChildClickListener {

    // 宿主Fragment
    public final TopicFragment fragment;

    public LikeClickListener(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onItemChildClick(RecyclerView.Adapter adapter, View view, T data, int position) {
        if (view.getId() == IdRes.tv_like && data instanceof ForumInfoResult.ForumBean) {
            TopicViewModel tvm = fragment.viewModel;
            tvm.togglePraise((ForumInfoResult.ForumBean) data);
            // The row is redrawn as soon as togglePraise returns, showing whatever the bean holds
            // at that moment.
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public <T> void onItemChildPreClick(RecyclerView.Adapter adapter, View view, T data, int position) {
        ChildClickDispatcher.invokeChildClick(this, adapter, view, data, position);
    }

}
