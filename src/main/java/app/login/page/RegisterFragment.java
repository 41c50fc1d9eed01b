package app.login.page;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import b.l.a.d_2;
import b.l.a.i_2;

import com.belrivel.member.user.ui.login.LoginViewModel;

import app.base2.ActivityViewModelFragment;
import app.databinding3.LayoutIds;
import app.databinding4.BaseLoginButtonsBinding;
import app.util.UserStore;

import e.a.a.a.d.a_2;
import e.f.a.b.b_2;

public class RegisterFragment extends ActivityViewModelFragment<LoginViewModel, BaseLoginButtonsBinding> {
    public static void show(d_2 mActivity) {
        show(mActivity.getSupportFragmentManager());
    }

    /**
     * Shown under the tag "register".
     */
    public static void show(i_2 manager) {
        RegisterFragment fragment = new RegisterFragment();
        fragment.a(manager, "register");
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_register;
    }

    public final String getVerificationCode() {
        if (isNetworkAvailable()) {
            return "123456";
        }
        return viewModel.code.a();
    }

    public final String getUsername() {
        if (isNetworkAvailable()) {
            return UserStore.getUserInfo().memberPhone;
        }
        return viewModel.phone.a();
    }

    public void goToScan() {
        // The code and username are read when the button is pressed, not when the fragment is
        // created.
        a_2.b().a("/main/scan")
                .withInt("type", 0)
                .withString("verificationCode", getVerificationCode())
                .withString("username", getUsername())
                .navigation(getContext());
    }

    public void goToDealerList() {
        a_2.b().a("/user/dealer/list")
                .withString("verificationCode", getVerificationCode())
                .withString("username", getUsername())
                .navigation(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setViewModel(viewModel);
        binding.setPresenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() must be non-null. Only the height is set; the width keeps the window's
        // current value. Back presses and outside touches cannot close the dialog.
        Window dialogWindow = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.height = b_2.a(280f);
        dialogWindow.setAttributes(params);
    }
}
