/*
 * Declares the topic list layout's recycler view and refresh layout handles and its TopicViewModel
 * and TopicFragment variables; TopicListBindingImpl fills the views and implements both setters,
 * which mark dirty bits and schedule a rebind.
 */
package chat.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.forum.like.TopicFragment;

import com.belrivel.member.chat.ui.chat.TopicViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class TopicListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Direct writes to these fields skip the setters, so the list is not set up again.
     */
    public TopicViewModel viewModel;
    public TopicFragment presenter;

    public TopicListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(TopicViewModel viewModel);

    public abstract void setPresenter(TopicFragment presenter);

}
