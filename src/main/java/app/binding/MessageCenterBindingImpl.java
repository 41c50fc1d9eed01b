/*
 * Binds the message center layout and keeps its pending work as a bit set of dirty flags. Setters
 * and LiveData change callbacks OR bits into that set and request a rebind. executeBindings takes
 * and clears the flags under the lock and re-registers the observer on the view model's messages
 * LiveData as local field 0. It then passes that LiveData, the activity and an empty-state
 * drawable to RecyclerViewUtils.setupList. invalidateAll runs at the end of construction and
 * forces the first full pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.RecyclerViewUtils;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.entities.GetMessagesResult;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.R;
import com.belrivel.member.ui.messagecenter.MessageCenterActivity;
import com.belrivel.member.ui.messagecenter.MessageViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MessageCenterBindingImpl extends MessageCenterBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts the title and refresh layout ids in slots 2 and 3 of the bindings array; the container
   * and the list, in slots 0 and 1, are not listed here and have their tags cleared in the
   * constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.srl, 3);
  }

  // views
  public final LinearLayout container;

  // dirty flag
  public  long dirtyFlags = -1L;

  public MessageCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public MessageCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 is the number of watched local fields: only the messages LiveData, local id 0.
      super(bindingComponent, root, 1
          
          , (RecyclerView) bindings[1]
          , (SmartRefreshLayout) bindings[3]
          , (CustomTitle) bindings[2]
      );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is flag 3, which belongs to no variable; it falls inside the 0xf mask, so the next
        // executeBindings re-reads the messages and calls setupList.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 3 and 6 are the binding variable ids for viewModel and activity; any other id returns
      // false so the caller knows it was not consumed.
      if (3 == variableId) {
        setViewModel((MessageViewModel) variable);
      }
      else if (6 == variableId) {
        setActivity((MessageCenterActivity) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(MessageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void setActivity(MessageCenterActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onMessagesChanged((ListLiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a change of the whole LiveData value, sets flag 0x1 and returns true; any
   * other fieldId returns false and schedules nothing.
   */
  public final boolean onMessagesChanged(ListLiveData<GetMessagesResult.MessageBean> Messages, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
                dirtyFlags |= 0x1L;
            }
          return true;
        }
      }
      return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setter that runs during this pass sets
    // its bit afresh and triggers another rebind instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    List<GetMessagesResult.MessageBean> messagesGetList = null;
    MessageViewModel viewModel = mViewModel;
    MessageCenterActivity activity = mActivity;
    ListLiveData<GetMessagesResult.MessageBean> messages = null;

    // 0xf covers all four flags, so any change re-reads viewModel.messages; re-registering here
    // moves the observer when the view model or its LiveData instance changes, and registers null
    // when there is no view model.
    if ((dirtyFlags & 0xfL) != 0) {
      if(viewModel != null) {
        messages = viewModel.messages;
      }
          // read UI field from LiveData:
          updateLiveDataRegistration(0, messages);
      if((dirtyFlags & 0xbL) != 0) {
        if(messages != null) {
          messagesGetList = messages.getValue();
        }
      }
    }
    // setupList receives the LiveData itself, the row layout, the activity and the empty-message
    // drawable; messages and activity may both be null here.
    if ((dirtyFlags & 0xfL) != 0) {
        RecyclerViewUtils.setupList(recyclerView, messages, R.layout.item_push_message, activity, false, "", ViewDataBinding.getDrawableFromResource(recyclerView, R.drawable.empty_msg), 0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): messages.all
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): activity
      flag 3 (0x8L): null
    flag mapping end*/
}
