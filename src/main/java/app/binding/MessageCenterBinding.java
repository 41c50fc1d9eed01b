/*
 * Abstract data-binding base for the message center screen. The constructor keeps the list,
 * refresh layout and title views that a subclass passes in. Callers hand over the view model and
 * the activity through the two abstract setters. The generated subclass stores them in the public
 * fields and schedules a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.ui.messagecenter.MessageCenterActivity;
import com.belrivel.member.ui.messagecenter.MessageViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MessageCenterBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final CustomTitle titleView;

  public MessageViewModel mViewModel;

  public MessageCenterActivity mActivity;

  public MessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, CustomTitle titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  public abstract void setViewModel(MessageViewModel viewModel);

  public abstract void setActivity(MessageCenterActivity activity);
}
