/*
 * Base for the city-selection binding. It declares the bindable viewModel and activity plus the
 * list and side-bar views, and leaves the two setters abstract so the subclass can flag each
 * change for rebinding.
 */
package app.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.mall.ui.shop.CitySelectActivity;
import com.belrivel.member.mall.ui.shop.CitySelectViewModel;
import com.belrivel.member.mall.ui.shop.filter.WaveSideBarView;

public abstract class CitySelectBaseBinding extends ViewDataBinding {
    // variables
    @Bindable
    public CitySelectViewModel viewModel;
    @Bindable
    public CitySelectActivity activity;
    public CitySelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, WaveSideBarView sideBar, CustomTitle title) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
    }
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final WaveSideBarView sideBar;
    /**
     * ActivityCitySelectBinding implements these by assigning the field, setting bit 0x2 or 0x4,
     * and requesting a rebind.
     */
    public abstract void setViewModel(@Nullable CitySelectViewModel viewModel);
    public abstract void setActivity(@Nullable CitySelectActivity activity);
}
