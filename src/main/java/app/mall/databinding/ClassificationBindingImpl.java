/*
 * Binds the classification screen to its view model and activity. The setters and a LiveData
 * callback set bits in mDirtyFlags and request a rebind. executeBindings copies and clears those
 * bits under the lock, observes viewModel.categories, hands that LiveData to the first recycler
 * view and, only on a full invalidate, wires the title bar's middle and right clicks. Those clicks
 * come back through onItemClick, which routes them to the activity by source id.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.network.entities.ClassificationResult;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.mall.ui.classification.ClassificationActivity;
import com.belrivel.member.mall.ui.classification.ClassificationViewModle;

import java.util.List;

import app.BR;
import mall.module.LayoutIds;
import mall.module.ViewIds;
import mall.listener.ItemClickListener;
import app.ui.adapter.RecyclerViewUtils;
import app.ui.adapter.TitleBarUtils;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

public class ClassificationBindingImpl extends ClassificationBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id rv_two is placed at index 3 of the bindings array, which the
        // constructor casts to the second recycler view.
        sViewsWithIds.put(ViewIds.rv_two, 3);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 means the categories LiveData changed, 0x2 the activity was set, 0x4 the view
     * model was set and 0x8 a full invalidate. The -1 start value is overwritten by invalidateAll
     * in the constructor.
     */
    public long mDirtyFlags = -1L;


    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public ClassificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ClassificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root layout, 1 the title bar, 2 the first list and 3 the second. The 1
        // passed as localFieldCount reserves the single observed slot used for categories.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2],
                (RecyclerView) bindings[3], (CustomTitle) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        rvOne.setTag(null);
        titleBar.setTag(null);

        setRootTag(root);
        // Each listener carries its source id back to onItemClick: 1 for the middle title click
        // and 2 for the right one.
        mCallback2 = new ItemClickListener(this,2);
        mCallback1 = new ItemClickListener(this,1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((ClassificationActivity) variable);
        } else if (BR.bean == variableId) {
            setViewModel((ClassificationViewModle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    @Override
    public void setViewModel(@Nullable ClassificationViewModle viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable ClassificationActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the categories LiveData registered in executeBindings, so its change
                // notifications arrive here.
                return onListChanged((MutableLiveData<List<ClassificationResult.ClassificationBean>>) object, fieldId);
        }
        return false;

    }

    public final boolean onListChanged(MutableLiveData<List<ClassificationResult.ClassificationBean>> ListResult, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true, which tells the
        // base binding to schedule a rebind; any other field id returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        MutableLiveData<List<ClassificationResult.ClassificationBean>> listResultGetValue = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassificationActivity activity1 = activity;
        ClassificationViewModle viewModel1 = viewModel;
        List<ClassificationResult.ClassificationBean> listResultGetValueCom = null;

        // 0xf covers every bit, so any change reaches this block. With a null view model the
        // LiveData stays null, and slot 0 is re-registered with null, which drops the earlier
        // observation.
        if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel1 != null) {
                // read viewModel.categories
                listResultGetValue = viewModel1.categories;
            }

            // 监听注册，categories 变化时回调 onListChanged
            updateLiveDataRegistration(0, listResultGetValue);

            // 0xd is bits 0x1, 0x4 and 0x8, so a change to the activity alone (0x2) skips reading
            // the current list value.
            if ((dirtyFlags & 0xdL) != 0) {
                if (listResultGetValue != null) {
                    // read viewModel.categories.getValue()
                    listResultGetValueCom = listResultGetValue.getValue();
                }
            }
        }

        // 各种 Binding Adatper 绑定，这里找到对应的命名空间和实现，设置数据
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on any dirty bit, including an activity-only change, because the activity is
            // handed to the list setup together with the LiveData and the layout id.
            RecyclerViewUtils.setupList(this.rvOne,listResultGetValue,LayoutIds.classification_adapter_one,activity1,true,null,null,0);
        }
        // Only invalidateAll sets 0x8, so the title bar listeners are attached on the first bind
        // after construction and not on every setter call.
        if ((dirtyFlags & 0x8L) != 0) {

            TitleBarUtils.setMiddleClickListener(this.titleBar, mCallback1);
            TitleBarUtils.setRightClickListener(this.titleBar, mCallback2);
        }
    }
    @Override
    public final void onItemClick(int sourceId, View v) {
        switch(sourceId) {
            // Each case reads the activity field at click time and does nothing if it is still
            // null.
            case 1: {
                ClassificationActivity activity = this.activity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.openSearch();
                }
                break;
            }
            case 2: {
                ClassificationActivity activity = this.activity;
                boolean activityNotNull = activity != null;
                if (activityNotNull) {
                    activity.openMessageOrLogin();
                }
                break;
            }
        }
    }

}
