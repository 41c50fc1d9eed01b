/*
 * Declares the fields shared by login-screen bindings: the view model and activity variables,
 * which subclasses fill through the two abstract setters, and five of the views the constructor
 * receives.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrivel.member.user.ui.login.LoginActivity;
import com.belrivel.member.user.ui.login.LoginViewModel;

public abstract class LoginBaseBinding extends ViewDataBinding {
    public LoginViewModel mViewModel;
    public LoginActivity mActivity;
    public final com.allen.library.SuperButton loginButton;
    public final com.allen.library.SuperButton registerButton;
    public final android.widget.EditText phoneInput;
    public final com.belrivel.common.view.ClearEditText codeInput;
    public final android.widget.TextView protocolText;
    public LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.allen.library.SuperButton loginButton
        , com.allen.library.SuperButton registerButton
        , android.widget.EditText phoneInput
        , com.belrivel.common.view.ClearEditText codeInput
        , android.widget.TextView privacyText
        , android.widget.TextView textView
        , android.widget.TextView protocolText
        , android.widget.TextView tvCode
        , android.widget.TextView tvTitleArgeement
        , android.view.View view
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        // privacyText, textView, tvCode, tvTitleArgeement and view are accepted but not stored, so
        // no field of this class reaches them. Only the two buttons, the two inputs and
        // protocolText become fields.
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.protocolText = protocolText;
    }
    public abstract void setViewModel(LoginViewModel ViewModel);
    public abstract void setActivity(LoginActivity Activity);

}
