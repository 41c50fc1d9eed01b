/*
 * Declares the abstract binding for a login screen. It keeps final references to the login button,
 * the phone and code inputs, the clear icon and the send-code text, plus two nullable variables
 * for a LoginFragment handler and a LoginViewModel. A concrete subclass maps the inflated views,
 * passes them to this constructor and implements both setters.
 */
package app.databinding4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.login.page.LoginFragment;

import com.allen.library.SuperButton;
import com.belrivel.member.user.ui.login.LoginViewModel;

public abstract class LoginBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final SuperButton loginButton;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final TextView sendCodeText;

    // variables
    @Nullable
    public LoginFragment handler;
    @Nullable
    public LoginViewModel viewModel;

    public LoginBindingBase(Object bindingComponent, View root, int localFieldCount
            , com.allen.library.SuperButton loginButton
            , android.widget.EditText phoneEdit
            , android.widget.EditText codeEdit
            , Guideline rightGuide
            , Guideline leftGuide
            , android.widget.ImageView clearImage
            , android.widget.TextView titleText
            , android.widget.TextView sendCodeText
            , android.widget.TextView agreementText
            , android.widget.TextView hintText
            , android.widget.TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.clearImage = clearImage;
        this.sendCodeText = sendCodeText;
    }
    public abstract void setHandler(@Nullable LoginFragment handler);

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

}
