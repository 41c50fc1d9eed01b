/*
 * Declares the typed base for the address list screen's binding. The constructor passes the
 * binding component, root view and observable-slot count to ViewDataBinding and keeps the add
 * button, RecyclerView, refresh layout and title bar in final fields. The activity and viewModel
 * variables are public fields. A concrete subclass such as AddressListBinding supplies the
 * abstract setters, which store the value and request a rebind.
 */
package app.databinding4;

import android.view.View;

public abstract class AbstractAddressListBinding extends androidx.databinding.ViewDataBinding {



    public final com.allen.library.SuperButton addButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final com.belrivel.common.view.CustomTitle titleBar;
    // variables
    public com.belrivel.member.user.ui.address.AddressListActivity activity;
    public com.belrivel.member.user.ui.address.AddressViewModel viewModel;

    public AbstractAddressListBinding(java.lang.Object bindingComponent, View root_, int localFieldCount
        , com.allen.library.SuperButton buttonAdd
        , androidx.recyclerview.widget.RecyclerView rv
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , com.belrivel.common.view.CustomTitle titleBar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.addButton = buttonAdd;
        this.recyclerView = rv;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
    public abstract void setActivity(com.belrivel.member.user.ui.address.AddressListActivity activity);

    public abstract void setViewModel(com.belrivel.member.user.ui.address.AddressViewModel viewModel);

}
