/*
 * Binds the address-selection layout: the view model's areaList LiveData feeds the RecyclerView
 * through RecyclerViewUtils.setupList, with the item layout and the dialog as adapter. Setting the
 * view model or the adapter sets a dirty bit and requests a rebind. Changes inside the observed
 * list arrive through onFieldChange as bit 0x1. executeBindings takes the bits, re-registers the
 * LiveData observation and runs setupList again whenever any bit in 0xf is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.common.dialog.AddressSelectViewModel;
import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.entities.AreaListResult;

import app.databinding.BindingVariables;
import app.databinding.LayoutRes;
import app.databinding.ViewIds;
import app.dialog.AddressSelectDialog;
import app.ui.adapter.RecyclerViewUtils;

import java.util.List;

public class AddressSelectBindingImpl extends AddressSelectBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x1 is list content, 0x2 is the view model, 0x4 is the adapter and 0x8 is a full
     * invalidate. The initial value of -1 is replaced by invalidateAll() in the constructor.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        viewsWithIds.put(ViewIds.iv_dismiss, 2);
        viewsWithIds.put(ViewIds.tab, 3);
    }


    public AddressSelectBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots are mapped, slots 0 to 3.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public AddressSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindEntity) {
        // The local field count is 1, so there is one observed field, id 0, which is the area
        // list.
        super(bindingComponent, root, 1, (ImageView) bindEntity[2], (TabLayout) bindEntity[3]);
        this.rootLayout = (ConstraintLayout) bindEntity[0];
        this.rootLayout.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindEntity[1];
        this.recyclerView.setTag((Object) null);
        this.setRootTag(root);
        // invalidateAll() comes last, so the first binding pass runs only after every view field
        // is assigned.
        this.invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData that executeBindings registers. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onAreaListChanged((ListLiveData<AreaListResult.AreaBean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter that runs after the copy sets
        // its bit again and requests another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressSelectViewModel ViewModel = this.viewModel;
        AddressSelectDialog adapter = this.adapter;
        ListLiveData areaList = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // With no view model, areaList stays null. Registering null in slot 0 stops observing
            // whatever list was registered before.
            if (ViewModel != null) {
                areaList = ViewModel.areaList;
            }
            updateLiveDataRegistration(0, areaList);


            // 0xb is 0x1 | 0x2 | 0x8: list content, view model or full invalidate, but not the
            // adapter alone.
            if ((dirtyFlags & 0xbL) != 0) {

                if (areaList != null) {
                    List areaItems = (List) areaList.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs for any of the four bits. A missing view model passes a null list.
            RecyclerViewUtils.setupList(this.recyclerView, areaList, LayoutRes.item_address_select, adapter, false, null, null, 0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets the bits to exactly 0x8, replacing any pending bits. Since 0xf covers 0x8,
            // the next pass redoes everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        boolean variableSet = true;
        // The model id sets the view model and the handler id sets the adapter dialog. An unknown
        // id returns false. A value of the wrong type fails the cast.
        if (BindingVariables.model == id) {
            setViewModel((AddressSelectViewModel) variable);
        } else if (BindingVariables.handler == id) {
            setAdapter((AddressSelectDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddressSelectViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable AddressSelectDialog adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    public final boolean onAreaListChanged(ListLiveData<AreaListResult.AreaBean> areaList, int fieldId) {
        // Only a whole-value change (_all) marks the list dirty and returns true, which asks for a
        // rebind. Any other field id returns false.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
