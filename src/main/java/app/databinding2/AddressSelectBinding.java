/*
 * Binding contract for the address-selection dialog layout. It exposes the tab layout and holds
 * the view model and the dialog that acts as the list adapter. The implementation's setters store
 * these and mark them for rebinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.common.dialog.AddressSelectViewModel;

import app.dialog.AddressSelectDialog;

abstract public class AddressSelectBinding extends ViewDataBinding {

    @Nullable
    public final TabLayout tabLayout;
    @Nullable
    public AddressSelectViewModel viewModel;
    @Nullable
    public AddressSelectDialog adapter;

    public AddressSelectBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivDismiss, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
    }


    public abstract void setViewModel(AddressSelectViewModel ViewModel);

    public abstract void setAdapter(AddressSelectDialog adapter);


}
