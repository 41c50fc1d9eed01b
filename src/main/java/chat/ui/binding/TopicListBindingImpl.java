/*
 * Binds the topic list's recycler view to the view model's forums LiveData and a TopicFragment.
 * forums is observed in local field slot 0, so its changes set a bit in mDirtyFlags and request a
 * rebind, just as a new model, a new presenter or invalidateAll do. executeBindings takes and
 * clears the bits and, on any of them, re-registers forums and passes the LiveData and presenter
 * to RecyclerViewUtils.setupList.
 */
package chat.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.BR;
import chat.ui.R;
import app.forum.like.TopicFragment;

import com.belrivel.member.chat.ui.chat.TopicViewModel;

public class TopicListBindingImpl extends TopicListBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is found by id, into slot 2; slot 1, the recycler view, is
        // located by tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.srf, 2);
    }
    /**
     * Bit 0x1 means forums changed, 0x2 a new view model, 0x4 a new presenter and 0x8 a full
     * invalidation; mask 0xf is their union.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public TopicListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TopicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, used for forums.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TopicViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((TopicFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TopicViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(TopicFragment presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // 0x4 falls in mask 0xf; for example setPresenter leaves 0x4, so setupList runs again
            // with the new presenter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopicData((com.belrivel.common.mvvm.ListLiveData<com.belrivel.common.network.entities.ForumInfoResult.ForumBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopicData(com.belrivel.common.mvvm.ListLiveData<com.belrivel.common.network.entities.ForumInfoResult.ForumBean> topicData, int fieldId) {
        // Only a whole-value change id marks bit 0x1; returning true requests the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps any bit set during this pass for the next one.
            mDirtyFlags = 0;
        }
        com.belrivel.member.chat.ui.chat.TopicViewModel viewModel = this.viewModel;
        TopicFragment presenter = this.presenter;
        com.belrivel.common.mvvm.ListLiveData<com.belrivel.common.network.entities.ForumInfoResult.ForumBean> topicData = null;
        java.util.List<com.belrivel.common.network.entities.ForumInfoResult.ForumBean> topicDataValue = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.forums
                    topicData = viewModel.forums;
                }
                // Replaces the observer in slot 0, so a swapped model's old forums list no longer
                // triggers rebinds; a null model leaves the slot unobserved.
                updateLiveDataRegistration(0, topicData);


                if ((dirtyFlags & 0xbL) != 0 && topicData != null) {
                    // read viewModel.forums.value
                    topicDataValue = topicData.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // setupList receives the LiveData rather than its current value, together with the
            // presenter; without a model, the LiveData argument is null.
            app.ui.adapter.RecyclerViewUtils.setupList(this.recyclerView, topicData, R.layout.item_forum, presenter, true, null, null,0 );
        }
    }
}
