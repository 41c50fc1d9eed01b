/*
 * Handles taps on child views of address list rows by opening the add-address route with the
 * tapped address's id. The pre-click hook passes the click, with this listener, to
 * ChildClickDispatcher.
 */
package app.address.api;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.network.entities.UserAddress;
import com.belrivel.member.user.ui.address.AddressListActivity;

import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.ChildClickDispatcher;

import com.alibaba.android.arouter.launcher.ARouter;

public class AddressItemListener implements BaseDataAdapter.ItemChildClickListener {
    public final AddressListActivity activity;

    public AddressItemListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onItemChildClick(RecyclerView.Adapter adapter, View view, T data, int position) {
        // The item is cast to UserAddress, so the adapter must hold UserAddress items;
        // activity.getSelf() is the navigation context.
        ARouter.getInstance().build("/user/addaddress").withString("addressId", ((UserAddress) data).id).navigation(activity.getSelf());
    }

    @Override
    public <T> void onItemChildPreClick(RecyclerView.Adapter adapter, View view, T data, int position) {
        ChildClickDispatcher.invokeChildClick(this, adapter, view, data, position);
    }
}
