package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.user.ui.userinfo.UserInfoActivity;
import com.belrivel.member.user.ui.userinfo.UserInfoViewModel;

/**
 * Base for the user info binding. It keeps six text views as fields and declares the activity and
 * viewModel variables that the subclass sets.
 */
public abstract class UserInfoBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView infoRow;
    @NonNull
    public final TextView addressRow;
    @NonNull
    public final TextView logoutRow;
    @NonNull
    public final TextView settingsRow;
    @NonNull
    public final TextView changePhoneRow;

    // variables
    @Nullable
    public UserInfoActivity activity;
    @Nullable
    public UserInfoViewModel viewModel;

    public UserInfoBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView nameText
            , CustomTitle customTitle
            , android.widget.TextView infoRow
            , android.widget.TextView addressRow
            , android.widget.TextView logoutRow
            , android.widget.TextView settingsRow
            , android.widget.TextView changePhoneRow
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.infoRow = infoRow;
        this.addressRow = addressRow;
        this.logoutRow = logoutRow;
        this.settingsRow = settingsRow;
        this.changePhoneRow = changePhoneRow;
    }
    public abstract void setActivity(@Nullable UserInfoActivity activity);

    public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

}
