/*
 * Binds the city-selection screen to a CitySelectViewModel and a CitySelectActivity, and fills the
 * list view from the model's cityList LiveData. Setting either variable, or a change on the
 * observed LiveData, sets a bit in dirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the instance lock, then passes the LiveData, the item layout and the
 * activity to RecyclerViewUtils.setupList. The constructor maps the inflated views into a
 * four-slot array and hands the list, side bar and title to the base class. It then marks
 * everything dirty so the first pass binds all of it.
 */
package app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.BR;
import mall.module.LayoutIds;
import mall.module.ViewIds;
import app.ui.adapter.RecyclerViewUtils;

import com.belrivel.common.network.entities.AreaListResult;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.mall.ui.shop.CitySelectActivity;
import com.belrivel.member.mall.ui.shop.CitySelectViewModel;
import com.belrivel.member.mall.ui.shop.filter.WaveSideBarView;

import java.util.List;

public class ActivityCitySelectBinding extends CitySelectBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Title and side bar are looked up by id into slots 2 and 3 of the array that mapBindings
        // builds, and the constructor casts those slots to CustomTitle and WaveSideBarView.
        sViewsWithIds.put(ViewIds.title, 2);
        sViewsWithIds.put(ViewIds.sdbar, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // state field and methods
    public long dirtyFlags = -1;
    public ActivityCitySelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a four-entry array of the layout's views from root, then delegates to the
        // three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityCitySelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields: only slot 0, the cityList LiveData, is
        // observed.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (WaveSideBarView) bindings[3]
            , (CustomTitle) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 so the first executeBindings runs its branches even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because both checks in executeBindings mask with
                // 0xf, which includes 0x8.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than viewModel and title return false so the caller can tell the variable was
        // not taken. A wrong object type for a matched id fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CitySelectViewModel) variable);
        }
        else if (BR.title == variableId) {
            setActivity((CitySelectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CitySelectViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read cityList from the new model and re-register its
            // observer.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable CitySelectActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the cityList LiveData registered in executeBindings.
                return onChangeModelAreas((LiveData<List<AreaListResult.AreaBean>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelAreas(LiveData<List<AreaListResult.AreaBean>> ModelAreas, int fieldId) {
        // Only a whole-object change (BR._all) dirties the list. Other field ids return false and
        // cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // bits for a fresh pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<List<AreaListResult.AreaBean>> modelAreas = null;
        List<AreaListResult.AreaBean> modelAreasValue = null;
        CitySelectViewModel viewModel = this.viewModel;
        CitySelectActivity title = this.activity;

        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel.cityList
                modelAreas = null;
            if (viewModel != null) {
                // read viewModel.cityList
                modelAreas = viewModel.cityList;
            }
            // Re-registering slot 0 moves the observer to the current cityList, or drops it when
            // the model is null.
            updateLiveDataRegistration(0, modelAreas);


            if ((dirtyFlags & 0xbL) != 0) {

                        // read viewModel.cityList.getValue()
                        modelAreasValue = (modelAreas != null) ? modelAreas.getValue() : null;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // setupList receives the LiveData object itself, not a snapshot of its value, together
            // with the item_city_select layout and the activity. The remaining arguments are
            // fixed.
            RecyclerViewUtils.setupList(this.recyclerView, modelAreas, LayoutIds.item_city_select, title, false, null, null, 0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.cityList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): title
        flag 3 (0x8L): null
      flag mapping end*/
}
