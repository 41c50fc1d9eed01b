/*
 * Abstract binding for the user screen. It exposes the root layout, the avatar and setting images
 * and the profile, order and action text views as public fields, so callers reach them without
 * lookups. It also holds the view model and presenter variables. The constructor also receives a
 * sign button, two card views, a background image and three divider views but keeps none of them.
 * In UserFragmentBindingImpl the view model supplies displayed data and the presenter receives
 * clicks.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.belrivel.member.user.ui.userfragment.UserViewModel;
import app.user.fragment.UserFragment;

public abstract class UserFragmentBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView ivSetting;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvAllOrders;
    public final android.widget.TextView tvLogout;
    public final android.widget.TextView tvMemberName;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvOrderPaid;
    public final android.widget.TextView tvOrderPending;
    public final android.widget.TextView tvOrderShipped;
    public final android.widget.TextView tvPhone;
    public final android.widget.TextView tvSettings;

    /**
     * Both start null. UserFragmentBindingImpl's setters assign them, and its executeBindings and
     * click handler read them.
     */
    public UserViewModel viewModel;
    public UserFragment presenter;

    /**
     * Argument order must match the casts in UserFragmentBindingImpl's constructor, which picks
     * each view by its bindings-array slot; a mismatch fails with ClassCastException or wires the
     * wrong view.
     */
    public UserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  SuperButton bntSign, ConstraintLayout layoutRoot, View cvMe, View cvOrder,
                                  ImageView ivAvatar, ImageView ivBg, ImageView ivSetting, TextView tvName,
                                  TextView tvPhone, TextView tvAddress, TextView tvMemberName, TextView tvAllOrders,
                                  TextView tvOrderPending, TextView tvOrderPaid, TextView tvOrderShipped,
                                  TextView tvLogout, TextView tvSettings, View viewLine, View viewLineTwo,
                                  View viewLine3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.ivAvatar = ivAvatar;
        this.ivSetting = ivSetting;
        this.tvAddress = tvAddress;
        this.tvAllOrders = tvAllOrders;
        this.tvLogout = tvLogout;
        this.tvMemberName = tvMemberName;
        this.tvName = tvName;
        this.tvOrderPaid = tvOrderPaid;
        this.tvOrderPending = tvOrderPending;
        this.tvOrderShipped = tvOrderShipped;
        this.tvPhone = tvPhone;
        this.tvSettings = tvSettings;
    }

    /**
     * Reached through setVariable with the ITEM id in UserFragmentBindingImpl.
     */
    public abstract void setViewModel(UserViewModel viewModel);

    public abstract void setPresenter(UserFragment presenter);

}
