/*
 * Binds the appraisal list screen: the view model's appraises LiveData is observed in field slot 0
 * and handed to RecyclerViewUtils.setupList for the recycler view. Setters and LiveData callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later copies those bits
 * under the lock, clears them, and redoes the binding if any relevant bit is set. The constructor
 * ends with invalidateAll, so the first pass binds even before a view model is set.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.entities.OrderAppraiseListResult;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.mall.ui.appraise.AppraiseListActivity;
import com.belrivel.member.mall.ui.appraise.AppraiseListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import app.ui.adapter.RecyclerViewUtils;
import mall.module.LayoutIds;
import mall.module.ViewIds;
import mall.module.ViewTypes;

public class AppraiseListViewBinding extends AppraiseListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Views found by id rather than by binding tag; each entry maps a view id to its slot in the
     * array returned by mapBindings, so the title lands in slot 2 and the refresh layout in slot
     * 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title, 2);
        sViewsWithIds.put(ViewIds.refreshLayout, 3);
    }
    
    // views
    
    public final LinearLayout rootLayout;
    
    // 0x1: appraise list changed, 0x2: view model changed, 0x8: rebind everything
    public long mDirtyFlags = -1L;
    
    public AppraiseListViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of view slots, 0 to 3, that mapBindings fills from the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AppraiseListViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds the view model's appraiseList, which is why onFieldChange() handles
        // only localFieldId 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[3]
            , (CustomTitle) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings, leaving the view's tag free.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first executeBindings reads the
        // view model even while it is still null.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the -1 initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false, so the caller can tell this layout does not take
        // that variable.
        if (ViewTypes.TYPE_BANNER == variableId) {
            setViewModel((AppraiseListViewModel) variable);
        }
        else if (ViewTypes.TYPE_TITLE == variableId) {
            setActivity((AppraiseListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AppraiseListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so a concurrent pass either
            // sees it in its copy or leaves it set for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewTypes.TYPE_BANNER);
        super.requestRebind();
    }
    @Override
    public void setActivity(AppraiseListActivity Activity) {
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A true result makes the base class schedule a rebind; any other slot returns
                // false and nothing follows.
                return onChangeData((ListLiveData<OrderAppraiseListResult.OrderAppraise>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(ListLiveData<OrderAppraiseListResult.OrderAppraise> ViewModelAppraiseList, int fieldId) {
        // Only this field id marks the list dirty; any other id leaves the flags alone and returns
        // false.
        if (fieldId == ViewTypes.TYPE_NORMAL) {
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
            // Copy and clear happen in one locked step, so bits set after this point start a later
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List viewModelAppraiseListValue = null;
        ListLiveData viewModelAppraiseList = null;
        AppraiseListViewModel viewModel = this.mViewModel;

        // 0xb is 0x1 | 0x2 | 0x8, so a list change, a new view model or a full invalidate all
        // reach this block.
        if ((dirtyFlags & 0xbL) != 0) {


                if (viewModel != null) {
                    // read viewModel.appraises
                    viewModelAppraiseList = viewModel.appraises;
                }
            // Points observation slot 0 at the current LiveData and drops the old one; with no
            // view model it gets null and nothing is observed.
            updateLiveDataRegistration(0, viewModelAppraiseList);


            if (viewModelAppraiseList != null) {
                // read the current value of viewModel.appraises
                viewModelAppraiseListValue = (List) viewModelAppraiseList.getValue();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The LiveData itself, not its current value, is passed in, and it is null when there
            // is no view model.
            RecyclerViewUtils.setupList(this.recyclerView, viewModelAppraiseList, LayoutIds.item_order_appraise_list
                , null, false, null, null, 0);
        }
    }
}
