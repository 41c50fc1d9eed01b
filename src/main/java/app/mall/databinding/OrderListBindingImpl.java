/*
 * Binds an OrderListViewModel to the order list title bar, showing the integer held in the view
 * model's refreshSignal LiveData through TitleBarUtils.setTitleNum. setViewModel sets dirty bit
 * 0x2, a value change in the observed LiveData sets 0x1 through onFieldChange and
 * onChangeTabIndex, and invalidateAll sets 0x4. Any of these bits makes executeBindings re-read
 * the value. Each pass re-registers refreshSignal as local field 0, so replacing the view model
 * moves the observation to the new LiveData.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.mall.ui.orderlist.OrderListViewModel;

import mall.module.ViewIds;
import mall.module.ViewTypes;
import app.ui.adapter.TitleBarUtils;

public class OrderListBindingImpl extends AbstractOrderListActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the tab layout and the pager get id lookups (slots 2 and 3); slot 1 is the title bar
     * and slot 0 the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tab, 2);
        sViewsWithIds.put(ViewIds.vp, 3);
    }

    /**
     * Bit 0x1 means the LiveData value changed, 0x2 that the view model was replaced and 0x4 a
     * full rebind; starting with every bit set keeps a pass pending from construction.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public OrderListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (ViewTypes.TYPE_BANNER == variableId) {
            setViewModel((OrderListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only observed field; executeBindings registers it through
                // updateLiveDataRegistration(0, ...).
                return onChangeTabIndex((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so a full rebind re-reads the LiveData and registers
            // it again.
            mDirtyFlags = 0x4L;
        }
        requestRebind();

    }

    public OrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for refreshSignal.
        super(bindingComponent, root, 1
                , (TabLayout) bindings[2]
                , (CustomTitle) bindings[1]
                , (ViewPager) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);

        invalidateAll();


    }


    @Override
    public void setViewModel(OrderListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(ViewTypes.TYPE_BANNER);
        super.requestRebind();
    }


    /**
     * Only notifications whose fieldId is TYPE_NORMAL mark the binding dirty; returning false for
     * any other id means no rebind is requested.
     */
    public final boolean onChangeTabIndex(androidx.lifecycle.MutableLiveData<Integer> viewTabIndex, int fieldId) {
        if (fieldId == ViewTypes.TYPE_NORMAL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int viewTabIndexValue1 = 0;
        OrderListViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.refreshSignal
            LiveData<Integer> tabIndex = null;
            if (viewModel != null) {
                tabIndex = viewModel.refreshSignal;
            }
            // Registering null in the same slot drops the earlier registration, so the old view
            // model's LiveData stops driving this binding.
            updateLiveDataRegistration(0, tabIndex);

            // read tabIndex.value
            viewTabIndexValue1 = ViewDataBinding.safeUnbox(tabIndex != null ? tabIndex.getValue() : null);

        }
        if ((dirtyFlags & 0x7L) != 0) {

            TitleBarUtils.setTitleNum(this.titleBar, viewTabIndexValue1);
        }
    }
}
