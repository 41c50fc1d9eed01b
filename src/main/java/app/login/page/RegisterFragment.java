/*
 * Non-cancelable dialog, 280 pt high, offering two routes, a scan page and the dealer list, both
 * given the verification code and username. When the user is logged in these come from fixed and
 * stored values; otherwise from the shared LoginViewModel's code and phone.
 */
package app.login.page;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrivel.member.user.ui.login.LoginViewModel;

import app.base2.ActivityViewModelFragment;
import app.databinding3.LayoutIds;
import app.databinding4.BaseLoginButtonsBinding;
import app.util.UserStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AdaptScreenUtils;

public class RegisterFragment extends ActivityViewModelFragment<LoginViewModel, BaseLoginButtonsBinding> {
    public static void show(FragmentActivity mActivity) {
        show(mActivity.getSupportFragmentManager());
    }

    /**
     * Both show overloads end here; each call builds a fresh fragment, tagged "register".
     */
    public static void show(FragmentManager manager) {
        RegisterFragment fragment = new RegisterFragment();
        fragment.show(manager, "register");
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_register;
    }

    public final String getVerificationCode() {
        // When logged in, a fixed code is sent in place of a typed one; otherwise the view model's
        // current code, which may be null.
        if (isLogin()) {
            return "123456";
        }
        return viewModel.code.getValue();
    }

    public final String getUsername() {
        // Falls back to the typed phone when logged out or when no user info is stored.
        if (isLogin() && UserStore.getUserInfo() != null) {
            return UserStore.getUserInfo().memberPhone;
        }
        return viewModel.phone.getValue();
    }

    public void goToScan() {
        // Route type 0 plus the same code and username that goToDealerList sends; getContext() is
        // the navigation context.
        ARouter.getInstance().build("/main/scan")
                .withInt("type", 0)
                .withString("verificationCode", getVerificationCode())
                .withString("username", getUsername())
                .navigation(getContext());
    }

    public void goToDealerList() {
        ARouter.getInstance().build("/user/dealer/list")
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
        Window dialogWindow = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Only the height is set; the width keeps whatever the window already had.
        params.height = AdaptScreenUtils.pt2Px(280f);
        dialogWindow.setAttributes(params);
    }
}
