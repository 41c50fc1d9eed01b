/*
 * Declares the abstract binding for a user screen. It holds the avatar and QR code images, the
 * dealer name and charge phone texts and a nullable UserViewModel, and leaves setCallback and
 * setViewModel to subclasses.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.user.fragment.DealerFragment;

import com.belrivel.member.user.ui.userfragment.UserViewModel;

public abstract class UserFragmentBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView qrcodeImage;
    @NonNull
    public final TextView dealerNameText;
    @NonNull
    public final TextView chargePhoneText;

    // variables
    @Nullable
    public UserViewModel viewModel;

    /**
     * Receives views in bindings-array order from the subclass; localFieldCount goes to
     * ViewDataBinding as the number of observable slots.
     */
    public UserFragmentBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView avatarImage
            , android.widget.ImageView qrcodeImage
            , android.view.View line
            , android.widget.TextView dealerNameText
            , android.widget.TextView chargePhoneText
            , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.qrcodeImage = qrcodeImage;
        this.dealerNameText = dealerNameText;
        this.chargePhoneText = chargePhoneText;
    }
    /**
     * Subclasses decide what a DealerFragment callback does; it may be null.
     */
    public abstract void setCallback(@Nullable DealerFragment callback);

    public abstract void setViewModel(@Nullable UserViewModel viewModel);

}
