/*
 * Declares the avatar, QR code and member name views of a user page binding, the slot that holds
 * its UserViewModel, and the two setters a concrete binding supplies.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.member.user.ui.userfragment.UserViewModel;
import app.user.fragment.QrCodeFragment;

public abstract class BaseUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView qrCodeImage;

    @NonNull
    public final TextView memberNameText;
    /**
     * Stored by a subclass's setViewModel and read in its executeBindings; null until set, in
     * which case UserBinding loads no member name or image URL.
     */
    public UserViewModel userViewModel;

    public BaseUserBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView avatarImage
            , ImageView qrcodeImage
            , View line
            , TextView memberinNameText
            , TextView tvTips
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.qrCodeImage = qrcodeImage;

        this.memberNameText = memberinNameText;
    }

    public abstract void setViewModel(@Nullable UserViewModel viewModel);

    public abstract void setPresenter(@Nullable QrCodeFragment presenter);

}
