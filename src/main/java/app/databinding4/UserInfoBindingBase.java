/*
 * Declares the abstract binding for a user-info screen. It holds the name text and the five
 * clickable row views, plus nullable UserInfoActivity and UserInfoViewModel variables that
 * subclasses set through setActivity and setViewModel.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.user.ui.userinfo.UserInfoActivity;
import com.belrivel.member.user.ui.userinfo.UserInfoViewModel;

public abstract class UserInfoBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView avatarRow;
    @NonNull
    public final TextView nicknameRow;
    @NonNull
    public final TextView dealerRow;
    @NonNull
    public final TextView sexRow;
    @NonNull
    public final TextView changePhoneRow;

    // variables
    @Nullable
    public UserInfoActivity activity;
    @Nullable
    public UserInfoViewModel viewModel;

    /**
     * Takes views in the order the subclass pulls them from its bindings array. It forwards the
     * first three arguments to ViewDataBinding, where localFieldCount sizes the observable slots.
     */
    public UserInfoBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView nameText
            , CustomTitle customTitle
            , android.widget.TextView avatarRow
            , android.widget.TextView nicknameRow
            , android.widget.TextView dealerRow
            , android.widget.TextView sexRow
            , android.widget.TextView changePhoneRow
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.avatarRow = avatarRow;
        this.nicknameRow = nicknameRow;
        this.dealerRow = dealerRow;
        this.sexRow = sexRow;
        this.changePhoneRow = changePhoneRow;
    }
    /**
     * Either variable may be set to null; subclasses decide how each change reaches the views.
     */
    public abstract void setActivity(@Nullable UserInfoActivity activity);

    public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

}
