/*
 * Declares the two button views and the presenter slot of a binding for a two-button layout, plus
 * the setters a concrete binding supplies for a LoginViewModel and a RegisterFragment presenter.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.member.user.ui.login.LoginViewModel;
import app.login.page.RegisterFragment;

public abstract class BaseLoginButtonsBinding extends ViewDataBinding {

    public final com.allen.library.SuperButton loginButton;
    public final com.allen.library.SuperButton registerButton;
    /**
     * Written by a subclass's setPresenter and may be null; LoginButtonsBinding reads it only when
     * a button is clicked.
     */
    public RegisterFragment presenter;

    public BaseLoginButtonsBinding(Object bindingComponent, View root, int localFieldCount
            , com.allen.library.SuperButton loginButton
            , com.allen.library.SuperButton registerButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    public abstract void setPresenter(@Nullable RegisterFragment presenter);

}
